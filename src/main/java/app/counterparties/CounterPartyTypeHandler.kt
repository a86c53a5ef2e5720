package app.counterparties

import com.zoho.common.model.counterpartytypes.CounterPartyTypeResponse
import picker.SelectableItem
import viewmodel.CounterPartyViewModel

class CounterPartyTypeHandler(val target: Any, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        when (this.kind) {
            0 -> {
                val counterPartyTypeResponse = p0 as CounterPartyTypeResponse?
                val b = target as PlanFragment
                // Cleared before refilling, so a null response leaves loadedItems empty rather
                // than holding the previous types.
                b.loadedItems.clear()
                if (counterPartyTypeResponse != null) {
                    val size = counterPartyTypeResponse.counterpartytypes.size
                    for (i in 0 until size) {
                        // Each type shows its name and carries apiName as the value, in response
                        // order.
                        b.loadedItems.add(SelectableItem(counterPartyTypeResponse.counterpartytypes[i].name, counterPartyTypeResponse.counterpartytypes[i].apiName, null))
                    }
                }
            }
            else -> {
                // A null value counts as not authorized. Only true takes the first branch.
                val isFeatureAccessAuthorized = (p0 as Boolean?) == true
                val b = target as CounterPartyViewModel
                if (isFeatureAccessAuthorized) {
                    b.itemListJson.l(b.itemListData, CounterPartyViewModel.LiveDataObserverAdapter(EditScreenHandler(b, 1)))
                } else {
                    b.itemListJson.m(b.itemListData)
                    b.itemListJson.k(null)
                }
            }
        }
    }
}
