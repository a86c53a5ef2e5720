/*
 * Selection callback with two paths. While enabledFlag is set, it only makes the recurring view
 * visible and leaves selectedId untouched. Otherwise it stores the chosen id and asks the view
 * model for a status update.
 */
package app.contract.ui5

import androidx.compose.runtime.MutableState
import app.contract.detail.RecurringViewModel
import com.zoho.common.model.ActivityItemModel

class SelectedItemHandler(
    private val viewModel: RecurringViewModel,
    private val idMap: Map<String, Int>,
    private val activityItem: ActivityItemModel?,
    private val enabledFlag: MutableState<Boolean>,
    private val selectedId: MutableState<String>,
) : Function1<String, Unit> {
    override fun invoke(selected: String) {
        if (enabledFlag.value) {
            viewModel.isRecurringVisible.value = true
        } else {
            selectedId.value = selected
            // idMap maps the selection to a status code. An id with no entry is still stored, but
            // no update is sent.
            val orNull = idMap[selectedId.value]
            if (orNull != null) viewModel.updateStatus(
                contract = activityItem?.contract?.apiName,
                statusCode = orNull,
                selectedId = activityItem?.apiName,
                selectedLabelId = activityItem?.instances?.firstOrNull()?.id,
            )
        }
    }
}
