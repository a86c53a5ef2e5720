/*
 * Receives an activity result and, only on RESULT_OK with a returned Intent, stores that Intent's
 * Uri on the owner's view model and calls processSelectedFile.
 */
package app.signing.ui

class ActivityResultHandler(
    private val owner: ActionFragment
) : androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {
    override fun onActivityResult(value: androidx.activity.result.ActivityResult) {
        val result = value
        if (result.resultCode == android.app.Activity.RESULT_OK) {
            // A cancelled result, or one with no Intent, is ignored and leaves fileUri as it was.
            result.data?.let {
                owner.viewModel.fileUri = it.data
                owner.viewModel.fileUri?.path
                owner.processSelectedFile()
            }
        }
    }
}
