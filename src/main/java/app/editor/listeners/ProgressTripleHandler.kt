/*
 * Applies download progress triples to the editor: first sets the bar, and if second exceeds 1 the
 * text shows third of second, so (40, 3, 2) reads document 2 of 3; null is ignored.
 */
package app.editor.listeners

import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity

class ProgressTripleHandler(
    private val activity: ZSSDKEditorActivity
) : (Triple<Number, Number, Number>?) -> Unit {
    override fun invoke(value: Triple<Number, Number, Number>?) {
        if (value != null) activity.editorBinding.apply {
            progressBar.progress = value.first.toInt()
            if (value.second.toInt() > 1) {
                progressText.text = activity.getString(R.string.zssdk_document_progress_text, value.third.toInt().toString(), value.second.toInt().toString())
            }
        }
    }
}
