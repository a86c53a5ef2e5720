/*
 * Switches the fields-edit screen to validation type 2: it clears the indicators, stores index 2,
 * refreshes fieldType from getTypeName, then marks option 2 selected.
 */
package app.editor.listeners

import android.view.View
import com.zoho.sign.sdk.editor.ZSSDKFieldsEditActivity

class FilterModeTwoClickListener(private val activity: ZSSDKFieldsEditActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.hideValidationIndicators()
        activity.viewModel.typeIndex = 2
        activity.viewModel.fieldType.setValue(activity.viewModel.getTypeName(activity.getResources()))
        activity.updateValidationSelection(2)
    }
}
