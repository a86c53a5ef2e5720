/*
 * Callback whose behaviour is fixed at construction by the kind code. With kind 0 the target is
 * cast to the detail activity, and the incoming code selects a title and message shown in a
 * ConfirmDialogFragment2. With any other kind the target is cast to a Compose MutableState and
 * receives the code as its value. In that path a null code throws at the non-null assertion. A
 * target of the wrong class throws ClassCastException at the cast.
 */
package app.contract.detail2

import androidx.compose.runtime.MutableState
import app.contract.ui.ConfirmDialogFragment2
import com.zoho.contract.R
import com.zoho.contract.activity.ContractDetailActivity
import contract.status.ContractStatuses

// Kind 0 shows a dialog for a status code; any other kind stores the value in a state holder
class ContractDetailStatusHandler(
    private val target: Any,
    private val kindcode: Int
) : (String?) -> Unit {
    override fun invoke(code: String?) {
        when (kindcode) {
            0 -> {
                val contractDetailActivity = target as ContractDetailActivity
                var title: String
                var message: String
                // Only the 5022 branch sets this; it is passed as the third argument of the
                // dialog.
                var isSuperDOCPatial = false

                // Codes are compared as strings, so a null or unlisted code falls to the else
                // branch.
                when (code) {
                    "8018", "8019", "8071", "8017", "8016", "8013", "8031" -> {
                        title = contractDetailActivity.getString(R.string.approvalfailed)
                        // Branches that check isAccountOwner give account-owner categories a
                        // contract text and others an amendment text; in the 8021 branch the
                        // amendment text is also formatted with the amendment key.
                        message = if (ContractStatuses.isAccountOwner(contractDetailActivity.contractCategory)) {
                            contractDetailActivity.getString(R.string.contractunknownerror)
                        } else {
                            contractDetailActivity.getString(R.string.amendmentunknownerror1)
                        }
                    }

                    "5022" -> {
                        title = contractDetailActivity.getString(R.string.approvalfailed)
                        message = contractDetailActivity.getString(R.string.amendmenttimeout)
                        isSuperDOCPatial = true
                    }

                    "8088" -> {
                        title = contractDetailActivity.getString(R.string.approvalprogress)
                        message = contractDetailActivity.getString(R.string.temporarydialogmessage)
                    }

                    "8021" -> {
                        title = contractDetailActivity.getString(R.string.approvalupdate)
                        message = if (ContractStatuses.isAccountOwner(contractDetailActivity.contractCategory)) {
                            contractDetailActivity.getString(R.string.myamendmentnoeditormessage)
                        } else {
                            contractDetailActivity.getString(
                                R.string.myamendmentupdatedocument,
                                contractDetailActivity.amendmentKey
                            )
                        }
                    }

                    "8010", "8011", "8014", "8040" -> {
                        title = contractDetailActivity.getString(R.string.approvalfailed)
                        message = contractDetailActivity.getString(R.string.myapprovalcancellationerror)
                    }

                    "8034" -> {
                        title = contractDetailActivity.getString(R.string.approvalfailed)
                        message = if (ContractStatuses.isAccountOwner(contractDetailActivity.contractCategory)) {
                            contractDetailActivity.getString(R.string.contractdraftmodeerror)
                        } else {
                            contractDetailActivity.getString(R.string.draftalertmessage)
                        }
                    }

                    else -> {
                        title = contractDetailActivity.getString(R.string.unabletocomplete)
                        // Unlike the other branches, this message is a literal English string
                        // rather than a resource, so it is not localized.
                        message = "Sorry, unable to complete your action due to an unknown error. Please try again."
                    }
                }

                // The fragment's tag is still null before show, so the dialog is added without a
                // tag.
                val fragment = ConfirmDialogFragment2(title, message, isSuperDOCPatial)
                fragment.show(contractDetailActivity.supportFragmentManager, fragment.tag)
            }

            else -> {
                (target as MutableState<String>).value = code!!
            }
        }
    }
}
