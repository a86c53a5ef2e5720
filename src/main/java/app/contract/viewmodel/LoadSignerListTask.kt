/*
 * Loads a template's signers for a contract and splits them into the view model's organization,
 * counterparty and representative lists. Interparty signers go to the organization or counterparty
 * list by isOrgUser, and third-party signers become representatives. Every email's signer id is
 * cached along the way. An error or network error only clears the adding-counterparty flag, and
 * other results are ignored.
 */
package app.contract.viewmodel

import com.zoho.common.errorhandler.ApiResponse
import com.zoho.contract.model.signatureuserlistdata.SignatureUserListResponse
import com.zoho.contract.viewmodel.AddOrEditSignersList
import com.zoho.contract.viewmodel.MappedSigners

internal suspend fun SignersViewModel.loadSignerList(
    templateId: String,
    contractIdMatch: String
) {
    val result = signApiRepo.fetchDocumentStatus(templateId, contractIdMatch)
    when (result) {
        is ApiResponse.Error -> {
            _isAddingCounterparty.value = false
        }
        is ApiResponse.NetworkError -> {
            _isAddingCounterparty.value = false
        }
        is ApiResponse.Success -> {
            val signList = result.data as SignatureUserListResponse
            val orgValues = ArrayList<AddOrEditSignersList>()
            val counterPartyValues = ArrayList<AddOrEditSignersList>()
            val representativeValues = ArrayList<AddOrEditSignersList>()
            // Grouping is on when any signer in any entry has an order above zero; if every order
            // is 0, it stays off.
            val isGrouped = signList.signers.any {
                it.interpartySigners.any { it.order > 0 } ||
                    it.thirdpartySigners.any { it.order > 0 }
            }
            _groupingEnabled.value = isGrouped
            groupingEnabled = isGrouped
            for (j in signList.signers) {
                for (p in j.interpartySigners) {
                    // Maps each email to its signer id; a repeated email keeps the last id seen.
                    counterpartyGroupCache[p.emailId] = p.id
                    // True only when every action type is 1, 2, 3 or 6; a signer with no actions
                    // also counts, since all on an empty list is true.
                    val hasReadOnlyAction = p.actions.all {
                        it.type in listOf(1, 2, 3, 6)
                    }
                    val item = AddOrEditSignersList(
                        p.zuid,
                        p.displayName,
                        p.emailId,
                        p.id,
                        p.signerId,
                        group = p.order,
                        isUserEnabled = hasReadOnlyAction,
                        originalId = p.id
                    )
                    if (p.isOrgUser) orgValues.add(item) else counterPartyValues.add(item)
                }
                for (p in j.thirdpartySigners) {
                    counterpartyGroupCache[p.emailId] = p.id
                    val hasReadOnlyAction = p.actions.all { action ->
                        action.type in listOf(1, 2, 3, 6)
                    }
                    // Third-party signers have no zuid, so null is passed first.
                    val item = AddOrEditSignersList(
                        null,
                        name = p.displayName,
                        emailId = p.emailId,
                        id = p.id,
                        signerId = p.signerId,
                        group = p.order,
                        isUserEnabled = hasReadOnlyAction,
                        originalId = p.id
                    )
                    representativeValues.add(item)
                }
            }
            // Receives the lists as they were before this load, and is called again below with the
            // new ones.
            snapshotSigners(_interpartySigners.value, _thirdpartySigners.value, _representatives.value)
            val mapped = MappedSigners(orgValues, counterPartyValues, representativeValues)
            _interpartySigners.value = mapped.orgSigners
            _thirdpartySigners.value = mapped.counterpartySigners
            _representatives.value = mapped.representativeSigners
            snapshotSigners(_interpartySigners.value, _thirdpartySigners.value, _representatives.value)
            // The flag is cleared only after all three lists are set.
            _isAddingCounterparty.value = false
        }
        else -> {}
    }
}
