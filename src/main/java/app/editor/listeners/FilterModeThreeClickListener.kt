/*
 * Switches the fields-edit screen to validation type 3: indicators are cleared, index 3 is stored,
 * fieldType is refreshed from getTypeName, and option 3 is marked.
 */
package app.editor.listeners

import android.view.View
import com.zoho.sign.sdk.editor.ZSSDKFieldsEditActivity

class FilterModeThreeClickListener(private val activity: ZSSDKFieldsEditActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.hideValidationIndicators()
        activity.viewModel.typeIndex = 3
        activity.viewModel.fieldType.setValue(activity.viewModel.getTypeName(activity.getResources()))
        activity.updateValidationSelection(3)
    }
}
