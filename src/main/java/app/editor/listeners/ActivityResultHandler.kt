package app.editor.listeners

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import app.ui3.UiUtils
import com.zoho.contract.R
import com.zoho.contract.activity.ContractDetailActivity
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import kotlinx.coroutines.launch

/**
 * Routes an activity result by kind. When kind is 0, target must be a ZSSDKEditorActivity; for any
 * other kind it must be a ContractDetailActivity, or the cast throws ClassCastException.
 */
class ActivityResultHandler(private val target: Any, private val kind: Int) :
    ActivityResultCallback<ActivityResult> {
    
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> { // ZSSDKEditorActivity
                val activity = target as ZSSDKEditorActivity
                // Result code 86 is acted on only while a field view is active. With no active
                // field, the result is dropped.
                if (activity.activeFieldView != null && result.getResultCode() == 86) {
                    val viewModel = activity.editorViewModel
                    val fieldModel = viewModel.fieldsById[activity.activeFieldView?.id]
                    // The image update is a suspend call, so it runs in viewModelScope and is tied
                    // to the view model's lifetime.
                    viewModel.viewModelScope.launch {
                        viewModel.updateFieldImage(fieldModel, activity)
                    }
                }
            }
            else -> { // ContractDetailActivity
                val resultCode = result.getResultCode()
                val activity = target as ContractDetailActivity
                // Codes 100 to 103 each show one snackbar. Code 103 uses the progress colour
                // instead of green. Any other code shows nothing.
                if (resultCode == 100) {
                    UiUtils.showSnackbar(
                        activity.dataBinding.root,
                        activity.getString(R.string.res_document_recalled),
                        activity,
                        R.color.g_green
                    )
                } else if (resultCode == 101) {
                    UiUtils.showSnackbar(
                        activity.dataBinding.root,
                        activity.getString(R.string.res_signature_deletion_success_message),
                        activity,
                        R.color.g_green
                    )
                } else if (resultCode == 102) {
                    UiUtils.showSnackbar(
                        activity.dataBinding.root,
                        activity.getString(R.string.res_document_declined),
                        activity,
                        R.color.g_green
                    )
                } else if (resultCode == 103) {
                    UiUtils.showSnackbar(
                        activity.dataBinding.root,
                        activity.getString(R.string.res_document_deletion_success_message),
                        activity,
                        R.color.progress
                    )
                }
            }
        }
    }
}
