/*
 * Turns a status label into a success snackbar whose wording depends on the activity's contract
 * type code. The label is compared case-insensitively against seven status strings, and a nested
 * when then picks a note string resource: codes 1, 2 and 3 get type-specific wording and code 4
 * gets the generic note. A null label, an unmatched label or a code outside 1 to 4 shows nothing.
 */
package app.contract.detail2

import app.resources.AppResources
import app.ui3.UiUtils
import com.zoho.contract.R
import com.zoho.contract.activity.ContractDetailActivity

class ContractTypeLabelResolver(private val activity: ContractDetailActivity): (String?) -> Unit {

    override fun invoke(label: String?) {
        if(label != null) {


            // The range is inclusive, so 4 passes the check and falls to the else branches below,
            // while 0 or 5 skip the when and yield null.
            val rangeTypeCode = (1..4)

            // typeCodeLabel is a string resource id or null. For example, label "accepted" with
            // code 2 gives note_quote_accepted, and with code 4 it gives note_accepted.
            val typeCodeLabel = if(activity.contractTypeCode != null && activity.contractTypeCode in rangeTypeCode) {
                when {
                    // The first four statuses are read through AppResources.getString and the last
                    // three through activity.getString, so each match depends on the string those
                    // sources return.
                    label.equals(AppResources.getString(R.string.Accepted), ignoreCase = true) -> {
                        when (activity.contractTypeCode) {
                            1 -> R.string.note_contract_accepted
                            2 -> R.string.note_quote_accepted
                            3 -> R.string.note_agreement_accepted
                            else -> R.string.note_accepted
                        }
                    }

                    label.equals(AppResources.getString(R.string.Completed), ignoreCase = true) -> {
                        when (activity.contractTypeCode) {
                            1 -> R.string.note_contract_completed
                            2 -> R.string.note_quote_completed
                            3 -> R.string.note_agreement_completed
                            else -> R.string.note_completed
                        }
                    }

                    label.equals(AppResources.getString(R.string.Approved), ignoreCase = true) -> {
                        when (activity.contractTypeCode) {
                            1 -> R.string.note_contract_approved
                            2 -> R.string.note_quote_approved
                            3 -> R.string.note_agreement_approved
                            else -> R.string.note_approved
                        }
                    }

                    label.equals(AppResources.getString(R.string.Expired), ignoreCase = true) -> {
                        when (activity.contractTypeCode) {
                            1 -> R.string.note_contract_expired
                            2 -> R.string.note_quote_expired
                            3 -> R.string.note_agreement_expired
                            else -> R.string.note_expired
                        }
                    }

                    label.equals(activity.getString(R.string.Voided), ignoreCase = true) -> {
                        when (activity.contractTypeCode) {
                            1 -> R.string.note_contract_void
                            2 -> R.string.note_quote_void
                            3 -> R.string.note_agreement_void
                            else -> R.string.note_void
                        }
                    }

                    // For rejected, codes 1 and 3 share the contract wording and there is no
                    // agreement variant; sent for signature below does the same.
                    label.equals(activity.getString(R.string.Rejected), ignoreCase = true) -> {
                        when (activity.contractTypeCode) {
                            1, 3 -> R.string.note_contract_rejected
                            2 -> R.string.note_quote_rejected
                            else -> R.string.note_rejected
                        }
                    }

                    label.equals(activity.getString(R.string.Sent_for_Signature), ignoreCase = true) -> {
                        when (activity.contractTypeCode) {
                            1, 3 -> R.string.note_contract_sent_for_signature
                            2 -> R.string.note_quote_sent_for_signature
                            else -> R.string.note_sent_for_signature
                        }
                    }

                    else -> null
                }
            }
            else null

            // A null id means the label or type code matched nothing, so no snackbar is shown.
            if(typeCodeLabel != null) {
                UiUtils.showSnackbar(
                    activity.dataBinding.detailLayout,
                    activity.getString(typeCodeLabel),
                    activity,
                    R.color.successSnackBarColor
                )
            }

        }
    }
}
