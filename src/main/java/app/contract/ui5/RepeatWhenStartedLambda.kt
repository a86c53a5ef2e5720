/*
 * Shows a snackbar whenever either of two view model flags becomes true, while the lifecycle is at
 * least STARTED; collection is cancelled below that state and starts again on the next start.
 */
package app.contract.ui5

import androidx.compose.material.SnackbarHostState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.contract.detail.RecurringViewModel
import app.resources.AppResources
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class RepeatWhenStartedLambda(
    val lifecycle: Lifecycle,
    val viewModel: RecurringViewModel,
    val sink: SnackbarHostState
) {
    suspend operator fun invoke() {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                // Each flag is collected in its own coroutine.
                viewModel.primaryMessageVisible.collectLatest { visible ->
                    if (visible) {
                        // showSnackbar suspends until the snackbar goes away, and collectLatest
                        // cancels that wait if the flag emits again first.
                        sink.showSnackbar(AppResources.getString(2131953340))
                    }
                }
            }
            // collectLatest does not return while its flow is active, so collecting both flags in
            // one coroutine would never reach the second.
            launch {
                viewModel.secondaryMessageVisible.collectLatest { visible ->
                    if (visible) {
                        sink.showSnackbar(AppResources.getString(2131952063))
                    }
                }
            }
        }
    }
}
