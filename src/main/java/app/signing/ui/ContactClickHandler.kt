/*
 * Click handler shared by two fragments, chosen by mode. Mode 0 on a FeaturePlanFragment opens the
 * add-contact screen through contactLauncher unless the counterparty status passes isStatusFive.
 * In that case it shows a plan-limit info dialog instead. Any other mode on an AssignFragment
 * checks the recipient email. If it is valid, the handler hides the keyboard, hands a
 * ForwardRequestModel to the fragment's callback and dismisses the sheet; otherwise it flags the
 * email field.
 */
package app.signing.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.R
import app.counterparties.FeaturePlanFragment
import app.dialog.DialogData
import app.dialog.InfoDialogFragment
import com.zoho.common.model.counterpartydetail.SingleCounterpartyResponse
import com.zoho.counterparties.activity.AddOrEditContactsActivity
import com.zoho.sign.sdk.editor.fragment.ForwardRequestModel
import com.zoho.sign.sdk.extension.hideKeyboardForFragment
import com.zoho.sign.sdk.extension.isValidEmail
import contract.status.ContractStatuses

class ContactClickHandler(private val owner: Fragment, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val fragment = owner as FeaturePlanFragment
                // The nullable cast lets a null counterparty through, giving a null status code to
                // isStatusFive.
                val statusCode =
                    (fragment.viewModel.singleCounterParty.value as SingleCounterpartyResponse?)?.status
                if (!ContractStatuses.isStatusFive(statusCode)) {
                    fragment.contactLauncher.launch(
                        Intent(
                            fragment.requireContext(),
                            AddOrEditContactsActivity::class.java
                        ).apply {
                            // The add-or-update extra carries the localized add-contact label,
                            // with the counterparty name and API name sent alongside.
                            putExtra(
                                "add or update key",
                                fragment.requireContext().getString(R.string.activity_add_contact)
                            )
                            putExtra("CPNAME", fragment.cpName)
                            putExtra("CPAPINAME", fragment.cpApiName)
                        })
                } else {
                    val title = fragment.getString(R.string.plan_limit_breach)
                    // Account owners get the generic message; anyone else gets the admin variant,
                    // which names accountOwner.
                    val message = if (ContractStatuses.isAccountOwner(fragment.planId)) {
                        fragment.getString(R.string.contact_plan_limit_dialog_content)
                    } else {
                        fragment.getString(
                            R.string.contact_plan_limit_dialog_content_admin, fragment.accountOwner
                        )
                    }
                    InfoDialogFragment().apply {
                        dialogData = DialogData(title, message)
                        arguments = Bundle()
                    }.run {
                        // Inside run the new fragment is the receiver, so tag is that fragment's
                        // own tag property.
                        show(fragment.childFragmentManager, tag)
                    }
                }
            }
            else -> {
                val fragment = owner as AssignFragment
                // Only the trimmed email is validated; the name and reason may be empty.
                if (isValidEmail(fragment.binding.assignRecipientMail.text.toString().trim())) {
                    fragment.hideKeyboardForFragment()
                    // When callback is null nothing is forwarded, but the sheet is still
                    // dismissed.
                    fragment.callback?.invoke(
                        ForwardRequestModel(
                            fragment.binding.assignRecipientName.text.toString()
                                .trim(),
                            fragment.binding.assignRecipientMail.text.toString()
                                .trim(),
                            fragment.binding.assignReason.text.toString().trim()
                        )
                    )
                    fragment.dismissSheet()
                } else {
                    // An invalid email keeps the sheet open and shows the error on the email
                    // container.
                    fragment.binding.assignRecipientMailContainer.error =
                        fragment.getString(R.string.invalid_email_entered)
                    fragment.binding.assignRecipientMailContainer.isErrorEnabled = true
                }
            }
        }
    }
}
