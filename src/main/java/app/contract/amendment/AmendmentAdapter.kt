/*
 * Shows amendments in a RecyclerView, where each row is a container holding one expandable
 * component that wraps a data-bound detail layout for that amendment. setAmendments swaps in the
 * list and contract name, then rebinds every row. onCreateViewHolder records the parent context,
 * which onBindViewHolder then uses to build each component and inflate its detail layout. Each
 * bound row gets two click listeners that use this adapter's list and viewModel to report the
 * tapped amendment's id and a title for downloading.
 */
package app.contract.amendment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.contract.viewmodel.AmendmentListViewModel
import app.databinding.AmendmentBinding
import app.databinding.LayoutContainerBinding
import app.resources.AppResources
import com.zoho.contract.customcomponent.CustomExpandableComponent
import com.zoho.contract.model.amendmentcontract.checkamendmentcontract.Amendment

class AmendmentAdapter(
    val viewModel: AmendmentListViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Captured from the parent in onCreateViewHolder; while it is null, onBindViewHolder creates
     * no expandable component.
     */
    var context: Context? = null
    var amendments: MutableList<Amendment>? = ArrayList()
    private var contractName: String? = null
    /**
     * Reassigned on every bind, so it refers only to the detail layout of the row bound most
     * recently.
     */
    private lateinit var amendmentDetailLayout: AmendmentBinding

    override fun getItemCount(): Int {
        return amendments?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val viewHolder: AmendmentViewHolder = holder as AmendmentViewHolder
        val expandableComponent = context?.let { CustomExpandableComponent(it, null) }
        // A recycled holder still holds its previous component, so the container is emptied before
        // the new one goes in.
        viewHolder.binding!!.container.removeAllViews()
        viewHolder.binding!!.container.addView(expandableComponent)
        amendmentDetailLayout = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.amendment_detail_layout,
            null,
            true,
        )
        amendmentDetailLayout!!.amendment = amendments?.get(position)
        amendmentDetailLayout!!.setLifecycleOwner(viewHolder.binding!!.lifecycleOwner)
        // If the title string resolves to some text T and the sequence number is 3, the title
        // becomes T3; a null number is appended as null.
        val value = amendments?.get(position)?.sequenceNumber

        val title = AppResources.getString(R.string.contracts_sign_agreement_tab__tile) +
                amendments?.get(position)?.sequenceNumber

        expandableComponent?.setTitle(
            AppResources.getString(R.string.contracts_sign_agreement_tab__tile) + value
        )
        expandableComponent?.setStatus(null)
        expandableComponent?.addView(amendmentDetailLayout!!.getRoot())

        amendmentDetailLayout!!.amountView.text = AppResources.getFormattedString(
            R.string.signed_document, "$value", "$contractName"
        )
        val viewTitle = AppResources.getFormattedString(
            R.string.view_signed_document_title, "$value", "$contractName"
        )
        // Listeners capture the position at bind time and read the item from the list only when
        // clicked.
        amendmentDetailLayout!!.amountView.setOnClickListener(
            SignedDocumentClickListener(this,position, viewTitle)
        )
        amendmentDetailLayout!!.valueView.setOnClickListener(
            DocumentClickListener(this,position, title)
        )
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val infalterInflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding: LayoutContainerBinding = DataBindingUtil.inflate(
            infalterInflater, R.layout.amendment_adapter_holder_layout, parent, false
        )
        return AmendmentViewHolder(binding)
    }

    inner class AmendmentViewHolder(binding: LayoutContainerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val binding: LayoutContainerBinding = binding
    }

    fun setAmendments(
        contractNameApi: String, cName: String,
        list: List<Amendment>
    ) {
        this.amendments = list as MutableList<Amendment>
        this.contractName = cName
        notifyDataSetChanged()
    }


}
