package app.counterparty.ui

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CounterpartyBinding
import app.counterparties.FeaturePlanFragment
import app.counterparties.InnerLayoutSnackbarCallback
import appupdate.AlertClickListener
import b2.n_2
import com.zoho.common.model.counterpartycontaactdetails.Counterpartyuser
import h.c_2

/**
 * listener and requireActivity are both FeaturePlanFragment; menu actions read state from listener
 * and show dialogs on requireActivity.
 */
class ContactsAdapter(val listener: FeaturePlanFragment,val requireActivity: FeaturePlanFragment,val ownerId : Int?,val ownerName : String?,val ownerType : String? ,val onDataClick : InnerLayoutSnackbarCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var contacts = ArrayList<Counterpartyuser>()
    /**
     * Null means not yet known; the popup then leaves removeContact's visibility as inflated.
     */
    var canEdit : Boolean ?= null
    val editLauncher: c_2<Intent>
init {
    // registerForActivityResult must be called before the fragment is started, so this adapter has
    // to be built early in the fragment's lifecycle.
    editLauncher = requireActivity.registerForActivityResult(
        i.h_2(), ContactUpdatedCallback(this))
}

    /**
     * Keeps the parent's context so the menu can build intents from it.
     */
    inner class ContactViewHolder(view: CounterpartyBinding, ctxt: Context) :
        RecyclerView.ViewHolder(view.d) {

        val binding = view
        val context = ctxt
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        // inflates the contact row layout
        val binding = n_2.j(inflater, 2131558551, parent, false, null) as CounterpartyBinding
        return ContactViewHolder(binding, parent.context)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // These casts hold because onCreateViewHolder only creates ContactViewHolder.
        val adapter = this as ContactsAdapter
        val viewHolder = holder as ContactViewHolder
        val counterparty = adapter.contacts[position]

        viewHolder.binding.counterparty = counterparty
        viewHolder.binding.chevronView.setOnClickListener(AlertClickListener(viewHolder,1))
        // The avatar opens the contact menu, while the chevron uses AlertClickListener with kind
        // 1.
        viewHolder.binding.avatarView.setOnClickListener(ContactMenuOnClickListener(viewHolder,adapter, counterparty))
    }

    override fun getItemCount() = contacts.size



}
