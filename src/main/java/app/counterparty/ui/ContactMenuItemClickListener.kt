/*
 * Handles taps on the items of a contact's popup menu: editing the contact, adding it to or
 * removing it from mailboxes, and showing its contracts. Every item first checks
 * ContractStatuses.isStatusFive on the adapter's ownerId, and when that holds a deleted-owner info
 * dialog is shown instead of the action. Editing sends the contact's fields as intent extras to
 * AddOrEditContactsActivity through the adapter's editLauncher, and the result reaches
 * ContactUpdatedCallback. The mailbox and contracts actions copy the organization API name and
 * email onto adapter.listener, then call loadContracts or checkContracts in the listener view
 * model's scope.
 */
package app.counterparty.ui

import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.viewModelScope
import app.counterparties.CounterPartyStatusAction
import app.counterparties.NoOpFunction0
import app.dialog.DialogData
import app.dialog.InfoDialogFragment
import app.resources.AppResources
import app.ui3.UiUtils
import com.zoho.common.model.counterpartycontaactdetails.Counterpartyuser
import com.zoho.counterparties.activity.AddOrEditContactsActivity
import contract.status.ContractStatuses
import androidx.appcompat.widget.PopupMenu
import app.counterparty.checkContracts
import app.counterparty.loadContracts
import kotlinx.coroutines.launch

/**
 * ContactMenuOnClickListener creates one instance for each popup it opens, so user is the contact
 * of the row that opened the popup.
 */
class ContactMenuItemClickListener(private val holder : ContactsAdapter.ContactViewHolder,private val adapter: ContactsAdapter, private val user : Counterpartyuser): PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // A null item gives a null id, which falls to the else branch and returns false.
        when (item?.itemId) {
            R.id.editContact -> {

                // While isStatusFive holds for ownerId, editing is blocked and the deleted-owner
                // dialog is shown instead.
                if(!ContractStatuses.isStatusFive(adapter.ownerId)){

                    val i= Intent(holder.context, AddOrEditContactsActivity::class.java)
                    // The mode extra carries the localized update string rather than a flag.
                    i.putExtra("add or update key",AppResources.getString(R.string.update))
                    // A null counterParty makes both organization extras null.
                    i.putExtra("CPNAME",user.counterParty?.name)
                    i.putExtra("CPAPINAME",user.counterParty?.organizationApiName)
                    i.putExtra("CONATCTSFULLNAME",user.displayName)
                    i.putExtra("CONTACTSEMAIL", user.emailId)
                    i.putExtra("CONTACTSJOB",user.jobTitle)
                    i.putExtra("CONTACTSPHONE",user.phoneNumber)

                    // The result of this launch is delivered to ContactUpdatedCallback, which the
                    // adapter registered when it was built.
                    adapter.editLauncher.launch(i)

                }else{
                    // For an account owner the description is deleted_owner_desc; otherwise
                    // deleted_manager_desc is formatted with ownerName, or with the this_contact
                    // string when ownerName is null.
                    val info = DialogData(AppResources.getString(R.string.deleted_owner_title),
                        if(ContractStatuses.isAccountOwner(adapter.ownerType))AppResources.getString(R.string.deleted_owner_desc)else{
                            val entity = adapter.ownerName?:AppResources.getString(R.string.this_contact)
                            AppResources.getFormattedString(R.string.deleted_manager_desc, entity)})
                    val dialog = InfoDialogFragment()
                    val b = Bundle()
                    // The content goes in through dialogData, and the attached bundle stays empty.
                    dialog.dialogData = info
                    dialog.arguments = b
                    // The dialog is shown with the child fragment manager of requireActivity,
                    // which is a FeaturePlanFragment.
                    dialog.show(adapter.requireActivity.childFragmentManager,dialog.tag)
                }

            }
            R.id.removeContact -> {
                if(!ContractStatuses.isStatusFive(adapter.ownerId)){

                    // This one item serves both mailbox actions. The title set when the popup
                    // opened decides which action runs, and any other title does nothing.
                    val title = item.title
                    if (title != null && title == AppResources.getString(R.string.add_to_mailboxes)) {
                        // These are set before the null checks below, so a null organization name
                        // or email is stored as the text null.
                        adapter.listener.orgName = user.counterParty?.organizationApiName.toString()
                        adapter.listener.email = user.emailId.toString()
                        // Loading starts only when counterParty, its organizationApiName, emailId
                        // and the listener's viewModel are all non-null; otherwise the tap has no
                        // further effect.
                        user.counterParty?.let { cp->
                            cp.organizationApiName?.let { orgApiName ->
                                user.emailId?.let { email ->
                                    adapter.listener.viewModel?.let { vm ->
                                        vm.viewModelScope.launch {
                                            // This runs in viewModelScope, so it is cancelled when
                                            // the view model is cleared.
                                            loadContracts(vm, orgApiName, email)
                                        }
                                    }
                                }
                            }
                        }

                    } else if (title != null && title == AppResources.getString(R.string.remove_from_mailboxes)) {
                        // With no attached context, no confirmation is shown. The cast assumes the
                        // context is a ContextWrapper.
                        adapter.listener.context?.let {
                            // Confirming runs CounterPartyStatusAction for this user, and
                            // cancelling runs NoOpFunction0.
                            UiUtils.showAlertDialog(it as ContextWrapper,
                                adapter.listener.getString(R.string.remove_from_mailboxes_title),
                                adapter.listener.getString(R.string.remove_from_mailboxes_msg),
                                adapter.listener.getString(R.string.remove), CounterPartyStatusAction(user, adapter.listener),adapter.listener.getString(R.string.cancel),NoOpFunction0(),
                                adapter.listener.requireContext())
                        }
                    }
                }else{
                    // This is the same deleted-owner dialog as in the edit branch.
                    val info = DialogData(AppResources.getString(R.string.deleted_owner_title),
                        if(ContractStatuses.isAccountOwner(adapter.ownerType))AppResources.getString(R.string.deleted_owner_desc)else{
                            val entity = adapter.ownerName?:AppResources.getString(R.string.this_contact)
                            AppResources.getFormattedString(R.string.deleted_manager_desc, entity)})
                    val dialog = InfoDialogFragment()
                    val b = Bundle()
                    dialog.dialogData = info
                    dialog.arguments = b
                    dialog.show(adapter.requireActivity.childFragmentManager,dialog.tag)
                }

            }
            R.id.showContracts -> {
                if(!ContractStatuses.isStatusFive(adapter.ownerId)){

                    adapter.listener.orgName = user.counterParty?.organizationApiName.toString()
                    adapter.listener.email = user.emailId.toString()
                    // This uses the same null-guard chain as adding to mailboxes, but it calls
                    // checkContracts.
                    user.counterParty?.let { cp->
                        cp.organizationApiName?.let { orgApiName ->
                            user.emailId?.let { email ->
                                adapter.listener.viewModel?.let { vm ->
                                    vm.viewModelScope.launch {
                                        checkContracts(vm, orgApiName, email)
                                    }
                                }
                            }
                        }
                    }

                }else{
                    val info = DialogData(AppResources.getString(R.string.deleted_owner_title),
                        if(ContractStatuses.isAccountOwner(adapter.ownerType))AppResources.getString(R.string.deleted_owner_desc)else{
                            val entity = adapter.ownerName?:AppResources.getString(R.string.this_contact)
                            AppResources.getFormattedString(R.string.deleted_manager_desc, entity)})
                    val dialog = InfoDialogFragment()
                    val b = Bundle()
                    dialog.dialogData = info
                    dialog.arguments = b
                    dialog.show(adapter.requireActivity.childFragmentManager,dialog.tag)
                }

            }
            else -> return false
        }
        // Handled items also return false here.
        return false
    }
}
