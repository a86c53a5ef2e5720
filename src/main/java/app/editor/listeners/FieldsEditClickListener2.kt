/*
 * A click resets the fields-edit view model's maximum field length to 0.
 */
package app.editor.listeners

import android.view.View
import com.zoho.sign.sdk.editor.ZSSDKFieldsEditActivity

class FieldsEditClickListener2(
    private val activity: ZSSDKFieldsEditActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.viewModel.setMaxFieldLength(0)
    }
}
