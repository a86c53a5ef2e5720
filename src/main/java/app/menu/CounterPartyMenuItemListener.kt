/*
 * Turns a pick from the counterparty popup into values set on CounterPartyViewModel; whatever
 * observes those fields then acts, and nothing is navigated or fetched here.
 */
package app.menu

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import android.widget.Toast
import app.counterparty.CounterPartyViewModel
import app.resources.AppResources
import com.cynovia.view.widgets.ShellImageView
import com.zoho.common.model.CounterPartyModel
import contract.status.ContractStatuses

class CounterPartyMenuItemListener(
    private val viewModel: CounterPartyViewModel,
    private val anchor: ShellImageView,
    private val counterParty: CounterPartyModel
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // Set before the when, so even a null or unknown item id updates searchText and
        // selectedType with this counterparty.
        viewModel.searchText.value = counterParty.organizationApiName
        viewModel.selectedType.value = counterParty.name
        when (item?.itemId) {
            // Edit and profile follow one rule: a status for which isStatusFive holds only sets
            // isFormValid, while any other status publishes the counterparty and then raises
            // isEmptyState for edit or isRefreshing for profile.
            R.id.edit -> {
                if (ContractStatuses.isStatusFive(counterParty.status)) {
                    viewModel.isFormValid.value = true
                } else {
                    // counterPartyModel is set before the flag, so it already holds this
                    // counterparty when the flag changes.
                    viewModel.counterPartyModel.value = counterParty
                    viewModel.isEmptyState.value = true
                }
            }
            R.id.delete -> {
                // The list screen runs the delete check (the counterparty's contracts) on
                // isCountriesLoaded, as the detail screen does. With no network, a long toast is
                // shown instead of raising isCountriesLoaded.
                if (AppResources.isNetworkAvailable()) {
                    viewModel.isCountriesLoaded.value = true
                } else {
                    val message = AppResources.getString(R.string.error_no_data)
                    Toast.makeText(anchor.context.applicationContext, message, Toast.LENGTH_LONG).show()
                }
            }
            R.id.profile -> {
                if (ContractStatuses.isStatusFive(counterParty.status)) {
                    viewModel.isFormValid.value = true
                } else {
                    viewModel.counterPartyModel.value = counterParty
                    viewModel.isRefreshing.value = true
                }
            }
        }
        // Returns false for every item, so the click is reported as not consumed.
        return false
    }
}
