/*
 * Handles the current-user result: when no role is cached yet, the first user's role is stored in
 * the shared reference, the app data and the status message, then the overview (launched in the
 * view-model scope) loads for account owners and the feature details load for everyone else. When
 * a role is already cached, loading happens only while the owner is not yet initialized.
 */
package app.chart.setup

import androidx.lifecycle.viewModelScope
import com.zoho.common.model.UserListModel
import contract.status.ContractStatuses
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class CurrentUserCallback(
    private val roleRef: Ref.ObjectRef<Any?>,
    private val owner: ContractsFragment
) : Function1<UserListModel?, Unit> {

    override fun invoke(userListModel: UserListModel?) {
        when {
            // No current user: the dashboard shows the activity's error screen
            userListModel == null || userListModel.currentuser.isEmpty() -> {
                owner.contractsViewModel.errorScreen.value = owner.activityViewModel.errorScreen.value
            }

            // Reached only with a non-null model and a non-empty user list, so index 0 exists.
            roleRef.element == null || roleRef.element == "" -> {
                owner.contractsViewModel.appData.setRole(userListModel.currentuser[0].roleApiName)
                roleRef.element = userListModel.currentuser[0].roleApiName
                owner.contractsViewModel.statusMessage.value = userListModel.currentuser[0].roleApiName

                if (ContractStatuses.isAccountOwner(roleRef.element as String)) {
                    owner.contractsViewModel.viewModelScope.launch {
                        owner.contractsViewModel.loadOverview()
                    }
                } else {
                    owner.contractsViewModel.loadFeatureDetails()
                }
                owner.isInitialized = true
            }

            else -> {
                // With a cached role, reloading is skipped once the owner is marked initialized,
                // so repeat callbacks do not load again.
                if (!owner.isInitialized) {
                    if (ContractStatuses.isAccountOwner(roleRef.element as String)) {
                        owner.contractsViewModel.viewModelScope.launch {
                            owner.contractsViewModel.loadOverview()
                        }
                    } else {
                        owner.contractsViewModel.loadFeatureDetails()
                    }
                }
                owner.isInitialized = true
            }
        }
    }
}
