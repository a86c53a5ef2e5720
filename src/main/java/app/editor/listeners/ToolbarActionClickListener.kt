/*
 * On click, hands control to the editor activity's onFinishClicked, ignoring which view was
 * clicked.
 */
package app.editor.listeners

import android.view.View
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity

class ToolbarActionClickListener(private val activity: ZSSDKEditorActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.onFinishClicked()
    }
}
