/*
 * Walks from the start screen into the first category, Bridal, and on into its image viewer,
 * checking the heart, save and share actions against the database and the media provider. The
 * served category holds ten images on its first page and two more that arrive on scroll.
 * openViewerOnFourth moves the pager from the third image to the fourth and waits until the bitmap
 * cache holds exactly design(3) to design(5), so a test starts with the shown page and its two
 * neighbours loaded. Save and share are checked by comparing the shown bitmap's JPEG with the
 * bytes written through the provider.
 */
package welritec.design.app

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import welritec.design.app.data.database.OpenHelper
import welritec.design.app.ui.activities.MahendiCategoryImagesActivity
import welritec.design.app.ui.activities.MahendiViewPagerActivity
import welritec.design.app.ui.activities.MainActivity

/** A category's images, the image viewer with its heart, save and share. */
@RunWith(RobolectricTestRunner::class)
class ImagesTest : AppTestSupport() {

    /**
     * Waits for the categories before tapping row 0, and for the images' adapter before returning,
     * so callers can read resultsList and the list at once.
     */
    private fun openBridal(): MahendiCategoryImagesActivity {
        val main = launchApp<MainActivity>()
        val list = main.findViewById<RecyclerView>(R.id.rcvImages)
        waitUntil("the categories") { (list.adapter?.itemCount ?: 0) > 0 }
        clickRow(list, 0)
        val images = startNext<MahendiCategoryImagesActivity>(main)
        waitUntil("the images") { images.adapter != null }
        return images
    }

    /** Opens the viewer on the third image and swipes to the fourth, once its neighbours loaded. */
    private fun openViewerOnFourth(): MahendiViewPagerActivity {
        val images = openBridal()
        clickRow(images.findViewById(R.id.rcvCategoryImages), 2)
        val viewer = startNext<MahendiViewPagerActivity>(images)
        val pager = viewer.findViewById<ViewPager>(R.id.vp_mahendi)
        // Index 2 is the tapped row, and the pager holds the ten loaded images.
        assertEquals(2, pager.currentItem)
        assertEquals(10, pager.adapter!!.count)
        // Without smooth scrolling the change is immediate; the wait below then requires
        // design(2), a neighbour of the old page only, to have been dropped from the cache.
        pager.setCurrentItem(3, false)
        waitUntil("only the pages beside the fourth") { viewer.bitmaps.keys == (3..5).map { design(it) }.toSet() }
        return viewer
    }

    @Test
    fun categoryImagesComeFlaggedAndPageOnScroll() {
        // Stored before the screen opens, so the list must flag design(2) and no other image as
        // selected.
        OpenHelper(RuntimeEnvironment.getApplication()).addMahendiImage(design(2))
        val images = openBridal()
        assertEquals("Bridal", images.findViewById<Toolbar>(R.id.toolbar).title)
        assertEquals((1..10).map { design(it) }, images.resultsList!!.map { it.name })
        assertEquals((1..10).map { it == 2 }, images.resultsList!!.map { it.isselect })

        val list = images.findViewById<RecyclerView>(R.id.rcvCategoryImages)
        // Scrolling to the last row fetches the next page; settle() lets any further fetch finish,
        // and the count staying at 12 shows design(11) and design(12) were appended once.
        scrollToEnd(list)
        waitUntil("the next page") { list.adapter!!.itemCount > 10 }
        settle()
        assertEquals(design(11), images.resultsList!![10].name)
        assertEquals(12, list.adapter!!.itemCount)
    }

    @Test
    fun viewerHeartAddsAndRemovesTheShownImage() {
        val pager = openViewerOnFourth().findViewById<ViewPager>(R.id.vp_mahendi)
        // The drawable is identified by the resource it was created from: the border icon means
        // the shown image is not a favourite.
        val heart = shownPage(pager).findViewById<ImageView>(R.id.imageFavorites)
        assertEquals(R.drawable.ic_favorite_border_black_24dp, shadowOf(heart.drawable).createdFromResId)

        // Each tap flips both the icon and the stored row for design(4), the shown image.
        heart.performClick()
        assertEquals(R.drawable.ic_favorite_black_24dp, shadowOf(heart.drawable).createdFromResId)
        assertEquals(listOf(design(4)), favorites())

        heart.performClick()
        assertEquals(R.drawable.ic_favorite_border_black_24dp, shadowOf(heart.drawable).createdFromResId)
        assertEquals(emptyList<String>(), favorites())
    }

    @Test
    fun saveWritesTheShownImageIntoPictures() {
        val media = MediaStoreStandIn.install()
        val viewer = openViewerOnFourth()
        val shown = shownBitmap(viewer.findViewById(R.id.vp_mahendi))
        viewer.findViewById<View>(R.id.btn_save).performClick()

        assertEquals("Pictures/Mahendi Design", media.rows.single().getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        // The name is image_ followed by a four-digit year, a three-letter month and four
        // two-digit fields joined by underscores, ending in .jpg.
        assertTrue(media.rows[0].getAsString(MediaStore.MediaColumns.DISPLAY_NAME).matches(Regex("image_\\d{4}_\\w{3}_(\\d\\d_){3}\\d\\d\\.jpg")))
        assertArrayEquals(jpeg(shown), media.files[0].readBytes())
        assertEquals("Image Saved Successfully ", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun shareSavesTheShownImageAndOffersIt() {
        val media = MediaStoreStandIn.install()
        val viewer = openViewerOnFourth()
        val shown = shownBitmap(viewer.findViewById(R.id.vp_mahendi))
        viewer.findViewById<View>(R.id.btn_share).performClick()

        val chooser = shadowOf(viewer).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("Share Design!", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/*", send.type)
        // Share saves first: exactly one media row exists by the time the chooser starts.
        assertEquals(1, media.rows.size)
        // The send intent grants read access so the receiving app can open the stream, whose bytes
        // must be the shown image's JPEG.
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        val stream = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertArrayEquals(jpeg(shown), viewer.contentResolver.openInputStream(stream)!!.use { it.readBytes() })
    }
}
