/*
 * Kind 0 shows a non-null String as a long toast on an AmendmentFragment. Any other kind reads a
 * Boolean flag that attaches or detaches mutableCycle as a source of the ContractViewModel's
 * mediator.
 */
package app.contract.ui2

import android.widget.Toast
import app.contract.viewmodel.ContractViewModel
import app.contract.viewmodel.SerializeResponseCallback

class ToastObserver(val target: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val message = p1 as String?
                if (message != null) {
                    val appContext = (target as AmendmentFragment).requireContext().applicationContext
                    Toast.makeText(appContext, message, 1).show()
                }
                return Unit
            }
            else -> {
                // A null flag counts as false, so it removes the source and clears the mediator.
                val isReady = (p1 as Boolean?) == true
                val c = target as ContractViewModel
                if (isReady) {
                    // A new observer wrapping SerializeResponseCallback is created on each true
                    // value.
                    c.mediator.addSource(c.mutableCycle, ContractViewModel.FunctionObserver(SerializeResponseCallback(c)))
                } else {
                    c.mediator.removeSource(c.mutableCycle)
                    c.mediator.setValue(null)
                }
                return Unit
            }
        }
    }
}
