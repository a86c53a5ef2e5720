/*
 * On click, sets the fields-edit view model's maximum field length to 1 through setMaxFieldLength,
 * ignoring the clicked view.
 */
package app.editor.listeners

import android.view.View
import com.zoho.sign.sdk.editor.ZSSDKFieldsEditActivity

class FieldsEditResetClickListener(private val activity: ZSSDKFieldsEditActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.viewModel.setMaxFieldLength(1)
    }
}
