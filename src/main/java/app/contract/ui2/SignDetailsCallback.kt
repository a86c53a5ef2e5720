/*
 * Renders contract signing progress. For the signer list, it clears the body and shows an error
 * panel when the grouped signers response is missing or has no groups. Otherwise it builds one
 * expandable section per group, with a bound row per signer whose icons, colours and labels come
 * from that signer's actions. Delegation blocking and action-button visibility follow LiveData
 * observers registered on the fragment's view lifecycle, and signer rows also steer the fragment's
 * progress track, thumbnail and badge container. For a decline, it shows a success snackbar and
 * calls k(false) on the view model's quaveNorSuccess.
 */
package app.contract.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.contract.viewmodel.ContractViewModel2
import app.databinding.ContractFormBinding
import app.resources.AppResources
import app.ui3.UiUtils
import com.zoho.contract.R
import com.zoho.contract.activity.ContractDetailActivity
import com.zoho.contract.customcomponent.CustomExpandableComponent
import com.zoho.contract.model.signactivitycycle.GroupedSignersResponse
import com.zoho.contract.model.signactivitycycle.SignActionData
import contract.status.ContractStatuses

class SignDetailsCallback(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            // kind 0 fills the signer list of a SignatureFragment, any other kind handles a sign decline on ContractDetailActivity
            0 -> {
                val fragment = target as SignatureFragment
                // Each call rebuilds the whole list, so clearing first keeps repeated updates from
                // stacking duplicate sections.
                fragment.binding.bodyLayout.removeAllViews()
                val flowData = p1 as GroupedSignersResponse?
                val groups = flowData?.groupedSigners
                val signers = flowData
                // signers and flowData are the same object. A null response and a null or empty
                // group list both lead to the error panel.
                if (signers == null || groups.isNullOrEmpty()) {
                    fragment.binding.errorLayoutHolder.root.visibility = View.VISIBLE
                    fragment.binding.bodyLayout.visibility = View.GONE

                    with(fragment) {
                        binding.errorLayoutHolder.errorImage.setImageResource(R.drawable.bg_no_approval_details)
                        binding.errorLayoutHolder.errorTitle.text = getString(R.string.sign_error_one)
                        binding.errorLayoutHolder.errorMessage.text = getString(R.string.sign_error_two)
                        binding.iconImage.visibility = View.GONE
                    }
                } else {
                    fragment.binding.bodyLayout.visibility = View.VISIBLE
                    fragment.binding.errorLayoutHolder.root.visibility = View.GONE
                    // Each call that reaches this branch adds a new observer, tied to
                    // viewLifecycleOwner so it ends with the view. A true value disables the
                    // button with the cannot-delegate text; false or null restores the delegate
                    // text and enables the button.
                    fragment.signatureViewModel.delegationBlocked.observe(
                        fragment.viewLifecycleOwner
                    ) {
                        if (it == true) {
                            fragment.binding.actionBtn.text =
                                fragment.getString(R.string.cannot_delegate)
                            fragment.binding.actionBtn.isEnabled = false
                            fragment.binding.actionBtn.isClickable = false

                        } else {
                            fragment.binding.actionBtn.text =
                                fragment.getString(R.string.signature_delegate_button)
                            fragment.binding.actionBtn.isEnabled = true
                            fragment.binding.actionBtn.isClickable = true
                        }
                    }

                    // Each signer with non-empty actions overwrites this with its actions of code
                    // 3, 4 or 5, so after the loops it holds those of the last such signer.
                    var declineActions: List<SignActionData?> = listOf()
                    for (signData in groups) {
                        val signCustomComponent =
                            CustomExpandableComponent(fragment.requireContext(), null)
                        fragment.binding.bodyLayout.addView(signCustomComponent)
                        // Parallel flows give every group the same all-must-sign title. Sequential
                        // flows number each group, e.g. order 2 formats the sign-order string with
                        // "2".
                        signCustomComponent.setTitle(
                            if (signers.isParallelFlow) fragment.getString(R.string.all_must_sign_text) else fragment.getString(
                                R.string.sign_order_number, signData.order.toString()
                            )
                        )
                        signCustomComponent.setStatus(signData.headerStatus)
                        // One layout_payment view is inflated per group, but it is added only when
                        // levelStatus is non-null, after the signer rows.
                        val view = fragment.layoutInflater.inflate(R.layout.layout_payment, null, false)
                        for (details in signData.signers) {
                            // Each signer row is inflated from item_custom_feature with a null
                            // parent and cast to ContractFormBinding; the cast throws if the
                            // layout yields another binding type. The row is added to the group
                            // component further down.
                            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                                LayoutInflater.from(fragment.context),
                                R.layout.item_custom_feature,
                                null,
                                true,
                                null
                            ) as ContractFormBinding

                            // A signer who has a delegate is marked selected and expanded and
                            // shows the delegate's name. A signer who is the delegate is marked
                            // checked, and the second check clears selected, so that signer is
                            // never left selected.
                            if (details.hasDelegateUser) {
                                binding.selected = true
                                binding.expanded = true
                                binding.messageView.text = fragment.getString(
                                    R.string.delegated_heading, details.userDelegatedName
                                )
                            } else {
                                binding.selected = false
                            }
                            if (details.isDelegateUser) {
                                binding.checked = true
                                binding.selected = false
                            } else {
                                binding.checked = false
                            }

                            // The row gets the user's name, id and initials, plus the image loader
                            // from the fragment's user view model; the cast requires that view
                            // model to be a ContractViewModel2.
                            val initials = UiUtils.getInitials(details.userName.toString())
                            signCustomComponent.addView(binding.root)
                            binding.footer = details.userName
                            binding.setUserId(details.zuid)
                            binding.hint = initials
                            binding.presenter =
                                (fragment.userViewModel.value as ContractViewModel2).imageLoader
                            // These are defaults: the pending timer badge, the signature icon and
                            // the past-status colour. The action loop below may replace them.
                            binding.badgeCount = R.drawable.ic_pending_status_timer
                            binding.iconRes = R.drawable.ic_signature_item
                            binding.colorRes = R.drawable.color_past_status
                            binding.host = fragment.parentFragmentManager
                            // Only signers with at least one action get heading, label and status
                            // text; the else branch hides the rows of signers without actions.
                            if (!details.userAction.isNullOrEmpty()) {
                                binding.heading = fragment.getString(R.string.pending_status)
                                binding.label = fragment.getString(R.string.sign_label)
                                binding.text = fragment.getString(R.string.current_status)
                                // Actions are applied in list order, so a later action overwrites
                                // fields set by an earlier one. For example, codes 3 then 6 first
                                // set the sent-for-signature label and then the signed-on text and
                                // success colour. A null action or an unknown code resets the
                                // badge, icon and colour to the defaults.
                                for (dataAction in details.userAction) {
                                    when (dataAction?.actionDone) {
                                        // Code 1 restores the pending badge and pending heading.
                                        1 -> {
                                            binding.badgeCount = R.drawable.ic_pending_status_timer
                                            binding.heading =
                                                fragment.getString(R.string.pending_status)
                                        }

                                        // Code 2 switches the badge and writes the sign_recalled
                                        // string with the action time into the heading.
                                        2 -> {
                                            binding.badgeCount = R.drawable.ic_view_status_timer

                                            binding.heading = SignatureFragment.buildDateLabel(
                                                fragment.getString(R.string.sign_recalled),
                                                dataAction.time
                                            )
                                        }

                                        // Code 3 changes only the icon and the label, leaving
                                        // badge and heading as they were.
                                        3 -> {
                                            binding.iconRes = R.drawable.ic_esign_signature
                                            binding.label = SignatureFragment.buildDateLabel(
                                                fragment.getString(R.string.sign_sent_for_signature),
                                                dataAction.time
                                            )
                                        }

                                        // Code 4 sets the icon colour and writes a viewed-on line
                                        // into the text field.
                                        4 -> {

                                            binding.colorRes = R.drawable.color_past_status_icon
                                            binding.text = SignatureFragment.buildDateLabel(
                                                fragment.getString(R.string.sign_viewed_on),
                                                dataAction.time
                                            )
                                        }

                                        // Code 5 first asks the parent, through a fragment result,
                                        // to refresh the page, but only while the selected status
                                        // is sign-pending. It then sets the danger colour and
                                        // makes the row editable. It also shows the raw time and
                                        // message without buildDateLabel.
                                        5 -> {
                                            if (ContractStatuses.isSignPending(fragment.selectedId)) {
                                                val bundle = Bundle()
                                                bundle.putBoolean("SIGN_DECLINED_PAGE_REFRESH", true)
                                                fragment.parentFragmentManager.setFragmentResult(
                                                    "SIGN_DECLINED_PAGE_REFRESH_KEY",
                                                    bundle
                                                )
                                            }
                                            binding.colorRes = R.drawable.color_past_status_danger
                                            binding.isEditable = true
                                            binding.text = dataAction.time
                                            binding.summary = dataAction.message

                                        }

                                        // Code 6 sets the success colour and writes a signed-on
                                        // line into the text field.
                                        6 -> {

                                            binding.colorRes = R.drawable.color_past_status_success
                                            binding.text = SignatureFragment.buildDateLabel(
                                                fragment.getString(R.string.signed_on),
                                                dataAction.time
                                            )
                                        }
                                        else -> {
                                            binding.badgeCount = R.drawable.ic_pending_status_timer
                                            binding.iconRes = R.drawable.ic_signature_item
                                            binding.colorRes = R.drawable.color_past_status
                                        }
                                    }
                                }
                                // Keeps only actions with codes 4, 5 or 6.
                                val approveList = details.userAction.filter {
                                    (it != null) && ((it.actionDone == 4) || (it.actionDone == 5) || (it.actionDone == 6))
                                }
                                // Unlike approveList, this keeps code 3 instead of 6.
                                declineActions = details.userAction.filter {
                                    (it != null) && ((it.actionDone == 4) || (it.actionDone == 5) || (it.actionDone == 3))
                                }

                                // With no code 4, 5 or 6 action, the fragment's progress track,
                                // thumbnail and badge container are shown only when the group's
                                // headerStatus contains the current_status string. Otherwise they
                                // are made INVISIBLE, which keeps their space. Any such action
                                // shows them. This runs once per signer, so the last signer with
                                // actions decides.
                                when (approveList.isEmpty()) {
                                    true -> {
                                        if ((signData.headerStatus?.contains(AppResources.getString(R.string.current_status)) == true) && (signData.headerStatus != null)) {
                                            fragment.run {
                                                binding.progressTrack.visibility = View.VISIBLE
                                                binding.thumbnail.visibility = View.VISIBLE
                                                binding.badgeContainer.visibility = View.VISIBLE
                                            }
                                        } else {
                                            fragment.run {
                                                binding.progressTrack.visibility = View.INVISIBLE
                                                binding.thumbnail.visibility = View.INVISIBLE
                                                binding.badgeContainer.visibility = View.INVISIBLE
                                            }
                                        }
                                    }

                                    false -> {
                                        fragment.run {
                                            binding.progressTrack.visibility = View.VISIBLE
                                            binding.thumbnail.visibility = View.VISIBLE
                                            binding.badgeContainer.visibility = View.VISIBLE
                                        }
                                    }
                                }

                            } else binding.rootLayout.visibility = View.GONE
                        }
                        // The group's levelStatus goes into the activityDate view, which is
                        // appended after all signer rows of that group.
                        if (signData.levelStatus != null) {
                            view.findViewById<TextView>(R.id.activityDate).text =
                                signData.levelStatus
                            signCustomComponent.addView(view)
                        }
                    }

                }
                // This runs for both the error and the filled case. For a status that is not
                // expired, active, terminated or signed, the button follows showActionButton,
                // observed with viewLifecycleOwner as owner so it ends with this view; for any other
                // status the logo is hidden.
                if (!ContractStatuses.isExpired(fragment.selectedId) && !ContractStatuses.isActive(
                        fragment.selectedId
                    ) && !ContractStatuses.isTerminated(
                        fragment.selectedId
                    ) && !ContractStatuses.isSigned(fragment.selectedId)
                ) fragment.signatureViewModel.showActionButton.observe(
                    fragment.viewLifecycleOwner
                ) {
                    fragment.binding.actionBtn.visibility = when (it) {
                        false -> View.GONE; true -> View.VISIBLE
                    }
                } else fragment.binding.logoImage.visibility = View.GONE
            }

            else -> {
                // This cast throws on null, whereas the signer branch accepts a null response.
                val signed = p1 as Boolean
                val activity = target as ContractDetailActivity
                if (signed) {
                    UiUtils.showSnackbar(
                        activity.dataBinding.detailLayout,
                        activity.getString(R.string.sign_decline_success_message),
                        activity,
                        R.color.success_color,
                    )
                    // Only a true result shows the snackbar and calls k(false); false leaves the
                    // screen unchanged.
                    activity.viewModel.quaveNorSuccess.k(false)
                }
            }
        }
    }
}
