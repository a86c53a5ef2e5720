package app.contract.ui2

import android.widget.Toast
import androidx.fragment.app.Fragment

// Kind 0 shows a message as a toast.
class ToastOrLoadHandler(
    private val fragment: Fragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val message = arg as String? ?: return
                // A null message returns without a toast.
                val ctx = fragment.requireContext()
                Toast.makeText(ctx.applicationContext, message, Toast.LENGTH_LONG).show()
            }
        }
    }
}
