/*
 * Routes an observed value to an action chosen by kind; kind 0 opens the termination detail of a
 * ContractDetailActivity when the value is true.
 */
package app.contract.detail2

import com.zoho.contract.activity.ContractDetailActivity

class ContractDetailDispatchHandler(
    private val kind: Int,
    private val target: Any,
) : Function1<Any?, Unit> {
    /**
     * kind 0 needs a Boolean and a ContractDetailActivity.
     */
    override fun invoke(it: Any?) { when (kind) {
        // A null or non-Boolean value makes this cast throw.
        0 -> { if (it as Boolean) (target as ContractDetailActivity).showTerminationDetail() }
    } }
}
