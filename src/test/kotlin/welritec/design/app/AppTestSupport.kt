package welritec.design.app

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import apistandin.ApiServer
import com.makeramen.roundedimageview.RoundedDrawable
import java.io.ByteArrayOutputStream
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import welritec.design.app.data.database.OpenHelper

/**
 * Starts the API stand-in for a test class and points the app at it; helpers to launch screens as
 * the app does and to wait for their background work.
 */
open class AppTestSupport {
    companion object {
        lateinit var server: ApiServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = ApiServer.start(0)
            System.setProperty("api.url", server.url())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }

    @Before
    fun grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /** The URL under which the stand-in serves one of its files. */
    fun fileUrl(file: String) = server.url().replace("/api/v1/", "/files/$file")

    fun design(number: Int) = fileUrl("design%02d.png".format(number))

    /** Lets time pass on the main looper until the condition holds, for at most ten seconds. */
    fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    /** Lets the main looper run for a fifth of a second, so that answers still on their way arrive. */
    fun settle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }

    /**
     * Lays the list out at its last row at once, which asks for the next page, then sends two more
     * scroll events before that page can arrive.
     */
    fun scrollToEnd(list: RecyclerView) {
        waitUntil("the list's layout") { list.width > 0 }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        list.measure(exactly(list.width), exactly(list.height))
        list.layout(list.left, list.top, list.right, list.bottom)
        @Suppress("UNCHECKED_CAST")
        val listeners = RecyclerView::class.java.getDeclaredField("mScrollListeners")
            .apply { isAccessible = true }.get(list) as List<RecyclerView.OnScrollListener>
        repeat(2) { listeners.forEach { it.onScrolled(list, 0, 1) } }
    }

    private fun exactly(size: Int) = View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)

    /** Builds and shows the activity that the intent names, as the system does. */
    fun <T : Activity> start(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The activity that the last startActivity call from the given one asked for. */
    fun <T : Activity> startNext(from: Activity): T = start(shadowOf(from).nextStartedActivity)

    /** The intent that the launcher starts the app with. */
    fun launchIntent(): Intent {
        val context = RuntimeEnvironment.getApplication()
        return context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    }

    fun <T : Activity> launchApp(): T = start(launchIntent())

    /** Runs the block with the app pointed at the URL, then back at the stand-in. */
    fun withApiUrl(url: String, block: () -> Unit) {
        System.setProperty("api.url", url)
        try {
            block()
        } finally {
            System.setProperty("api.url", server.url())
        }
    }

    fun favorites(): List<String> {
        val cursor = OpenHelper(RuntimeEnvironment.getApplication()).queryAll()
        return generateSequence { if (cursor.moveToNext()) cursor.getString(1) else null }.toList().also { cursor.close() }
    }

    /** Lays out the list and clicks the row at the position, as a tap does. */
    fun clickRow(list: RecyclerView, position: Int) {
        list.scrollToPosition(position)
        waitUntil("row $position") { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** The page that a ViewPager shows. */
    fun shownPage(pager: ViewPager): View {
        val position = ViewPager.LayoutParams::class.java.getDeclaredField("position").apply { isAccessible = true }
        return (0 until pager.childCount).map { pager.getChildAt(it) }
            .first { !(it.layoutParams as ViewPager.LayoutParams).isDecor && position.getInt(it.layoutParams) == pager.currentItem }
    }

    fun shownBitmap(pager: ViewPager): Bitmap {
        val image = shownPage(pager).findViewById<ImageView>(R.id.imageMahendi)
        waitUntil("the shown image") { image.drawable is RoundedDrawable }
        return (image.drawable as RoundedDrawable).sourceBitmap
    }

    fun jpeg(bitmap: Bitmap): ByteArray =
        ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }.toByteArray()

    fun texts(view: View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
