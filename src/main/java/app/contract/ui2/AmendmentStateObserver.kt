/*
 * Kind 0 reads the first Amendment from a list of at least two and sets the status-awaited text on
 * the NegotiationFragment's view model. Any other kind forwards a String to setSearchText. A
 * target that does not match its kind fails the cast with an exception.
 */
package app.contract.ui2

import app.contract.detail.ContractApprovalViewModel
import com.zoho.contract.R
import com.zoho.contract.model.contractdetail.Amendment

/**
 * kind 0 sets stage text on a NegotiationFragment, and any other kind passes search text to
 * ContractApprovalViewModel.
 */
class AmendmentStateObserver(val target: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val list = p1 as ArrayList<*>
                // Only index 0 is read, but lists with fewer than two elements are skipped.
                if (list.size > 1) {
                    val nextState = (list[0] as Amendment?)?.type
                    val f = target as NegotiationFragment
                    // Type 1 calls updateStageStatus with "negotiation-review-pending". Types 2, 3
                    // and 4 set stageNameText directly. Any other type, or a null amendment,
                    // leaves the text unchanged.
                    if (nextState == null || nextState != 1) {
                        if (nextState == null || nextState != 2) {
                            if (nextState == null || nextState != 3) {
                                if (nextState != null && nextState == 4) {
                                    f.negotiationViewModel.stageNameText.value = f.getString(R.string.status_awaited)
                                }
                            } else {
                                f.negotiationViewModel.stageNameText.value = f.getString(R.string.status_awaited)
                            }
                        } else {
                            f.negotiationViewModel.stageNameText.value = f.getString(R.string.status_awaited)
                        }
                    } else {
                        f.negotiationViewModel.updateStageStatus(f.getString(R.string.status_awaited), "negotiation-review-pending")
                    }
                }
                return Unit
            }
            else -> {
                // A null or non-String argument makes this cast throw; the search text is not
                // cleared.
                val query = p1 as String
                val viewModel = target as ContractApprovalViewModel
                viewModel.setSearchText(query)
                return Unit
            }
        }
    }
}
