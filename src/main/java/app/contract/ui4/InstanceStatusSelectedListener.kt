/*
 * Handles a status picked in a due-history instance row's spinner. When online and the pick
 * differs from the adapter's selectedPosition, it either shows the pricing restriction sheet and
 * rolls the spinner back, or builds a JSON status payload for the instance. In the second case it
 * launches ObligationStatusUpdateHandler in the detail view model's scope and records the new
 * position.
 */
package app.contract.ui4

import android.view.View
import android.widget.AdapterView
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.contract.viewmodel.ObligationStatusUpdateHandler
import app.resources.AppResources
import com.zoho.contract.fragment.contractdetail.DueHistoryRecurringObligationFragment
import com.zoho.contract.model.obligationdata.Instance
import contract.status.ContractStatuses
import com.google.gson.JsonObject
import kotlinx.coroutines.launch

class InstanceStatusSelectedListener(val holder: DueHistoryInstanceAdapter.InstanceViewHolder, val owner: DueHistoryInstanceAdapter, val instance: Instance) : AdapterView.OnItemSelectedListener {

		override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
			// suppressSelection skips a single programmatic selection. It is cleared by the call
			// that skips, so only the next event is ignored.
			if (! holder.suppressSelection) {
				if (AppResources.isNetworkAvailable()) {
					if (owner.selectedPosition != position) {
						if (ContractStatuses.isStatusFive(owner.pendingPosition)) {
							owner.onShowPricingRestrictionSheet.invoke()
							holder.suppressSelection = true
							// This setSelection calls back into onItemSelected, so the flag must
							// be set before it.
							holder.binding.spinner.setSelection(owner.selectedPosition)
							return
						} else {
							val obligationId: String = instance.id
							val obligationView: DueHistoryRecurringObligationFragment = owner.listener
							val data: JsonObject = JsonObject()
							// Positions map to status codes as 0 to 11, 1 to 12 and 2 to 14; any
							// other position leaves data empty, and it is still sent.
							when (position) {
								0 -> {
									data.addProperty("status", 11)
									data.addProperty("instanceId", obligationId)
								}

								1 -> {
									data.addProperty("status", 12)
									data.addProperty("instanceId", obligationId)
								}

								2 -> {
									data.addProperty("status", 14)
									data.addProperty("instanceId", obligationId)
								}
							}
							val contractDetailViewModel = obligationView.viewModel
							contractDetailViewModel.viewModelScope.launch {
								ObligationStatusUpdateHandler(contractDetailViewModel, data).invoke()
							}
							// selectedPosition changes as soon as the update is launched, without
							// waiting for it to finish.
							owner.selectedPosition = position
						}
					} else {
						// Picking the current position again still shows the restriction sheet
						// while the restriction applies.
						if (ContractStatuses.isStatusFive(owner.pendingPosition)) {
							owner.onShowPricingRestrictionSheet.invoke()
						}
					}
				} else {
					// When offline nothing is sent and only a toast is shown.
					val string = AppResources.getString(R.string.no_internet_message)
					Toast.makeText(holder.context, string, Toast.LENGTH_LONG).show()
				}
			}
			holder.suppressSelection = false
		}

		override fun onNothingSelected(parent: AdapterView<*>?) {
		}
	}
