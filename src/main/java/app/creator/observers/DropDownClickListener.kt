package app.creator.observers

import android.view.View
import app.binding2.SwitchFieldBinding
import com.zoho.sign.sdk.extension.performPressClick

/**
 * Click listener for dropdown field containers.
 * Triggers the underlying edit text's click action.
 */
class DropDownClickListener(
    private val dropDownHolder: SwitchFieldBinding
) : View.OnClickListener {
    
    override fun onClick(view: View?) {
        // Tapping anywhere in the container acts as a press on the edit text, so the edit text's
        // own click handling runs.
        dropDownHolder.inputField.performPressClick()
    }
}
