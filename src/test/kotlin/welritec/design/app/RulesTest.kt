/*
 * Tests the rules beneath the screens: SafeApiRequest turning failed or empty responses into
 * ApiException, and how the start screen reacts to odd server answers, to being left early and to
 * having no connection. It also checks OpenHelper's one row per name and the generated binding
 * mapper's tag checks. Server cases run against a local HttpServer on a free port. withApi starts
 * that server before the block and stops it afterwards, even when the block throws.
 */
package welritec.design.app

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import com.sun.net.httpserver.HttpHandler
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import retrofit2.Response
import welritec.design.app.data.database.OpenHelper
import welritec.design.app.data.model.ImageCategoryDataResponse
import welritec.design.app.data.network.SafeApiRequest
import welritec.design.app.ui.activities.MainActivity
import welritec.design.app.utils.ApiException

/** The rules and error paths that the screens rest on. */
@RunWith(RobolectricTestRunner::class)
class RulesTest : AppTestSupport() {

    /**
     * Returns the message of the ApiException thrown for an error response with the given code and
     * body, called through an anonymous subclass.
     */
    private fun failure(code: Int, body: String): String {
        val request = object : SafeApiRequest() {}
        val error = ResponseBody.create(MediaType.get("application/json"), body)
        return assertThrows(ApiException::class.java) {
            runBlocking { request.apiRequest<String> { Response.error(code, error) } }
        }.message!!
    }

    @Test
    fun failedAnswersBecomeApiExceptionsWithMessageAndCode() {
        assertEquals("Category missing\nError Code: 404", failure(404, """{"message":"Category missing"}"""))
        // A JSON body's message field leads the text, with the code on the next line; a body that
        // is not JSON leaves only the code line, hence the trim.
        assertEquals("Error Code: 500", failure(500, "Internal error").trim())
        assertEquals("ok", runBlocking { object : SafeApiRequest() {}.apiRequest { Response.success("ok") } })
        // A successful response with a null body throws too.
        assertThrows(ApiException::class.java) {
            runBlocking { object : SafeApiRequest() {}.apiRequest<String> { Response.success(null) } }
        }
    }

    /** Runs the block with the app pointed at a server of its own that answers with the handler. */
    private fun withApi(handler: HttpHandler, block: () -> Unit) {
        // Port 0 lets the system pick a free port, read back from api.address.
        val api = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        api.createContext("/", handler)
        api.start()
        try {
            withApiUrl("http://127.0.0.1:${api.address.port}/", block)
        } finally {
            api.stop(0)
        }
    }

    @Test
    fun answersWithoutAStatusToastInsteadOfCrashing() = withApi({ exchange ->
        exchange.sendResponseHeaders(200, 2)
        exchange.responseBody.use { it.write("{}".toByteArray()) }
    }) {
        launchApp<MainActivity>()
        waitUntil("the images' and the videos' toasts") { ShadowToast.shownToastCount() == 2 }
    }

    @Test
    fun leavingWhileTheCallsRunShowsNothing() {
        val leave = CountDownLatch(1)
        // The handler blocks every call until the latch opens, so the activity is destroyed while
        // its calls hang; releasing them afterwards must show no toast.
        withApi({ leave.await() }) {
            Robolectric.buildActivity(MainActivity::class.java, launchIntent()).setup().pause().stop().destroy()
            settle()
            leave.countDown()
            assertEquals(0, ShadowToast.shownToastCount())
        }
    }

    @Test
    fun withNoConnectionTheScreenToastsNoInternet() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)
        // A null active network makes the device look offline to the app.
        shadowOf(connectivity as ConnectivityManager).setActiveNetworkInfo(null)
        launchApp<MainActivity>()
        waitUntil("the toast") { ShadowToast.showedToast("Make sure you have an active data connection") }
    }

    @Test
    fun favouritesKeepOneRowPerName() {
        val helper = OpenHelper(RuntimeEnvironment.getApplication())
        assertTrue(helper.addMahendiImage("a.png") > 0)
        // A second add of the same name returns -1 and the table still holds one row.
        assertEquals(-1L, helper.addMahendiImage("a.png"))
        assertEquals(listOf("a.png"), favorites())
        // fav is true only for a stored name, and false again once deleteMahendiImage removes it.
        assertTrue(helper.fav(ImageCategoryDataResponse(name = "a.png")))
        assertFalse(helper.fav(ImageCategoryDataResponse(name = "b.png")))
        helper.deleteMahendiImage("a.png")
        assertFalse(helper.fav(ImageCategoryDataResponse(name = "a.png")))
    }

    @Test
    fun bindingMapperChecksRootTags() {
        val mapper = DataBinderMapperImpl()
        val root = View(RuntimeEnvironment.getApplication())
        // A view with no tag throws RuntimeException, and a tag naming another layout throws
        // IllegalArgumentException.
        assertThrows(RuntimeException::class.java) { mapper.getDataBinder(null, root, R.layout.fragment_images) }
        root.tag = "layout/fragment_videos_0"
        assertThrows(IllegalArgumentException::class.java) { mapper.getDataBinder(null, root, R.layout.fragment_images) }
        // A layout the mapper has no binding for gives null, and its tag maps to 0 in getLayoutId.
        assertNull(mapper.getDataBinder(null, root, R.layout.item_image))
        assertEquals(R.layout.fragment_videos, mapper.getLayoutId("layout/fragment_videos_0"))
        assertEquals(0, mapper.getLayoutId("layout/item_image_0"))
    }
}
