/*
 * Captures every argument of the activity's PreviewWebViewContent call so it can be run again with
 * the same document folder, response JSON, padding state, copy flag, callbacks and tap handler.
 * invocationFlags is ignored, and changed goes through d0.T0_2.a with bit 0 set, so 4 becomes 5.
 */
package app.preview

import com.zoho.editor.preview.PreviewOfflineActivity
import org.json.JSONObject
import java.io.File

class PreviewOfflineScreen(
    private val activity: PreviewOfflineActivity,
    private val zdocDir: File,
    private val responseJson: JSONObject,
    private val topbarPadding: d0.u0_2<Int>,
    private val copyAllowed: Boolean,
    private val previewCallbacks: SessionListener,
    private val onTap: () -> Unit,
    private val changed: Int
) : Function2<d0.m_2, Int, Unit> {

    override fun invoke(composer: d0.m_2, invocationFlags: Int) {
        activity.PreviewWebViewContent(
            zdocDir, responseJson, topbarPadding, copyAllowed, previewCallbacks, onTap,
            composer, d0.T0_2.a(changed or 1)
        )
    }
}
