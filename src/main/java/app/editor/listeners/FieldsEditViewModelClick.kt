/*
 * Click listener that sets the view model's maximum field length to one fixed value on every tap.
 */
package app.editor.listeners

import android.view.View
import com.zoho.sign.sdk.editor.ZSSDKFieldsEditActivity

class FieldsEditViewModelClick(private val activity: ZSSDKFieldsEditActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.viewModel.setMaxFieldLength(7)
    }
}
