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
import com.zoho.editor.preview.PreviewActivity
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
 * J54: the online preview checks the document link, loads it in its web view with the headers the
 * caller's authenticator supplies, and hands the edit button's click back to the caller.
 */
@RunWith(RobolectricTestRunner::class)
class DocumentPreviewTest {
    private class Headers : ResultHolder {
        override suspend fun fetchAuthHeaders() = hashMapOf("Authorization" to "Bearer at-signed-in")
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {}
    }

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
        val activity = Robolectric.buildActivity(PreviewActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        return activity
    }

    @Test
    fun previewLoadsTheDocumentWithTheCallersHeaders() {
        val refused = Events()
        open("http://127.0.0.1/doc/1", refused)
        assertTrue(refused.seen.single().startsWith("failure"))

        val events = Events()
        val activity = open("https://writer.example.com/doc/1", events)
        val webView = activity.findViewById<WebView>(R.id.web_view)!!
        assertEquals("https://writer.example.com/doc/1", shadowOf(webView).lastLoadedUrl)
        assertEquals(mapOf("Authorization" to "Bearer at-signed-in", "from" to "mobile"),
            shadowOf(webView).lastAdditionalHttpHeaders)
        val edit = activity.findViewById<ExtendedFloatingActionButton>(R.id.fab)!!
        assertEquals(View.VISIBLE, edit.visibility)
        edit.performClick()
        assertEquals(listOf("edit"), events.seen)
    }
}
