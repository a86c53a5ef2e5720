package app.counterparties

import com.zoho.common.model.CounterPartyModel
import details.CounterPartyDetailsHandler
import picker.SelectableItem
import viewmodel.CounterPartyViewModel
import java.util.Locale

/**
 * kind 0 rebuilds the fragment's lists from the counterparty list. Any other kind handles feature
 * access on the view model.
 */
class CounterPartyListHandler(val target: Any, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        when (this.kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val counterPartyList = p0 as List<CounterPartyModel>?
                val b = target as PlanFragment
                // Both lists are cleared even when the new list is null, so a null value leaves
                // them empty.
                b.pendingItems.clear()
                val filtered = b.filteredItems
                filtered.clear()
                if (counterPartyList != null) {
                    val size = counterPartyList.size
                    for (i in 0 until size) {
                        val pendingItems = b.pendingItems
                        val displayName = counterPartyList[i].modifiedBy.displayName
                        val emailId = counterPartyList[i].modifiedBy.emailId
                        val modifiedByEmail = counterPartyList[i].modifiedBy.emailId
                        // zuid of the active user with the same e-mail address, 0 when none matches
                        val zuid = b.activeUsers?.activeusers?.firstOrNull { it.emailId == modifiedByEmail }?.zuid ?: 0L
                        // One entry is added per counterparty, so pendingItems keeps the input
                        // order and count. Duplicates are not merged.
                        pendingItems.add(SelectableItem(displayName, emailId, zuid.toString()))
                        val country = counterPartyList[i].country
                        // Counterparties with a null or empty country add nothing here, so
                        // filteredItems indexes need not match pendingItems.
                        if (country != null && country.length != 0) {
                            // An empty language plus the country code. In an English default
                            // locale, displayCountry of "DE" is "Germany".
                            val locale = Locale("", counterPartyList[i].country)
                            val countryCode = counterPartyList[i].country
                            filtered.add(if (countryCode != null) SelectableItem(locale.displayCountry, countryCode, null) else null)
                        }
                    }
                }
                // These observers are attached only after both lists are rebuilt, so their
                // handlers see the filled lists.
                b.viewModel.detailsData.observe(b.viewLifecycleOwner, PlanFragment.ObserverAdapter(CounterPartyDetailsHandler(b, 1)))
                b.viewModel.counterDialogEvent.observe(b.viewLifecycleOwner, PlanFragment.ObserverAdapter(ShowCounterDialogOnConfirm(b)))
                b.viewModel.fieldUpdateEvent.observe(b.viewLifecycleOwner, PlanFragment.ObserverAdapter(FieldUpdateFunction(b, 0)))
                b.viewModel.textUpdateEvent.observe(b.viewLifecycleOwner, PlanFragment.ObserverAdapter(TextUpdateListener(b)))
            }
            else -> {
                // A null value counts as not authorized.
                val isFeatureAccessAuthorized = (p0 as Boolean?) == true
                val b = target as CounterPartyViewModel
                if (isFeatureAccessAuthorized) {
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
