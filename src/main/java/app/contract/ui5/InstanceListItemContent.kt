/*
 * Lazy list item content that reads the instance at this item's index from the shared list state.
 * It passes that instance to showDueInstance together with the view model, the label and the
 * wrapped dismiss and id callbacks.
 */
package app.contract.ui5

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.contract.detail.RecurringViewModel
import com.zoho.common.model.Instance

class InstanceListItemContent(
    private val viewModel: RecurringViewModel,
    private val instances: MutableState<List<Instance>?>,
    private val label: String,
    private val onDismiss: () -> Unit,
    private val onIdSelected: (Int, String) -> Unit
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(lazyItemScope: LazyItemScope, i: Int) {
        val instances = instances.value
        // A null list gives a null instance rather than an error, but an index past the end of the
        // list still throws.
        val instance = instances?.get(i)
        val dismiss = remember(onDismiss) { { onDismiss() } }
        val idSelected = remember(onIdSelected) { IndexIdInvoker(onIdSelected) }
        showDueInstance(
            instance,
            viewModel,
            label,
            dismiss,
            idSelected,
        )
    }
}
