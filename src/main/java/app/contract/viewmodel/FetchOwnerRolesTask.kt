/*
 * Sends the contract-owner, admin and account-owner list to apiRepo.refreshToken; success data
 * goes into ownedByFilter, and anything else is ignored.
 */
package app.contract.viewmodel

import com.zoho.common.errorhandler.ApiResponse

internal suspend fun ContractListViewModel.fetchOwnerRoles() =
    when (val response = apiRepo.refreshToken("[contract-owner,admin,account-owner]")) {
        is ApiResponse.Success -> {
            ownedByFilter?.value = response.data
        }
        else -> {
        }
    }
