/*
 * Handles taps on the counterparty form's save control, where the label on the binding's text view
 * decides between adding a new counterparty and updating an existing one. When the network is
 * available and the form validates, it builds a payload from the form widgets, shows the progress
 * bar and launches the add or update call in the view model's scope. No request is launched when
 * the activity has no view model.
 */
package app.contacts.activity

import android.view.View
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.counterparty.addCounterParty
import app.counterparty.UpdateCounterpartyRequest
import app.resources.AppResources
import util.StringUtils
import com.zoho.common.model.addcounterpartypayload.AddCounterpartyPayloadData
import com.zoho.common.model.addcounterpartypayload.UpdateCounterPartyDetails
import com.zoho.counterparties.R
import com.zoho.counterparties.activity.AddCounterPartyActivity
import kotlinx.coroutines.launch

/**
 * actionType 0 requires host to be an AddCounterPartyActivity (the save button); a mismatched host
 * throws ClassCastException. Other action types do nothing.
 */
class CounterpartyActionListener(
    private val host: Any,
    private val actionType: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (actionType) {
            0 -> {
                val activity = host as AddCounterPartyActivity
                val binding = activity.binding
                // The label is compared with the localized add and update strings below; any other
                // label falls through to the branch that only re-enables the control.
                val text = binding.text.text.toString()

                if (AppResources.isNetworkAvailable()) {
                    // The control is disabled before the mode check. The add branch never
                    // re-enables it here, while every other branch below does.
                    binding.text.isEnabled = false

                    val users = activity.addedUsers

                    // Because && short-circuits, validateForm is called only once the label
                    // matches. For an update label it is called in the second condition instead.
                    if (text == activity.getString(R.string.add) && activity.validateForm()) {
                        // The state value comes from currencyDropdown when layoutCpState is
                        // visible, otherwise from layoutCpStateSpinner's selected API data when
                        // that is visible, and is otherwise empty. For example, a visible spinner
                        // with no selection gives "".
                        val priority = if (binding.layoutCpState.visibility == View.VISIBLE) {
                            binding.currencyDropdown.text.toString()
                        } else if (binding.layoutCpStateSpinner.visibility == View.VISIBLE) {
                            binding.layoutCpStateSpinner.selectedApiData?.toString() ?: ""
                        } else {
                            ""
                        }

                        // The optional fields pass through StringUtils.nullIfBlank, while the
                        // first field, the type's API data and the user list go in unfiltered.
                        val data = AddCounterpartyPayloadData(
                            binding.accountDropdown.text.toString(),
                            binding.layoutCpType.selectedApiData.toString(),
                            StringUtils.nullIfBlank(binding.regionSpinner.selectedApiData?.toString() ?: ""),
                            StringUtils.nullIfBlank(binding.statusDropdown.text.toString()),
                            StringUtils.nullIfBlank(binding.typeDropdown.text.toString()),
                            StringUtils.nullIfBlank(priority),
                            StringUtils.nullIfBlank(binding.methodDropdown.text.toString()),
                            StringUtils.nullIfBlank(binding.paymentDropdown.text.toString()),
                            users,
                            StringUtils.nullIfBlank(binding.categoryDropdown.text.toString())
                        )

                        binding.progressBar.visibility = View.VISIBLE
                        val viewModel = activity.viewModel
                        if (viewModel != null) {
                            // The add runs as a coroutine, so onClick returns at once; this
                            // listener never hides the progress bar again.
                            viewModel.viewModelScope.launch { addCounterParty(viewModel, data) }
                        }

                    } else if (text == activity.getString(R.string.update) && activity.validateForm()) {
                        val priority = if (binding.layoutCpState.visibility == View.VISIBLE) {
                            binding.currencyDropdown.text.toString()
                        } else if (binding.layoutCpStateSpinner.visibility == View.VISIBLE) {
                            binding.layoutCpStateSpinner.selectedApiData?.toString() ?: ""
                        } else {
                            ""
                        }

                        // In the update payload, users is always included, unlike the compared
                        // fields. Since the comparisons use !=, a stored value of null against an
                        // empty widget still counts as a change, so "" is sent.
                        binding.progressBar.visibility = View.VISIBLE

                        // Only fields that differ from the saved values are sent
                        val updatedData = UpdateCounterPartyDetails(
                            if (activity.name != binding.accountDropdown.text.toString())
                                binding.accountDropdown.text.toString() else null,
                            if (activity.typeApiName != binding.layoutCpType.selectedApiData)
                                binding.layoutCpType.selectedApiData else null,
                            if (activity.countryApiName != binding.regionSpinner.selectedApiData)
                                binding.regionSpinner.selectedApiData else null,
                            if (activity.address != binding.statusDropdown.text.toString())
                                binding.statusDropdown.text.toString() else null,
                            if (activity.city != binding.typeDropdown.text.toString())
                                binding.typeDropdown.text.toString() else null,
                            if (activity.state != priority) priority else null,
                            if (activity.zipCode != binding.methodDropdown.text.toString())
                                binding.methodDropdown.text.toString() else null,
                            if (activity.website != binding.paymentDropdown.text.toString())
                                binding.paymentDropdown.text.toString() else null,
                            users,
                            if (activity.building != binding.categoryDropdown.text.toString())
                                binding.categoryDropdown.text.toString() else null
                        )

                        val viewModel = activity.viewModel
                        if (viewModel != null) {
                            viewModel.viewModelScope.launch {
                                // The request object is built with the view model, the activity's
                                // cpApiName and the diff, then invoked at once inside the
                                // coroutine.
                                UpdateCounterpartyRequest(
                                    viewModel,
                                    activity.cpApiName,
                                    updatedData
                                )()
                            }
                        }

                        // The control is re-enabled right after the launch, before the update
                        // coroutine has finished.
                        binding.text.isEnabled = true
                    } else {
                        binding.text.isEnabled = true
                    }
                } else {
                    // When offline, nothing is built or sent, and a long toast is shown using the
                    // application context.
                    binding.text.isEnabled = true
                    val msg = activity.getString(R.string.no_internet)
                    Toast.makeText(activity.applicationContext, msg, Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
