package app.contract.ui3

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.contract.activity.ContractDetailActivity
import com.zoho.contract.model.contractapprovalworkflowdata.ContractApprovalResponse

/**
 * owner must be a ContactInputSheet for activity results and a ContractDetailActivity for fragment
 * results. Any other type fails the cast.
 */
class ContactResultHandler (private val

owner: Any): ActivityResultCallback<ActivityResult>, FragmentResultListener {
    override fun onActivityResult(result: ActivityResult) {
        // A cancelled pick or a result with no data does nothing.
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            data?.let {
                // These keys must match the sender's extras exactly. A missing extra passes null
                // through.
                val name = it.getStringExtra("new contact name")
                val email = it.getStringExtra("new contact email")
                val phone = it.getStringExtra("new contact phone")
                val dialogFragment = AddCounterpartyDialogFragment()
                val bundle = Bundle()
                dialogFragment.initialName = name
                dialogFragment.initialEmail = email
                dialogFragment.initialCompany = null
                dialogFragment.initialPhone = phone
                // No company and no edit mode mean a new contact is added.
                dialogFragment.isEditMode = false
                dialogFragment.arguments = bundle
                dialogFragment.setCancelable(false)
                val fragment = owner as ContactInputSheet
                // The dialog is shown on the activity's manager so it survives the sheet being
                // dismissed next.
                dialogFragment.show(fragment.requireActivity().supportFragmentManager, dialogFragment.tag)
                fragment.dialog?.dismiss()
            }
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // An empty bundle is ignored.
        if(result.size()>0) {
            (owner as ContractDetailActivity).viewModel.run {
                try {
                    val apiResponse = result.getString("APPROVAL_HIERARCHY_DATA")
                    // Malformed JSON throws before the assignment, which leaves approvalResponse
                    // and docsFlag unchanged.
                    approvalResponse = Gson().fromJson<ContractApprovalResponse>(apiResponse, object : TypeToken<ContractApprovalResponse>() {}.type)
                    docsFlag.value = true
                } catch (e: Exception) {
                    // unparsable hierarchy data is ignored
                }
            }
        }
    }
}
