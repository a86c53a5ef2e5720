/*
 * Asks the fields-edit activity to add a dropdown option on every click.
 */
package app.editor.listeners

import android.view.View
import com.zoho.sign.sdk.editor.ZSSDKFieldsEditActivity

class FieldsEditActionClickListener(private val activity: ZSSDKFieldsEditActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.addDropdownOption()
    }
}
