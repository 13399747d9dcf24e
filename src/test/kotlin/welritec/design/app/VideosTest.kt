/*
 * Covers the Videos tab, the video preview and a category's video list, all fed by the test API.
 * The tab is reached by selecting tab index 1, and its rows are tapped to reach the preview.
 * assertPagesOnScroll holds the paging rule that the tab and the category list share: ten rows, a
 * scroll to the end, then exactly twelve. Video items are matched to design(n) through their
 * thumbnail field. The preview's player and spinner are checked across buffering and ready states,
 * and saving is checked against the public Download folder and a missing file's failure toast.
 */
package welritec.design.app

import android.app.ProgressDialog
import android.content.Intent
import android.os.Environment
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.Player
import com.google.android.material.tabs.TabLayout
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import welritec.design.app.data.repositories.MainRepository
import welritec.design.app.ui.activities.MahendiCategoryVideosActivity
import welritec.design.app.ui.activities.MainActivity
import welritec.design.app.ui.activities.VideoPreviewActivity
import welritec.design.app.ui.adapters.MahendiCategoryVideosListAdapter
import welritec.design.app.ui.fragments.VideosFragment

/** The Videos tab, the preview, saving a video and a category's videos. */
@RunWith(RobolectricTestRunner::class)
class VideosTest : AppTestSupport() {

    /**
     * The videos load only after the second tab is selected, so the list's adapter is awaited
     * before returning.
     */
    private fun videosTab(): MainActivity {
        val main = launchApp<MainActivity>()
        main.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        val list = main.findViewById<RecyclerView>(R.id.rcvVideos)
        waitUntil("the videos") { (list.adapter?.itemCount ?: 0) > 0 }
        return main
    }

    private fun openPreview(): VideoPreviewActivity {
        val main = videosTab()
        clickRow(main.findViewById(R.id.rcvVideos), 0)
        return startNext(main)
    }

    /** Scrolls the list to its last row and waits for the next page of the category's videos. */
    private fun assertPagesOnScroll(list: RecyclerView) {
        // settle() after the wait lets any repeated fetch finish; the count must then stay at
        // twelve, ten from the first page and two from the second.
        assertEquals(10, list.adapter!!.itemCount)
        scrollToEnd(list)
        waitUntil("the next page") { list.adapter!!.itemCount > 10 }
        settle()
        assertEquals(12, list.adapter!!.itemCount)
    }

    @Test
    fun videosTabListsCategoryFiveAndPagesOnScroll() {
        val main = videosTab()
        // single() also fails the test unless exactly one VideosFragment is attached.
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<VideosFragment>().single()
        assertEquals((1..10).map { design(it) }, fragment.resultsList!!.map { it.thumbnail })
        assertPagesOnScroll(main.findViewById(R.id.rcvVideos))
        assertEquals(design(11), fragment.resultsList!![10].thumbnail)

        // Coming back to the tab builds its view again: its list starts over, with no page twice.
        main.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        main.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        val rebuilt = fragment.requireView().findViewById<RecyclerView>(R.id.rcvVideos)
        waitUntil("the rebuilt list") { (rebuilt.adapter?.itemCount ?: 0) > 0 }
        settle()
        // Whatever count the rebuilt adapter shows, resultsList must run from design(1) with no
        // gap or repeat; ten rows means design(1) to design(10).
        assertEquals((1..rebuilt.adapter!!.itemCount).map { design(it) }, fragment.resultsList!!.map { it.thumbnail })
    }

    @Test
    fun previewPlaysTheTappedVideoInALoopWithTheSpinnerWhileBuffering() {
        val preview = openPreview()
        val player = preview.exoPlayer!!
        // Row 0's video is the player's media item, compared by uri.
        assertEquals(fileUrl("video.mp4"), player.currentMediaItem!!.playbackProperties!!.uri.toString())
        assertEquals(Player.REPEAT_MODE_ALL, player.repeatMode)
        assertTrue(player.playWhenReady)
        val spinner = preview.findViewById<View>(R.id.progressBar_exoplayer)
        // The spinner must be visible exactly when the player is buffering, whatever state it has
        // reached at this point.
        assertEquals(player.playbackState == Player.STATE_BUFFERING, spinner.visibility == View.VISIBLE)
        waitUntil("the video to be ready") { player.playbackState == Player.STATE_READY }
        assertEquals(View.INVISIBLE, spinner.visibility)
        // A seek sends the player back to buffering at once, so the spinner must show again until
        // it is ready.
        player.seekTo(500)
        assertEquals(Player.STATE_BUFFERING, player.playbackState)
        assertEquals(View.VISIBLE, spinner.visibility)
        waitUntil("the video to be ready again") { player.playbackState == Player.STATE_READY }
        assertEquals(View.INVISIBLE, spinner.visibility)
    }

    @Test
    fun saveDownloadsTheVideoIntoDownloadOnlyWhenPressed() {
        // Saved videos go to this folder under the public Download directory; it must stay empty
        // until save is pressed.
        val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Mahendi Design")
        val preview = openPreview()
        // No progress dialog before the click means opening the preview starts no download.
        assertFalse(ShadowDialog.getLatestDialog() is ProgressDialog)
        assertEquals(0, folder.listFiles()?.size ?: 0)

        preview.findViewById<View>(R.id.btn_save).performClick()
        assertEquals("Please Wait ...", shadowOf(ShadowDialog.getLatestDialog() as ProgressDialog).message)
        waitUntil("the saved toast") { ShadowToast.getTextOfLatestToast() == "Video Saved Successfully." }
        val saved = folder.listFiles()!!.single()
        // The name is video_ followed by a four-digit year, a three-letter month and four
        // two-digit fields joined by underscores, ending in .mp4.
        assertTrue(saved.name.matches(Regex("video_\\d{4}_\\w{3}_(\\d\\d_){3}\\d\\d\\.mp4")))
        // The saved bytes must equal the served file under stubs/api/files.
        assertArrayEquals(File("stubs/api/files/video.mp4").readBytes(), saved.readBytes())

        // A url for a file the server does not have: once the dialog closes, the failure toast
        // must be the latest.
        val missing = Intent(preview, VideoPreviewActivity::class.java).putExtra("video_url", fileUrl("missing.mp4"))
        start<VideoPreviewActivity>(missing).findViewById<View>(R.id.btn_save).performClick()
        waitUntil("the download to end") { !ShadowDialog.getLatestDialog().isShowing }
        assertEquals("Video Not Saved.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun categoryVideosOpenFromTheirRowAndPage() {
        val main = launchApp<MainActivity>()
        // Builds the category adapter directly from the repository's video categories for "0" and
        // clicks its first bound row, which must start the category's videos screen.
        val repository = (RuntimeEnvironment.getApplication() as MahendiApplication).kodein.direct.instance<MainRepository>()
        val categories = runBlocking { repository.getVideoCategory("0") }.data!!
        val adapter = MahendiCategoryVideosListAdapter(main, categories)
        val row = adapter.onCreateViewHolder(FrameLayout(main), 0)
        adapter.onBindViewHolder(row, 0)
        row.itemView.performClick()

        val videos = startNext<MahendiCategoryVideosActivity>(main)
        assertEquals("Videos", videos.findViewById<Toolbar>(R.id.toolbar).title)
        val list = videos.findViewById<RecyclerView>(R.id.rcvCategoryImages)
        waitUntil("the videos") { (list.adapter?.itemCount ?: 0) > 0 }
        assertPagesOnScroll(list)
        // Row 11, the last on the second page, must start the preview with video.mp4 as its
        // video_url extra.
        clickRow(list, 11)
        assertEquals(fileUrl("video.mp4"), shadowOf(videos).nextStartedActivity.getStringExtra("video_url"))
    }
}
