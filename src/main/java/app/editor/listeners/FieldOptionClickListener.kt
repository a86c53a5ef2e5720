/*
 * Forwards a click to the activity's bold setting, passing whether the binding's removeButton is
 * currently activated.
 */
package app.editor.listeners

import android.view.View
import app.binding2.SignFormBindingBase
import com.zoho.sign.sdk.editor.ZSSDKFieldsEditActivity

internal class FieldOptionClickListener(
    private val binding: SignFormBindingBase,
    private val activity: ZSSDKFieldsEditActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.setBoldChecked(binding.removeButton.isActivated)
    }
}
