/*
 * Handles a name picked from a list. While loading, it only makes the recurring view visible.
 * Otherwise it records the name and, if the name maps to an id, asks the view model to update the
 * status.
 */
package app.contract.ui5

import androidx.compose.runtime.MutableState
import com.zoho.common.model.ActivityItemModel
import app.contract.detail.RecurringViewModel

internal class ContractActivitySelectionHandler(
    private val viewModel: RecurringViewModel,
    private val idByName: Map<String, Int>,
    private val activityItem: ActivityItemModel?,
    private val isLoading: MutableState<Boolean>,
    private val selectedName: MutableState<String>
) : (String) -> Unit {
    override fun invoke(name: String) {
        if (isLoading.value) {
            viewModel.isRecurringVisible.value = true
        } else {
            selectedName.value = name
            // A name missing from idByName stays selected but triggers no update.
            idByName[selectedName.value]?.let {
                selectedName.value = name
                viewModel.updateStatus(
                    activityItem?.contract?.apiName,
                    it,
                    activityItem?.apiName,
                    activityItem?.instances?.firstOrNull()?.id
                )
            }
        }
    }
}
