/*
 * Serves two unrelated clicks chosen by kind, with target and owner cast to the types that kind
 * needs; a mismatched pair throws ClassCastException on click.
 */
package app.editor.listeners

import android.view.KeyEvent
import android.view.View
import com.zoho.common.presentation.customcomponent.genericdatespinner.GenericDateSpinner
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import com.zoho.sign.sdk.extension.performPressClick
import app.binding2.EditorBinding
import app.signing.ui.RecipientListFragment

class SwitchClickListener(target: Any, owner: KeyEvent.Callback, kind: Int) :
    View.OnClickListener {

    private val kind = kind
    private val target = target
    private val owner = owner

    override fun onClick(view: View) {
        when (kind) {
            // Kind 0 presses the recipient drop-down image, then opens the recipient sheet unless
            // a fragment with that tag is already registered.
            0 -> {
                val binding = target as EditorBinding
                val activity = owner as ZSSDKEditorActivity
                binding.recipientDropDownImage.performPressClick()
                if (activity.supportFragmentManager.findFragmentByTag("editor_recipient_bottom_sheet") == null) {
                    RecipientListFragment().show(
                        activity.supportFragmentManager,
                        "editor_recipient_bottom_sheet"
                    )
                }
            }

            else -> {
                val picker = target as com.google.android.material.datepicker.MaterialDatePicker<*>
                picker.dismiss()
                val listener = (owner as GenericDateSpinner).dateChangeListener ?: return
                listener.onDismissed()
            }
        }
    }
}
