package app.contract.ui2

import android.widget.Toast

/**
 * kind fixes the owner's type: 0 needs a NegotiationFragment, 1 the holder. Any other owner
 * throws ClassCastException.
 */
class MessageHandler(
    private val owner: Any,
    private val kind: Int,
) : (String?) -> Unit {

    override fun invoke(value: String?) {
        when (kind) {
            0 -> {
                // A null message shows no toast.
                if (value != null) {
                    val context = (owner as NegotiationFragment).requireContext()
                    Toast.makeText(context.applicationContext, value, 1).show()
                }
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val holder = owner as androidx.compose.runtime.MutableState<String?>
                holder.setValue(value)
            }
        }
    }
}
