/*
 * Shows calendar entries in a RecyclerView, one card per item, and fills each card with one detail
 * row per event name. The shared view model and the item reach each card and each row through data
 * binding variables. A tap on a detail row passes that row's contract API name and index to the
 * callback. A null items list shows an empty list, and assigning items triggers no refresh by
 * itself.
 */
package app.contracts

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.CalendarDetailViewModel
import app.dashboard.ContractLoadCallback
import com.zoho.contracts.BR
import com.zoho.contracts.CalendarEventItemModel

class CalendarEventAdapter(
    private val viewModel: CalendarDetailViewModel,
    private val onContractClick: ContractLoadCallback
) : RecyclerView.Adapter<CalendarEventAdapter.CalendarEventViewHolder>() {

    var items: ArrayList<CalendarEventItemModel>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarEventViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater, R.layout.layout_calendar_rec_view_item, parent, false, null)!!
        return CalendarEventViewHolder(binding)
    }

    override fun getItemCount(): Int = items?.size ?: 0
    override fun onBindViewHolder(holder: CalendarEventViewHolder, position: Int) {
        // The non-null assertion relies on RecyclerView binding only positions below getItemCount,
        // which is 0 while items is null.
        val item = items!![position]

        fun contractClick(contractApiName: String, position: Int) {
            onContractClick.invoke(contractApiName, position)
        }
        holder.binding.setVariable(BR.viewModel, viewModel)
        holder.binding.setVariable(BR.item, item)
        // Applies the bindings now instead of on the next frame, so the card already holds its
        // values before the detail rows are added.
        holder.binding.executePendingBindings()

        val container = holder.container
        // Holders are recycled, so rows left from an earlier item are removed first; without this
        // a card would gain more rows on each rebind.
        container.removeAllViews()

        // Adds one detail row per event name. contractApiNames is read with the same index, so it
        // needs at least as many entries as eventName.
        for (i in item.eventName.indices) {
            val detailBinding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(container.context), R.layout.layout_calendar_event_name, container, false, null)
            detailBinding.setVariable(BR.item, item)
            detailBinding.setVariable(BR.index, i)

            val view = detailBinding.root
            container.addView(view)

            view.setOnClickListener {
                // Each listener captures its own i, so it reports its own row; entry i must be
                // non-null, and only its first value is passed on.
                contractClick(item.contractApiNames[i]!!.first, i)
            }
        }
    }

    class CalendarEventViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Looked up once per holder; the card layout must contain lin_card_layout, or creating the
         * holder throws.
         */
        val container = (binding.root.findViewById<LinearLayout>(R.id.lin_card_layout))!!

    }
}
