/*
 * Handles a fragment result carrying approval hierarchy JSON. It parses the string into a
 * ContractApprovalResponse with Gson. It then stores the response on the owner activity's view
 * model and sets docsFlag to true.
 */
package app.contract.ui3

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.contract.activity.ContractDetailActivity
import com.zoho.contract.model.contractapprovalworkflowdata.ContractApprovalResponse

/**
 * owner must be a ContractDetailActivity. Any other type fails the cast.
 */
class ContactResultHandler (private val

owner: Any): FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // An empty bundle is ignored and leaves the view model untouched.
        if(result.size()>0) {
            (owner as ContractDetailActivity).viewModel.run {
                try {
                    // getString gives null for a missing key, and Gson parses a null string to
                    // null, so approvalResponse can end up null.
                    val apiResponse = result.getString("APPROVAL_HIERARCHY_DATA")
                    approvalResponse = Gson().fromJson<ContractApprovalResponse>(apiResponse, object : TypeToken<ContractApprovalResponse>() {}.type)
                    // docsFlag is set only when parsing succeeds, because an exception skips this
                    // line.
                    docsFlag.value = true
                } catch (e: Exception) {
                    // unparsable hierarchy data is ignored
                }
            }
        }
    }
}
