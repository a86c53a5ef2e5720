package app.feedback.ui

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatSpinner
import com.zoho.zennonix.feedback.ui.IZAFeedbackActivity

class DeferredUiUpdate(
    private val target: Any,
    private val container: ViewGroup,
    private val kind: Int,
) : Runnable
{
    // Kind 0 expects an IZAFeedbackActivity and a spinner, or the casts throw. (The other kind
    // was the fragment library's own runnable, merged in by the shrinker; the library keeps it.)
    override fun run() {
        when (kind) {
            0 -> {
                val activity = target as IZAFeedbackActivity
                val spinner = container as AppCompatSpinner

                activity.viewModel.selectedPosition = activity.viewModel.logPaths.size - 2
                // Selection is read back after the update above, so these two calls keep their
                // order.
                spinner.setSelection(activity.viewModel.selectedPosition)
            }

        }
    }
}
