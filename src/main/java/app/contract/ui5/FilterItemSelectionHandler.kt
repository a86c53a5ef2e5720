/*
 * Turns a picked name into a callback. While loading, it only shows the recurring view. Otherwise
 * it stores the name and, if idByName knows it, passes the id and the instance's id to onResult.
 */
package app.contract.ui5

import androidx.compose.runtime.MutableState
import com.zoho.common.model.Instance
import app.contract.detail.RecurringViewModel

internal class FilterItemSelectionHandler(
    private val viewModel: RecurringViewModel,
    private val idByName: Map<String, Int>,
    private val onResult: (Int, String?) -> (Unit),
    private val instance: Instance,
    private val isLoading: MutableState<Boolean>,
    private val selectedName: MutableState<String>
) : (String) -> Unit {
    override fun invoke(name: String) {
        if (isLoading.value) {
            viewModel.isRecurringVisible.value = true
        } else {
            selectedName.value = name
            // An unknown name stays selected without any callback.
            idByName[selectedName.value]?.let {
                selectedName.value = name
                onResult(it, instance.id)
            }
        }
    }
}
