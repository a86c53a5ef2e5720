/*
 * Lists counterparty contacts in a RecyclerView, with one data-bound row for each entry of
 * contacts. It registers editLauncher on construction so edit results reach
 * ContactUpdatedCallback. It also exposes canEdit and the owner fields that the menu listeners
 * read. Each bind wires the chevron to a fixed notice dialog and the avatar to the contact popup
 * menu.
 */
package app.counterparty.ui

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CounterpartyBinding
import app.counterparties.FeaturePlanFragment
import app.counterparties.InnerLayoutSnackbarCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import app.resources.AppResources
import com.zoho.common.model.counterpartycontaactdetails.Counterpartyuser

class ContactsAdapter(val listener: FeaturePlanFragment,val requireActivity: FeaturePlanFragment,val ownerId : Int?,val ownerName : String?,val ownerType : String? ,val onDataClick : InnerLayoutSnackbarCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var contacts = ArrayList<Counterpartyuser>()
    /**
     * Null leaves the remove menu item at its inflated visibility, while true or false shows or
     * hides it.
     */
    var canEdit : Boolean ?= null
    val editLauncher: ActivityResultLauncher<Intent>
init {
    // registerForActivityResult must run before the fragment is started, so the adapter has to be
    // constructed before then or registration throws.
    editLauncher = requireActivity.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), ContactUpdatedCallback(this))
}

    /**
     * The class is inner, so each holder can reach this adapter. Its context is the parent's
     * context, used for intents and dialogs.
     */
    inner class ContactViewHolder(view: CounterpartyBinding, ctxt: Context) :
        RecyclerView.ViewHolder(view.root) {

        val binding = view
        val context = ctxt
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        // inflates the contact row layout
        val binding = DataBindingUtil.inflate<CounterpartyBinding>(inflater, 2131558551, parent, false)
        return ContactViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val adapter = this as ContactsAdapter
        // onCreateViewHolder creates only ContactViewHolder, so this cast holds.
        val viewHolder = holder as ContactViewHolder
        val counterparty = adapter.contacts[position]

        viewHolder.binding.setCounterparty(counterparty)
        // Listeners are set again on every bind, so a recycled row does not keep a previous
        // contact.
        viewHolder.binding.chevronView.setOnClickListener {
            val message = AppResources.getString(2131951996)

            // The dialog is not cancelable, so only the positive button closes it.
            val alertDialogBuilder = AlertDialog.Builder(viewHolder.context)
            alertDialogBuilder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(AppResources.getString(2131952969)) { dialog, _ -> dialog.dismiss() }
            val alertDialogObj = alertDialogBuilder.create()
            alertDialogObj.show()
        }
        // The avatar opens the contact menu, while the chevron shows a notice.
        viewHolder.binding.avatarView.setOnClickListener(ContactMenuOnClickListener(viewHolder,adapter, counterparty))
    }

    override fun getItemCount() = contacts.size



}
