/*
 * Callback that acts only when the constructor flag is exactly true and the message is non-null;
 * it then picks a body text from the message and the contract category and shows it in an info
 * dialog titled with the submitted-for-review string. A null or false flag, or a null message,
 * does nothing.
 */
package app.contract.detail2

import android.os.Bundle
import app.dialog.InfoDialogFragment
import app.dialog.DialogData
import com.zoho.contract.R
import com.zoho.contract.activity.ContractDetailActivity
import contract.status.ContractStatuses

// Shows an info dialog for the given message when the flag is set
class ContractDetailMessageHandler(
    private val contractDetailActivity: ContractDetailActivity,
    private val newFlag: Boolean?
) : (String?) -> Unit {
    override fun invoke(msg: String?) {
        if (newFlag == true) {
            val title = contractDetailActivity.getString(R.string.submitted_for_review)
            if (msg != null) {
                // The four listed strings share one pair of bodies and every other message gets
                // the second pair; in each pair an account-owner category gets a fixed text, and
                // any other category gets a text formatted with the activity's amendment key.
                val message = when {
                    // Matching is exact equality with the resolved resource text, so a message
                    // must equal the localized string exactly to take this branch.
                    msg == contractDetailActivity.getString(R.string.myapproval3) ||
                            msg == contractDetailActivity.getString(R.string.myapproval) ||
                            msg == contractDetailActivity.getString(R.string.amendmentapprovalsubmittedsuccessalert) ||
                            msg == contractDetailActivity.getString(R.string.cfupdatinginprogress) -> {
                        if (ContractStatuses.isAccountOwner(contractDetailActivity.contractCategory))
                            contractDetailActivity.getString(R.string.contractcreationbody)
                        else
                            contractDetailActivity.getString(R.string.contractsubmitdialogmessage, contractDetailActivity.amendmentKey)
                    }
                    else -> {
                        if (ContractStatuses.isAccountOwner(contractDetailActivity.contractCategory))
                            contractDetailActivity.getString(R.string.submitforapprovaldialogmessage1)
                        else
                            contractDetailActivity.getString(R.string.amendmentsubmitforapprovalalert, contractDetailActivity.amendmentKey)
                    }
                }

                val dialogData = DialogData(title, message)
                val fragment = InfoDialogFragment()
                // The Bundle stays empty; the dialog content travels only through the dialogData
                // property, not through the arguments.
                val args = Bundle()
                fragment.dialogData = dialogData
                fragment.arguments = args
                fragment.show(contractDetailActivity.supportFragmentManager, fragment.tag)
            }
        }
    }
}
