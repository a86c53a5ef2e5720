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
    // Kind 0 expects an IZAFeedbackActivity and a spinner; any other kind expects the adapter
    // type, or the casts throw.
    override fun run() {
        when (kind) {
            0 -> {
                val activity = target as IZAFeedbackActivity
                val spinner = container as AppCompatSpinner

                activity.viewModel.k(activity.viewModel.c.size - 2)
                // Selection is read back after the update above, so these two calls keep their
                // order.
                spinner.setSelection(activity.viewModel.i())
            }

            else -> {
                val adapter = target as androidx.fragment.app.f_2.g_2
                val viewGroup = container

                val entries = adapter.c
                val n = entries.size
                for (i in 0 until n) {
                    val entry = entries[i]
                    val fragment = entry.a.c
                    val fragmentView = fragment.view
                    // Entries whose fragment has no view yet are skipped.
                    if (fragmentView != null) {
                        entry.a.a.a(fragmentView, viewGroup)
                    }
                }
            }
        }
    }
}
