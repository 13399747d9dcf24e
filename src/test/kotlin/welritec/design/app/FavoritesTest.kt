/*
 * Drives the favourites screens under Robolectric with three designs stored beforehand, reaching
 * the list through the drawer's favorite item and the viewer by tapping the list's second row.
 * Each step is checked twice: once on screen through the activity's lists and pager, and once in
 * storage through favorites() or the rows and bytes the media provider received. The list test
 * replays a stop-and-restart cycle to show the list reloads from the database. The viewer tests
 * rely on the viewer's bitmaps map holding all three pages before any button is clicked.
 */
package welritec.design.app

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import welritec.design.app.data.database.OpenHelper
import welritec.design.app.ui.activities.FavoriteListActivity
import welritec.design.app.ui.activities.MahendiFavoriteViewPagerActivity
import welritec.design.app.ui.activities.MainActivity

/** The favourites list and the favourites viewer. */
@RunWith(RobolectricTestRunner::class)
class FavoritesTest : AppTestSupport() {

    /**
     * Runs before each test, so every test begins with design(1), design(2) and design(3) stored
     * in that order; expected lists such as [1, 3] after removing row 1 follow from this order.
     */
    @Before
    fun storeThreeFavourites() {
        (1..3).forEach { OpenHelper(RuntimeEnvironment.getApplication()).addMahendiImage(design(it)) }
    }

    /** Opens the favourites from the drawer, as a user does. */
    private fun openFavourites(): ActivityController<FavoriteListActivity> {
        // The drawer action only queues an intent under Robolectric; nextStartedActivity takes it
        // and it is built into a set-up controller, returned so callers can drive the lifecycle.
        val main = launchApp<MainActivity>()
        main.findViewById<NavigationView>(R.id.nav).menu.performIdentifierAction(R.id.favorite, 0)
        return Robolectric.buildActivity(FavoriteListActivity::class.java, shadowOf(main).nextStartedActivity).setup()
    }

    /**
     * Row 1 of [1, 2, 3] must land the pager on page 1, and waiting for three bitmaps means every
     * page has loaded before a test reads the shown image.
     */
    private fun openViewerOnSecond(): MahendiFavoriteViewPagerActivity {
        val list = openFavourites().get()
        clickRow(list.findViewById(R.id.rvList), 1)
        val viewer = startNext<MahendiFavoriteViewPagerActivity>(list)
        assertEquals(1, viewer.findViewById<ViewPager>(R.id.vp_mahendi).currentItem)
        waitUntil("the three pages") { viewer.bitmaps.size == 3 }
        return viewer
    }

    @Test
    fun listShowsTheFavouritesRemovesOneAndReloadsOnReturn() {
        val controller = openFavourites()
        val activity = controller.get()
        val list = activity.findViewById<RecyclerView>(R.id.rvList)
        // The list comes back in insertion order, matching the setup.
        assertEquals((1..3).map { design(it) }, activity.mahendiList.map { it.name })

        clickRow(list, 1)
        // The heart inside row 1 removes design(2): the screen's list and the stored favourites
        // both shrink to [1, 3], keeping their order.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.imageFavorites).performClick()
        assertEquals(listOf(design(1), design(3)), activity.mahendiList.map { it.name })
        assertEquals(listOf(design(1), design(3)), favorites())

        // A favourite added directly to the database only shows after the lifecycle replay below,
        // which shows the list is rebuilt from storage when the activity comes back.
        OpenHelper(activity).addMahendiImage(design(5))
        controller.pause().stop().restart().start().resume()
        assertEquals(listOf(design(1), design(3), design(5)), activity.mahendiList.map { it.name })
        // The adapter's count is checked as well, so the visible list cannot lag behind
        // mahendiList.
        assertEquals(3, activity.findViewById<RecyclerView>(R.id.rvList).adapter!!.itemCount)
    }

    @Test
    fun viewerSavesAndSharesTheShownFavourite() {
        // Installed before the viewer opens, so save and share write into this provider's rows and
        // temporary files.
        val media = MediaStoreStandIn.install()
        val viewer = openViewerOnSecond()
        // Captured before clicking, so the saved JPEG can be compared with what the page shows.
        val shown = shownBitmap(viewer.findViewById(R.id.vp_mahendi))

        viewer.findViewById<View>(R.id.btn_save).performClick()
        // The assertions run straight after the click, so the save must finish and close its
        // dialog within it.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("Pictures/Mahendi Design", media.rows.single().getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        assertArrayEquals(jpeg(shown), media.files[0].readBytes())
        assertEquals("Image Saved Successfully ", ShadowToast.getTextOfLatestToast())

        viewer.findViewById<View>(R.id.btn_share).performClick()
        val chooser = shadowOf(viewer).nextStartedActivity
        assertEquals("Share Design!", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/*", send.type)
        val stream = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertArrayEquals(jpeg(shown), viewer.contentResolver.openInputStream(stream)!!.use { it.readBytes() })
        // Share writes its own row rather than reusing the saved one, so save followed by share
        // leaves two rows.
        assertEquals(2, media.rows.size)
    }

    @Test
    fun viewerHeartRemovesTheShownFavouriteAndClosesWhenNoneRemain() {
        val viewer = openViewerOnSecond()
        val pager = viewer.findViewById<ViewPager>(R.id.vp_mahendi)
        // Reads the heart from whichever page is on screen, so each call removes the favourite
        // shown at that moment.
        fun removeShown() = shownPage(pager).findViewById<ImageView>(R.id.imageFavorites).performClick()

        removeShown()
        assertEquals(listOf(design(1), design(3)), favorites())
        assertEquals(2, pager.adapter!!.count)
        // After design(2) goes, page 1 shows design(3), and its bitmap must be the very object the
        // viewer cached.
        waitUntil("the next favourite on screen") { shownBitmap(pager) === viewer.bitmaps[design(3)] }

        removeShown()
        assertEquals(listOf(design(1)), favorites())
        // Removing design(1), the last page, empties the table and the viewer finishes itself.
        removeShown()
        assertEquals(emptyList<String>(), favorites())
        assertTrue(viewer.isFinishing)
    }
}
