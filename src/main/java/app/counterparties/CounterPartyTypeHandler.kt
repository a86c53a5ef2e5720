/*
 * Feeds the view model's itemListJson from itemListData when feature access is granted; otherwise
 * it calls m with itemListData and then k with null on it.
 */
package app.counterparties

import viewmodel.CounterPartyViewModel

class CounterPartyTypeHandler(val target: Any, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        when (this.kind) {
            else -> {
                val isFeatureAccessAuthorized = (p0 as Boolean?) == true
                val b = target as CounterPartyViewModel
                if (isFeatureAccessAuthorized) {
                    // The adapter runs EditScreenHandler with kind 1, its JSON branch.
                    b.itemListJson.l(b.itemListData, CounterPartyViewModel.LiveDataObserverAdapter(EditScreenHandler(b, 1)))
                } else {
                    b.itemListJson.m(b.itemListData)
                    b.itemListJson.k(null)
                }
            }
        }
    }
}
