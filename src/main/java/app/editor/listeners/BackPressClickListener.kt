/*
 * Routes a click to the editor activity's back-press dispatcher, so registered back callbacks
 * handle it like the system Back.
 */
package app.editor.listeners

import android.view.View
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity

class BackPressClickListener(private val activity: ZSSDKEditorActivity) :
    View.OnClickListener {

    override fun onClick(view: View) {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
