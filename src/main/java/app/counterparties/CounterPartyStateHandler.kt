/*
 * The kind value picks the target. Kind 0 stores a list of activity names on PlanFragment. Any
 * other kind routes approval data into the view model's approvalJson, depending on feature access.
 */
package app.counterparties

import viewmodel.CounterPartyViewModel

class CounterPartyStateHandler(val target: Any, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        when (this.kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val result = p0 as List<String>?
                (target as PlanFragment).activityNames = result
            }
            else -> {
                val isFeatureAccessAuthorized = (p0 as Boolean?) == true
                val b = target as CounterPartyViewModel
                if (isFeatureAccessAuthorized) {
                    // Authorized: approvalData goes to approvalJson.l with an adapter around
                    // ErrorOrApprovalHandler.
                    b.approvalJson.l(b.approvalData, CounterPartyViewModel.LiveDataObserverAdapter(ErrorOrApprovalHandler(b, 1)))
                } else {
                    b.approvalJson.m(b.approvalData)
                    b.approvalJson.k(null)
                }
            }
        }
    }
}
