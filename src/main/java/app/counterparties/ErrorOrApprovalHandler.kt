package app.counterparties

import android.widget.Toast
import com.google.gson.Gson
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder
import com.zoho.contract.model.contractapprovalworkflowdata.ContractApprovalResponse
import viewmodel.CounterPartyViewModel

class ErrorOrApprovalHandler(val target: Any, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        when (this.kind) {
            0 -> {
                val errorScreenDataHolder = p0 as ErrorScreenDataHolder?
                if (errorScreenDataHolder != null && !errorScreenDataHolder.showScreen) {
                    val errorMessage = errorScreenDataHolder.errorDetails?.errorMessage
                    if (errorMessage != null && errorMessage.length != 0) {
                        val context = (target as PlanFragment).requireContext()
                        // The duration 1 is Toast.LENGTH_LONG.
                        Toast.makeText(context.applicationContext, errorMessage, 1).show()
                    }
                }
            }
            else -> (target as CounterPartyViewModel).approvalJson.k(Gson().toJson(p0 as ContractApprovalResponse?))
        }
    }
}
