/*
 * Click listener that saves the edited field properties through the activity, whatever view was
 * clicked.
 */
package app.editor.listeners

import android.view.View
import com.zoho.sign.sdk.editor.ZSSDKFieldsEditActivity

class FieldsEditActionClick(private val activity: ZSSDKFieldsEditActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.saveFieldProperties()
    }
}
