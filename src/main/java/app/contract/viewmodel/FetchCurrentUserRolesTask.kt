/*
 * Loads the current user's roles on a contract and drives the view model's state from them. Role
 * API names go into userRoles, a collaborator's permission code on a draft picks roleLabel, and
 * role checks can hide the bottom bar. The roles are then saved to shared preferences as JSON.
 * Depending on those roles and on appDataModule's stored role, coroutines then fetch the
 * counterparty type, approvals and sign activity, and each runs without being awaited.
 */
package app.contract.viewmodel

import com.google.gson.Gson
import androidx.lifecycle.viewModelScope
import app.resources.AppResources
import app.resources.SharedPrefsUtils
import com.zoho.common.errorhandler.ApiResponse
import com.zoho.contract.model.contractcurrentuser.ContractCurrentUserData
import contract.status.ContractStatuses
import kotlinx.coroutines.launch

internal suspend fun ContractViewModel2.fetchCurrentUserRoles(contractId: String, organizationId: String) {
    when (val response = apiRepo.fetchCredentials2(contractId, organizationId)) {
        is ApiResponse.Success -> {
            val data = response.data as ContractCurrentUserData
            userRoles.clear()
            // Only the first current-user entry is read; with no roles, userRoles becomes a new
            // empty list and the bottom bar is hidden.
            if (data.currentcontractuser[0].roles.isNotEmpty()) {
                val rolesCount = data.currentcontractuser[0].roles.size
                for (i in 0 until rolesCount) {
                    userRoles.add(data.currentcontractuser[0].roles[i].apiName)
                }
            } else {
                userRoles = arrayListOf()
                bottomBarVisible.value = false
            }
            // Holds one boolean per role across all users, so contains(true) below means at least
            // one role is collaborator.
            val roleList = data.currentcontractuser.flatMap {
                it.roles.map { role -> role.apiName == "collaborator" }
            }
            val permissionList = data.currentcontractuser.flatMap {
                it.roles.filter { role -> role.apiName == "collaborator" }
                    .map { role -> role.permissions }
            }
            if (roleList.contains(true) && ContractStatuses.isDraft(stageApiName)) {
                hasLoadedFlag.value = true
                // permissionList[0] is the first collaborator role's permissions, for example 11
                // gives "Comment & Fill Fields"; any other code clears hasLoadedFlag and sets an
                // empty label.
                roleLabel.value = when (permissionList[0]) {
                    1 -> "View only"
                    3 -> "Comment only"
                    11 -> "Comment & Fill Fields"
                    9 -> "Fill Fields only"
                    else -> {
                        hasLoadedFlag.value = false
                        ""
                    }
                }
            }
            viewModelScope.launch {
                ReloadOnConnectCoroutine(this@fetchCurrentUserRoles).run()
            }
            progressVisible.value = true
            // The owner's stage action shows once the roles are known.
            updateActionButtons()
            // A user who is not a contract owner loses the bottom bar if they are an approver or a
            // delegated approver; otherwise the bar keeps its current state.
            if (!ContractStatuses.hasContractOwnerRole(userRoles)) {
                if (ContractStatuses.hasApproverRole(userRoles)) {
                    bottomBarVisible.value = false
                } else {
                    if (userRoles.size > 0) {
                        if (userRoles.contains("delegatedApprover")) {
                            bottomBarVisible.value = false
                        }
                    }
                }
            }
            // The pref is first blanked and then overwritten with the role names as a JSON array,
            // for example ["approver"].
            SharedPrefsUtils.putPref(appDataModule.userDetailPrefs, "user", "")
            val userRolesString = Gson().toJson(userRoles)
            SharedPrefsUtils.putPref(appDataModule.userDetailPrefs, "user", userRolesString)
            val role = appDataModule.getRole()
            if (ContractStatuses.isAccountOwner(role) || ContractStatuses.isAdmin(role) || ContractStatuses.isContractOwner(role)) {
                // The counterparty type is fetched only while draftText is null or empty; a null
                // counterpartyApiName becomes an empty label.
                if (draftText.value.isNullOrEmpty()) {
                    val label = counterpartyApiName ?: ""
                    viewModelScope.launch {
                        fetchCounterpartyType(label)
                    }
                }
                if (userRoles.contains("approver") || userRoles.contains("contract-owner")) {
                    // This is true unless the user holds both the obligation-owner and
                    // collaborator roles.
                    if (!ContractStatuses.hasObligationOwnerRole(userRoles) || !ContractStatuses.hasCollaboratorRole(userRoles)) {
                        // Approvers and contract owners see the amendment's approval cycles;
                        // they also give the approver's tabs their approval status.
                        viewModelScope.launch {
                            ApprovalFetchAction(contractId, amendmentId)
                        }
                    }
                }
            }
            // Read now, so the coroutine gets the ids as they are at this point.
            val id = this@fetchCurrentUserRoles.contractId
            val idAtmendment = this@fetchCurrentUserRoles.amendmentId
            // Sign activity is refreshed only when userRoles includes the contract-owner role.
            if (ContractStatuses.hasContractOwnerRole(userRoles)) {
                viewModelScope.launch {
                    SignActivityUpdater(this@fetchCurrentUserRoles, id, idAtmendment).run()
                }
            }
        }
        is ApiResponse.Error -> showApiError(response)
        else -> AppResources.getString(R.string.something_went_wrong)
    }
}
