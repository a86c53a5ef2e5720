/*
 * Reads the organization API name from the first contract's counterparty, which is null when the
 * list is null or empty. It then runs a CounterPartyTypeLoader with that name in the view model's
 * scope and returns without waiting for it.
 */
package app.approvals.ui

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import com.zoho.contract.contractactivity.model.approvalactivity.approvalcontractresponse.Contract
import app.contract.detail.ContractApprovalViewModel
import app.contract.detail.CounterPartyTypeLoader
import kotlinx.coroutines.launch

suspend fun LoadOrganizationNameEffect(vm: ContractApprovalViewModel, response: State<List<Contract>?>) {
    val organizationApiName = response.value?.firstOrNull()?.counterParty?.organizationApiName
    vm.viewModelScope.launch {
        CounterPartyTypeLoader(vm, organizationApiName)()
    }
}
