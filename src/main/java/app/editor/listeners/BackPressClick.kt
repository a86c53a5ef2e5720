/*
 * Click listener that forwards any tap to the activity's back-press dispatcher, ignoring the
 * clicked view.
 */
package app.editor.listeners

import android.view.View
import com.zoho.sign.sdk.editor.ZSSDKFieldsEditActivity

class BackPressClick(private val activity: ZSSDKFieldsEditActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
