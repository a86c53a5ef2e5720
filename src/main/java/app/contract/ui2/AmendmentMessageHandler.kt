/*
 * Sets the negotiation stage text to the under-review string from a list whose first element is an
 * Amendment. Lists with fewer than two elements are ignored.
 */
package app.contract.ui2

import com.zoho.contract.R
import com.zoho.contract.model.contractdetail.Amendment

class AmendmentMessageHandler(val owner: NegotiationFragment) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val list = p1 as ArrayList<*>
        // Only index 0 is read, but a one-element list still does nothing.
        if (list.size > 1) {
            val nextState = (list[0] as Amendment?)?.type
            val f = owner
            // Type 1 goes through updateStageStatus with "negotiation-review-completed". Types 2,
            // 3 and 4 write stageNameText directly. Any other type, or a null first element,
            // changes nothing.
            if (nextState == null || nextState != 1) {
                if (nextState == null || nextState != 2) {
                    if (nextState == null || nextState != 3) {
                        if (nextState != null && nextState == 4) {
                            f.negotiationViewModel.stageNameText.value = f.getString(R.string.under_review)
                        }
                    } else {
                        f.negotiationViewModel.stageNameText.value = f.getString(R.string.under_review)
                    }
                } else {
                    f.negotiationViewModel.stageNameText.value = f.getString(R.string.under_review)
                }
            } else {
                f.negotiationViewModel.updateStageStatus(f.getString(R.string.under_review), "negotiation-review-completed")
            }
        }
        return Unit
    }
}
