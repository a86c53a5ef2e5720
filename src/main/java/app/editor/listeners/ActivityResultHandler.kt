/*
 * Reloads the active field after an activity result: with result code 86 and an active field view,
 * it takes that field's model from the editor view model and runs FieldsLoader on the view model's
 * coroutine scope.
 */
package app.editor.listeners

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import kotlinx.coroutines.launch

/**
 * Routes an activity result by kind. When kind is 0, target must be a ZSSDKEditorActivity, or the
 * cast throws ClassCastException.
 */
class ActivityResultHandler(private val target: Any, private val kind: Int) :
    ActivityResultCallback<ActivityResult> {
    
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> { // ZSSDKEditorActivity
                val activity = target as ZSSDKEditorActivity
                // Any other result code, or no active field view, leaves the result unhandled.
                if (activity.activeFieldView != null && result.resultCode == 86) {
                    val viewModel = activity.editorViewModel
                    // If no entry has the view's id, fieldModel is null and is passed on as is.
                    val fieldModel = viewModel.currentFields[activity.activeFieldView?.id]
                    viewModel.viewModelScope.launch {
                        FieldsLoader(viewModel, fieldModel, activity).load()
                    }
                }
            }
        }
    }
}
