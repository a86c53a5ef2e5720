/*
 * Watches the shared invalidAuthCode flag for the main activity. collectFlags suspends while
 * collecting it. Each true value logs the user out through the activity's view model, starts
 * NetworkSyncLambda in that view model's scope and resets the flag.
 */
package app.contracts.callbacks

import androidx.lifecycle.viewModelScope
import auth.session2.AuthState
import app.dashboard.DashboardViewModel
import app.dashboard.NetworkSyncLambda
import com.zoho.contracts.activity.MainActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class MainActivityFlagCollector(private val activity: MainActivity) {
    class DismissFlagCollector(private val activity: MainActivity) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // The cast throws on a null or non-Boolean value.
            if (value as Boolean) {
                val viewModel: DashboardViewModel?
                viewModel = activity.viewModel

                if (viewModel != null) {
                    viewModel.iamManager.logOut()

                    viewModel.viewModelScope.launch(
                        block = NetworkSyncLambda(viewModel, null)
                    )
                }

                // The reset runs even when there is no view model, and the false it emits is
                // skipped by the check above.
                AuthState.invalidAuthCode.value = false
            }
        }
    }

    suspend fun collectFlags() {
        AuthState.invalidAuthCode.collect(DismissFlagCollector(activity))
    }
}
