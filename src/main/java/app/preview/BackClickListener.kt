/*
 * Reports every click on its view to previewCallbacks.onPause with the stored PreviewActivity, and
 * does nothing else.
 */
package app.preview

import android.view.View
import com.zoho.editor.preview.PreviewActivity

class BackClickListener(
    private val previewCallbacks: SessionListener,
    private val activity: PreviewActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        previewCallbacks.onPause(activity)
    }
}
