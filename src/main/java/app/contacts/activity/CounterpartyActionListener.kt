package app.contacts.activity

import android.view.View
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.counterparty.AddCounterPartyLambda
import app.counterparty.UpdateCounterpartyRequest
import app.resources.AppResources
import util.StringUtils
import com.google.android.material.datepicker.y_2
import com.zoho.common.model.addcounterpartypayload.AddCounterpartyPayloadData
import com.zoho.common.model.addcounterpartypayload.UpdateCounterPartyDetails
import com.zoho.counterparties.R
import com.zoho.counterparties.activity.AddCounterPartyActivity
import kotlinx.coroutines.launch

/**
 * actionType 0 requires host to be an AddCounterPartyActivity; any other value casts host to y_2.
 * A mismatched host throws ClassCastException.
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
                val text = binding.text.text.toString()

                if (AppResources.isNetworkAvailable()) {
                    // Disabled to block repeat taps. Every path below re-enables it except a
                    // launched add.
                    binding.text.isEnabled = false

                    val users = activity.addedUsers

                    // The branch is picked by comparing the button label with localized strings.
                    // validateInputs runs only when the label matches.
                    if (text == activity.getString(R.string.add) && activity.validateInputs()) {
                        // State comes from whichever state layout is visible. If neither is
                        // visible, the empty string becomes null through nullIfBlank.
                        val priority = if (binding.layoutCpState.visibility == View.VISIBLE) {
                            binding.currencyDropdown.text.toString()
                        } else if (binding.layoutCpStateSpinner.visibility == View.VISIBLE) {
                            binding.layoutCpStateSpinner.selectedApiData.toString()
                        } else {
                            ""
                        }

                        // Account and currency are sent as read. The optional fields pass through
                        // nullIfBlank.
                        val data = AddCounterpartyPayloadData(
                            binding.accountDropdown.text.toString(),
                            binding.currencyPicker.selectedApiData.toString(),
                            StringUtils.nullIfBlank(binding.regionSpinner.selectedApiData.toString()),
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
                        // No request is launched when viewModel is null.
                        if (viewModel != null) {
                            // Runs in viewModelScope, so the request outlives this click but is
                            // cancelled when the view model is cleared.
                            viewModel.viewModelScope.launch(block = AddCounterPartyLambda(viewModel, data))
                        }

                    } else if (text == activity.getString(R.string.update) && activity.validateInputs()) {
                        // Same state rule as the add path. Here the empty string is compared raw
                        // against savedState rather than turned into null.
                        val priority = if (binding.layoutCpState.visibility == View.VISIBLE) {
                            binding.currencyDropdown.text.toString()
                        } else if (binding.layoutCpStateSpinner.visibility == View.VISIBLE) {
                            binding.layoutCpStateSpinner.selectedApiData.toString()
                        } else {
                            ""
                        }

                        // users is sent even when unchanged. Currency and region compare
                        // selectedApiData objects, not their text. For example, an unchanged
                        // account "A" against saved "A" sends null.
                        binding.progressBar.visibility = View.VISIBLE

                        // Only fields that differ from the saved values are sent
                        val updatedData = UpdateCounterPartyDetails(
                            if (activity.savedAccount != binding.accountDropdown.text.toString())
                                binding.accountDropdown.text.toString() else null,
                            if (activity.savedCurrency != binding.currencyPicker.selectedApiData)
                                binding.currencyPicker.selectedApiData else null,
                            if (activity.savedRegion != binding.regionSpinner.selectedApiData)
                                binding.regionSpinner.selectedApiData else null,
                            if (activity.savedStatus != binding.statusDropdown.text.toString())
                                binding.statusDropdown.text.toString() else null,
                            if (activity.savedType != binding.typeDropdown.text.toString())
                                binding.typeDropdown.text.toString() else null,
                            if (activity.savedState != priority) priority else null,
                            if (activity.savedMethod != binding.methodDropdown.text.toString())
                                binding.methodDropdown.text.toString() else null,
                            if (activity.savedPayment != binding.paymentDropdown.text.toString())
                                binding.paymentDropdown.text.toString() else null,
                            users,
                            if (activity.savedCategory != binding.categoryDropdown.text.toString())
                                binding.categoryDropdown.text.toString() else null
                        )

                        val viewModel = activity.viewModel
                        if (viewModel != null) {
                            viewModel.viewModelScope.launch(
                                block = UpdateCounterpartyRequest(
                                    viewModel,
                                    activity.counterpartyName,
                                    updatedData
                                )
                            )
                        }

                        // Re-enabled right after the launch, before the request completes.
                        binding.text.isEnabled = true
                    } else {
                        binding.text.isEnabled = true
                    }
                } else {
                    binding.text.isEnabled = true
                    // Offline: nothing is sent, and only a toast is shown.
                    val msg = activity.getString(R.string.no_internet)
                    Toast.makeText(activity.applicationContext, msg, Toast.LENGTH_LONG).show()
                }
            }

            else -> {
                val picker = host as y_2
                picker.U.isEnabled = picker.p().I()
                picker.S.toggle()
                // 1 becomes 0, and any other value becomes 1.
                picker.H = if (picker.H == 1) 0 else 1
                picker.v(picker.S)
                picker.u()
                return
            }
        }
    }
}
