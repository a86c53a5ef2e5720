/*
 * Chooses how the view model's listJson is fed once the feature-access check reports back.
 */
package app.counterparties

import viewmodel.CounterPartyViewModel

/**
 * Handles feature access on the view model (the list rebuild stands in PlanFragment).
 */
class CounterPartyListHandler(val target: Any, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        when (this.kind) {
            else -> {
                // A null result counts as denied.
                val isFeatureAccessAuthorized = (p0 as Boolean?) == true
                val b = target as CounterPartyViewModel
                if (isFeatureAccessAuthorized) {
                    // When authorized, listData goes to listJson.l with an adapter that runs
                    // AccessDeniedHandler, which writes the list as JSON.
                    b.listJson.l(b.listData, CounterPartyViewModel.LiveDataObserverAdapter(AccessDeniedHandler(b, 1)))
                } else {
                    b.isLoading.k(false)
                    val listJson = b.listJson
                    listJson.m(b.listData)
                    listJson.k(null)
                }
            }
        }
    }
}
