/*
 * Writes an approval response as Gson JSON into the counterparty view model's approvalJson; each
 * kind does the same.
 */
package app.counterparties

import com.google.gson.Gson
import com.zoho.contract.model.contractapprovalworkflowdata.ContractApprovalResponse
import viewmodel.CounterPartyViewModel

class ErrorOrApprovalHandler(val target: Any, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        when (this.kind) {
            else -> (target as CounterPartyViewModel).approvalJson.k(Gson().toJson(p0 as ContractApprovalResponse?))
        }
    }
}
