package app.contract.ui2

import androidx.fragment.app.Fragment

// Every kind now stands at its call site.
class ToastOrLoadHandler(
    private val fragment: Fragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
        }
    }
}
