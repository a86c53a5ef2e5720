/*
 * Handles a click that picks validation type 4: hides the validation indicators and stores that
 * index and its resource-based type name in the view model.
 */
package app.editor.listeners

import android.view.View
import com.zoho.sign.sdk.editor.ZSSDKFieldsEditActivity

class FieldsEditValidationClickListener(
    private val activity: ZSSDKFieldsEditActivity
) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.hideValidationIndicators()
        activity.viewModel.typeIndex = 4
        activity.viewModel.fieldType.value =
            activity.viewModel.getTypeName(activity.resources)

        // Scrolls detailScroll to promoLayout after a 100 ms delay and then updates the selection
        // to 4.
        activity.binding.detailScroll.postDelayed(
            ScrollToChildRunnable(
                activity.binding.promoLayout,
                activity.binding.detailScroll
            ),
            100L
        )
        activity.updateValidationSelection(4)
    }
}
