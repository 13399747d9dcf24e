/*
 * Checks the start screen: its title, its two tabs, the drawer's link to the favourites, and the
 * image categories loaded from the test API. categoryNames waits for the category adapter before
 * reading row texts, so every test that reads names tolerates loading that ends after setup.
 * Recreating the activity must bring both tab lists back. A failing server path must surface the
 * server's message and status code in a toast.
 */
package welritec.design.app

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import welritec.design.app.ui.activities.FavoriteListActivity
import welritec.design.app.ui.activities.MainActivity

/** The start screen and its image categories. Run alone, it prints the first screen. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest : AppTestSupport() {

    private fun categoryNames(activity: MainActivity): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.rcvImages)
        waitUntil("the categories") { (list.adapter?.itemCount ?: 0) > 0 }
        return texts(list)
    }

    @Test
    fun startShowsTitleTabsAndDrawer() {
        val activity = launchApp<MainActivity>()
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        val tabTitles = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
        val names = categoryNames(activity)
        // Printed before the assertions, so the output shows the screen even when an assertion
        // fails.
        println("Title: ${activity.supportActionBar!!.title}")
        println("Tabs: ${tabTitles.joinToString()}")
        println("Image categories: ${names.joinToString()}")

        assertEquals("Mahendi Design", activity.supportActionBar!!.title)
        assertEquals(listOf("Images", "Videos"), tabTitles)
        val nav = activity.findViewById<NavigationView>(R.id.nav)
        assertEquals("Favorites", nav.menu.findItem(R.id.favorite).title)
        // The drawer action only queues the intent, so the started component's class name is what
        // gets checked.
        nav.menu.performIdentifierAction(R.id.favorite, 0)
        assertEquals(FavoriteListActivity::class.java.name, org.robolectric.Shadows.shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun imagesTabListsTheCategories() {
        val names = categoryNames(launchApp())
        assertEquals(listOf("Bridal", "Finger", "Foot"), names)
    }

    @Test
    fun tabsComeBackWhenTheActivityIsRecreated() {
        // recreate() replaces the activity with a new instance; the categories and the videos must
        // both load again in it.
        val activity = Robolectric.buildActivity(MainActivity::class.java, launchIntent()).setup().recreate().get()
        assertEquals(listOf("Bridal", "Finger", "Foot"), categoryNames(activity))
        val videos = activity.findViewById<RecyclerView>(R.id.rcvVideos)
        waitUntil("the videos") { (videos.adapter?.itemCount ?: 0) > 0 }
    }

    @Test
    fun failedCategoryCallShowsTheServersMessage() = withApiUrl(server.url().replace("/api/v1/", "/api/v0/")) {
        launchApp<MainActivity>()
        val message = "No such call: /api/v0/GetImageCategory.php\nError Code: 404"
        waitUntil("the toast") { ShadowToast.showedToast(message) }
    }
}
