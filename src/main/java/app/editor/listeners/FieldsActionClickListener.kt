/*
 * Sets the fields edit view model's maximum field length to 4 on each click.
 */
package app.editor.listeners

import android.view.View
import com.zoho.sign.sdk.editor.ZSSDKFieldsEditActivity

class FieldsActionClickListener(private val activity: ZSSDKFieldsEditActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.viewModel.setMaxFieldLength(4)
    }
}
