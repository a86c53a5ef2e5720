/*
 * Runs PreviewActivity and PreviewOfflineActivity under Robolectric and checks what reaches their
 * web views and the caller's listener. The open helper packs Headers as the authenticator and
 * Events as the callbacks into the intent, so both classes implement the Parcelable members. The
 * offline test builds a small .zdoc zip in the cache directory and opens it. It then asks the web
 * view client for asset URLs to see which bytes come back. The last test serves a script from a
 * local HttpServer after the page has loaded and checks the MIME type that the client reports.
 */
package signpreview

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.view.View
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import app.preview.ResultHolder
import app.preview.SessionListener
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import android.net.Uri
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebResourceRequest
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.zoho.editor.preview.PreviewActivity
import com.zoho.editor.preview.PreviewOfflineActivity
import com.zoho.editor.preview.PreviewWebView
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Rule
import com.zoho.editor.preview.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The online preview checks the document link, loads it in its web view with the headers the
 * caller's authenticator supplies, and hands the edit button's click back to the caller. The offline
 * preview opens a downloaded .zdoc with no network: extracted, shown over the bundled page with its
 * pictures from the copy, and deleted again on back.
 */
@RunWith(RobolectricTestRunner::class)
class DocumentPreviewTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Supplies one fixed Authorization header. The preview is expected to add its own from header
     * beside it.
     */
    private class Headers : ResultHolder {
        override suspend fun fetchAuthHeaders() = hashMapOf("Authorization" to "Bearer at-signed-in")
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {}
    }

    /**
     * Records each callback as a string in call order, so an assertion can compare the whole list.
     * The edit button's click reaches this listener through onPause, which records "edit".
     */
    private class Events : SessionListener {
        val seen = mutableListOf<String>()
        override fun onEnter(activity: Activity) { seen += "enter" }
        override fun onFailure(error: Exception, activity: ComponentActivity) { seen += "failure: ${error.message}" }
        override fun onResume(activity: Activity) { seen += "resume" }
        override fun onPause(activity: Activity) { seen += "edit" }
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {}
    }

    private fun open(url: String, events: Events): PreviewActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), PreviewActivity::class.java)
            .putExtra("URL", url).putExtra("DOC_NAME", "Master services agreement")
            .putExtra("SHOW_EDIT_BUTTON", true).putExtra("Authenticator", Headers())
            .putExtra("PREVIEW_CALLBACKS", events)
        // setup runs the activity through resume. Idling the main looper then lets any work posted
        // during start-up finish before the caller asserts.
        val activity = Robolectric.buildActivity(PreviewActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    @Test
    fun previewLoadsTheDocumentWithTheCallersHeaders() {
        val refused = Events()
        // A plain-http loopback link is refused. The single() call proves that onFailure is the
        // only callback recorded.
        open("http://127.0.0.1/doc/1", refused)
        assertTrue(refused.seen.single().startsWith("failure"))

        val events = Events()
        val activity = open("https://writer.example.com/doc/1", events)
        val webView = activity.findViewById<WebView>(R.id.web_view)!!
        assertEquals("https://writer.example.com/doc/1", shadowOf(webView).lastLoadedUrl)
        // The equality needs exactly these two entries, so any extra or missing header fails the
        // check.
        assertEquals(mapOf("Authorization" to "Bearer at-signed-in", "from" to "mobile"),
            shadowOf(webView).lastAdditionalHttpHeaders)
        val edit = activity.findViewById<ExtendedFloatingActionButton>(R.id.fab)!!
        assertEquals(View.VISIBLE, edit.visibility)
        edit.performClick()
        // Only "edit" appears in the list, so this run records neither an enter nor a resume
        // callback.
        assertEquals(listOf("edit"), events.seen)
    }

    @Test
    fun offlinePreviewShowsTheExtractedDocumentAndDeletesItOnBack() {
        val app = ApplicationProvider.getApplicationContext<android.content.Context>()
        val zdoc = File(app.cacheDir, "lease.zdoc")
        // The archive holds document.json, whose body refers to media/logo.png, and that picture
        // as three known bytes. This lets the served bytes be compared exactly.
        ZipOutputStream(zdoc.outputStream()).use { zip ->
            zip.putNextEntry(ZipEntry("document.json"))
            zip.write("""{"body": [{"text": "Clause 1"}, {"src": "media/logo.png"}]}""".toByteArray())
            zip.putNextEntry(ZipEntry("media/logo.png"))
            zip.write(byteArrayOf(1, 2, 3))
        }
        val events = Events()
        val intent = Intent(app, PreviewOfflineActivity::class.java).putExtra("ZDOCPATH", zdoc.path)
            .putExtra("DOC_NAME", "Office lease").putExtra("PREVIEW_CALLBACKS", events)
        val activity = Robolectric.buildActivity(PreviewOfflineActivity::class.java, intent).setup().get()
        compose.waitForIdle()
        // The bitwise and isolates FLAG_SECURE from the window's other flags.
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
        // Walks the view tree depth-first and returns the first PreviewWebView it finds, or null
        // when no branch holds one.
        fun find(v: View): PreviewWebView? = v as? PreviewWebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val webView = find(activity.window.decorView)!!
        // The page loads from the appassets host, so the client's interceptor, not the network,
        // answers for both the bundled page and the extracted files.
        assertEquals("https://appassets.androidplatform.net/assets/custom.html", shadowOf(webView).lastLoadedUrl)
        assertEquals(listOf("enter"), events.seen)
        // Builds a GET sub-resource request under the assets path and reads the body of the
        // intercepted response. The !! fails the test if the client returns no response for that
        // path.
        fun get(path: String) = shadowOf(webView).webViewClient.shouldInterceptRequest(webView, object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://appassets.androidplatform.net/assets/$path")
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })!!.data.readBytes()
        // The picture comes from the extracted copy while custom.html comes from the bundled
        // assets, even though both sit under the same URL prefix.
        assertArrayEquals(byteArrayOf(1, 2, 3), get("media/logo.png"))
        assertTrue(String(get("custom.html")).contains("function initEditor1("))

        compose.onNodeWithText("Office lease").assertExists()
        // The only clickable node acts as back. After the click the activity is finishing and its
        // extracted folder no longer exists.
        compose.onNode(hasClickAction()).performClick()
        assertTrue(activity.isFinishing && !activity.zdocDir.exists())
    }

    @Test
    fun resourceFetchedAfterLoadKeepsItsFullMimeType() {
        // Port 0 lets the system choose a free port, which is read back later from
        // site.address.port.
        val site = com.sun.net.httpserver.HttpServer.create(java.net.InetSocketAddress("127.0.0.1", 0), 0)
        site.createContext("/app.js") { ex ->
            ex.responseHeaders.add("Content-Type", "application/javascript; charset=utf-8")
            // The declared length of 2 matches the two bytes written as the body.
            ex.sendResponseHeaders(200, 2); ex.responseBody.use { it.write("//".toByteArray()) }
        }
        site.start()
        try {
            val activity = open("https://writer.example.com/doc/1", Events())
            val webView = activity.findViewById<WebView>(R.id.web_view)!!
            val client = shadowOf(webView).webViewClient
            // Page finished is reported first because this test covers a request made after the
            // page has loaded.
            client.onPageFinished(webView, "https://writer.example.com/doc/1")
            val response = client.shouldInterceptRequest(webView, object : WebResourceRequest {
                override fun getUrl() = Uri.parse("http://127.0.0.1:${site.address.port}/app.js")
                override fun isForMainFrame() = false
                override fun isRedirect() = false
                override fun hasGesture() = false
                override fun getMethod() = "GET"
                override fun getRequestHeaders() = emptyMap<String, String>()
            })!!
            // The server sent a charset parameter, but the response's mimeType holds only the type
            // itself.
            assertEquals("application/javascript", response.mimeType)
        } finally {
            // A delay of 0 stops the server at once. Doing this in finally frees the port even
            // when an assertion fails.
            site.stop(0)
        }
    }
}
