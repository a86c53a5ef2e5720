/*
 * RecyclerView adapter that shows a searchable list of FilterItem rows with a selection icon.
 * items is the full list and filteredItems the rows on screen. SearchableFilter replaces
 * filteredItems with the matches, reports emptiness through onFilterEmpty and redraws. Each bound
 * row gets an ItemClickListener over filteredItems, which edits selectedItems and calls back the
 * fragment held as selectionListener.
 */
package app.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ProfileBinding
import app.filter.FilterItem
import app.image.ImageIdCallback
import app.ui3.UiUtils
import java.util.Locale

class SearchableAdapter(
    val items: List<FilterItem>,
    var filteredItems: List<FilterItem>,
    context: ChipFilterFragment,
    selectedItemList: List<FilterItem>?,
    val multiSelect: Boolean?, private val fieldName: String?,
    private val owner: ImageIdCallback?,
    private val onFilterEmpty: (Boolean) -> Unit
) : RecyclerView.Adapter<SearchableAdapter.ItemViewHolder>(), Filterable {

    /**
     * Stays empty when no initial selection is passed in.
     */
    var selectedItems: ArrayList<FilterItem> = ArrayList()

    /**
     * The fragment passed as context is also the receiver of showChips calls.
     */
    val selectionListener: ChipFilterFragment? = context

    /**
     * Fills a list sized to the given selection with copy() results of each item, not the given
     * objects themselves.
     */
    init {
        selectedItemList?.let { list ->
            selectedItems = ArrayList<FilterItem>(list.size).apply {
                list.forEach { add(it.copy()) }
            }
        }

    }

    inner class ItemViewHolder(val binding: ProfileBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The count follows filteredItems, so only rows matching the last filter are shown.
     */
    override fun getItemCount(): Int = filteredItems.size


    override fun getFilter() = SearchableFilter()


    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.binding.apply {
            // Both branches set visibility because view holders are reused across rows.
            val selected = filteredItems[position].selected
            if (selected) {
                iconView.visibility = View.VISIBLE
            } else {
                iconView.visibility = View.GONE
            }
            // Only rows with an id bind the item id and the owner callback. Both branches set
            // initials from the label.
            if (filteredItems[position].id != null) {
                setItemId(filteredItems[position].id?.toLong())
                setViewModel(owner)
                setTitle(UiUtils.getInitials(filteredItems[position].label))
            } else {
                setTitle(UiUtils.getInitials(filteredItems[position].label))
            }
            subtitleText.text = filteredItems[position].label
            // A null fieldName compares unequal here, so the value line stays visible.
            if (fieldName.equals("requesterName")) {
                nameText.visibility = View.GONE
            } else nameText.visibility = View.VISIBLE
            nameText.text = filteredItems[position].value
            // A new listener is made on every bind. It captures this position and the
            // filteredItems list current at bind time.
            val onClickListener =
                ItemClickListener(holder, filteredItems, position, this@SearchableAdapter)
            frameLayout.setOnClickListener(onClickListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding: ProfileBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.multi_select_fullscreen_item_holder_layout,
            parent,
            false
        )
        return ItemViewHolder(binding)
    }

    inner class SearchableFilter : Filter(){

        override fun performFiltering(constraint: CharSequence): FilterResults {
            val query = constraint.toString()
            // An empty query brings back the full items list.
            val resultItems = if (query.isEmpty()) {
                items
            } else {
                val tempFilteredList = ArrayList<FilterItem>()
                for (item in items) {
                    // Match is case-insensitive on label or value under Locale.ROOT. For
                    // example, "OPS" matches value "DevOps".
                    if (item.label.lowercase(Locale.ROOT)
                            .contains(query.lowercase(Locale.ROOT)) ||
                        item.value.lowercase(Locale.ROOT)
                            .contains(query.lowercase(Locale.ROOT))
                    ) {
                        tempFilteredList.add(item)
                    }
                }
                tempFilteredList
            }
            val filterResults = FilterResults()
            filterResults.values = resultItems
            return filterResults
        }

        override fun publishResults(constraint: CharSequence, filterResults: FilterResults) {
            filteredItems = filterResults.values as ArrayList<FilterItem>
            // Zero matches calls onFilterEmpty(true), and any match calls it with false, so a
            // later non-empty result clears the empty state.
            if(filteredItems.size == 0) onFilterEmpty(true) else onFilterEmpty(false)
            notifyDataSetChanged()
        }
    }


}
