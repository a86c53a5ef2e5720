/*
 * Handles a click on any view by setting the editor view model's maximum field length to 6.
 */
package app.editor.listeners

import android.view.View
import com.zoho.sign.sdk.editor.ZSSDKFieldsEditActivity

class FieldsEditClickListener(
    private val activity: ZSSDKFieldsEditActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.viewModel.setMaxFieldLength(6)
    }
}
