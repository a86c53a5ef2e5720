/*
 * One callback whose mode picks its behaviour. Mode 0 expects a FeaturePlanFragment owner and a
 * Boolean, and on true shows the plan-limit snackbar and sets isActive to false. Every other mode
 * writes the String argument into a MutableState owner.
 */
package app.counterparties

import app.ui3.UiUtils
import androidx.compose.runtime.MutableState

class SnackbarOrValueCallback(
    private val owner: Any,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // An owner that does not match the mode, or an argument of the wrong type, fails its cast
        // and throws.
        when (mode) {
            0 -> {
                if (it as Boolean) {
                    val fragment = owner as FeaturePlanFragment
                    UiUtils.showSnackbar(fragment.dataBinding.parentLayout, fragment.getString(R.string.crossed_plan_limit_add_snack), fragment.requireActivity(), R.color.greenJade)
                    fragment.getViewModel()?.isActive?.setValue(false)
                }
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val state = owner as MutableState<String>
                state.value = it as String
            }
        }
    }
}
