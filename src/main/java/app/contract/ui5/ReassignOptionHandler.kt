/*
 * Menu callback that compares the chosen text, ignoring case, with two strings. The first passes
 * true to isLoading.m and isRefreshing.m, hands a MenuOptionCoroutine to Lc.g_2.c and calls
 * onDone; the second sets selectedState to ComposeUpdater.Reassign; any other text does nothing.
 */
package app.contract.ui5

import app.contract.detail.MenuOptionCoroutine
import app.contract.detail.RecurringViewModel
import com.zoho.common.model.ActivityItemModel
import app.resources.AppResources

/**
 * Handles the option selected from the menu.
 */
class ReassignOptionHandler(
    val viewModel: RecurringViewModel?,
    val item: ActivityItemModel?,
    val onDone: () -> Unit,
    val selectedState: d0.u0_2<ComposeUpdater?>
) : (String) -> Unit {
    override fun invoke(selectedItem: String) {
        when {
            selectedItem.equals(AppResources.getString(2131952136), ignoreCase = true) -> {
                if (viewModel != null) {
                    // A null item gives the coroutine a null id.
                    val id = item?.apiName

                    viewModel.isLoading.m(null, true)
                    viewModel.isRefreshing.m(null, true)

                    Lc.g_2.c(
                        androidx.lifecycle.m0_2.a(viewModel),
                        null,
                        null,
                        MenuOptionCoroutine(viewModel, selectedItem, id, null),
                        3
                    )
                }

                // Runs even when viewModel is null, so this option always calls onDone.
                onDone()
            }

            selectedItem.equals(AppResources.getString(2131953079), ignoreCase = true) -> {
                selectedState.value = ComposeUpdater.Reassign
            }
        }
    }
}
