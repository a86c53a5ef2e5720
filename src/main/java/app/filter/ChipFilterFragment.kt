/*
 * Shows a searchable list of filter items, with the chosen ones drawn as removable chips above it.
 * newInstance fills the fields before the fragment is attached. onViewCreated then marks matching
 * items as selected, builds a SearchableAdapter over them and draws the chips through showChips.
 * Text typed into the search view goes to the adapter's filter. Closing a chip reports a selection
 * to the listener, which onAttach takes from the host when it implements
 * AssignedToSelectionListener. A null or empty item list switches the binding to an empty state
 * with an illustration and error text.
 */
package app.filter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding2.AbstractSearchBinding
import app.filter.FilterItem
import app.image.ImageIdCallback
import app.resources.AppResources
import com.google.android.material.chip.Chip
import com.zoho.contracts.R

class ChipFilterFragment : Fragment() {

    var listener: AssignedToSelectionListener? = null
    lateinit var binding: AbstractSearchBinding
    var adapter: SearchableAdapter? = null
    private var items: MutableList<FilterItem>? = null
    var selectionKey: String? = null
    private var multiSelect: Boolean? = null
    private var title: String? = null
    private var imageLoader: ImageIdCallback? = null
    /**
     * Items currently drawn as chips; it is passed to the adapter and replaced wholesale at the
     * end of showChips.
     */
    var fullScreenItems : MutableList<FilterItem>? = mutableListOf()


    /**
     * Rebuilds the chip group from scratch, with one chip per distinct item by equality, while
     * fullScreenItems keeps the whole list including any duplicates.
     */
    fun showChips(data: MutableList<FilterItem>) {
        binding.chipGroup.removeAllViews()
        if (data != null && data.size > 0) {
            val distinctData = data.distinct()
            for (item in distinctData) {
                val chip = Chip(context, null).apply {
                    setChipBackgroundColorResource(R.color.material_grey_300)
                    setTextColor(AppResources.getColor(R.color.color_white))

                    text = item.label
                    setCloseIconResource(R.drawable.svg_cross_circle)
                    setCloseIconTintResource(R.color.color_text_secondary)
                    isCloseIconVisible = true
                    setOnCloseIconClickListener {
                        // Looked up by equality in the list last stored by showChips; -1 means no
                        // match, and the close click then does nothing.
                        val position = fullScreenItems?.indexOf(item) ?: -1
                        if (position > -1) {
                             // Compares the chip's position with the adapter's filtered count. For
                             // example, with 3 filtered items, positions 3 and above deselect the
                             // item, drop it from selectedItems and report the remaining
                             // selection; positions 0 to 2 take the else branch.
                             if (adapter?.filteredItems?.size!! <= position) {
                                    item.selected = false
                                    adapter?.let {
                                        adapter?.selectedItems?.remove(item)
                                        adapter?.selectedItems?.let { it2 ->
                                            listener?.onItemsSelected(
                                                selectionKey = selectionKey!!,
                                                selectedData = it2
                                            )
                                        }
                                    }

                                    binding.chipGroup.removeView(this)

                                } else {
                                    // Here the listener gets a one-item list holding only the
                                    // closed item, and neither item.selected nor selectedItems
                                    // changes.
                                    listener?.onItemsSelected(
                                        selectionKey = selectionKey!!,
                                        selectedData = mutableListOf(item)
                                    )
                                    binding.chipGroup.removeView(this)


                                }


                        }
                    }
                }
                binding.chipGroup.addView(chip)
            }
        }
        fullScreenItems = data
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is set only when the host context implements the interface; otherwise it
        // stays as it was, and selections go nowhere.
        if (context is AssignedToSelectionListener) {
            listener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_multi_select_search_list, container, false)
        binding.lifecycleOwner = this
        return binding.root

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Closing simply delegates to the activity's back handling.
        binding.clearButton.setOnClickListener { activity?.onBackPressed() }

        if (title != null) {
            binding.subtitle = title
        } else {
            binding.subtitle = getString(R.string.select)
        }

        // An empty listener still makes the view clickable, so taps on the empty text are consumed
        // here.
        binding.emptyText.setOnClickListener { }

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return true
            }

            // Every keystroke refilters the adapter; submitting adds nothing beyond that.
            override fun onQueryTextChange(newText: String): Boolean {
                adapter?.filter?.filter(newText)
                return true
            }
        })

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Before the adapter exists, each item in items whose id equals the id of a current chip
        // item gets selected = true, so earlier choices show as ticked.
        for (oldItem in fullScreenItems!!){
            val itemInNewList = items!!.find { element1 -> element1.id.equals(oldItem.id) }
            if(itemInNewList != null){
                itemInNewList.selected = true;
            }
        }
        if (items != null) {
            binding.setChecked(false)
            adapter = items?.let {
                SearchableAdapter(
                    it, it,
                    this, fullScreenItems, multiSelect,
                    selectionKey, imageLoader, EmptyStateListener(this)
                )
            }
            binding.recyclerView.adapter = adapter
            // Chips are drawn only after the adapter is set, because the close handlers read its
            // filtered and selected items.
            fullScreenItems?.let { showChips(it) }
        } else {
            binding.setChecked(true)
            binding.count = R.drawable.illustration_4
            binding.query = getString(R.string.createError)
        }
        // This check runs after the one above and decides the final state: a non-null but empty
        // list also gets the empty state, and a non-empty list resets checked to false.
        if ((items?.size ?: 0) == 0) {
            binding.setChecked(true)
            binding.count = R.drawable.illustration_4
            binding.query = getString(R.string.createError)
        } else {
            binding.setChecked(false)
        }

    }


    companion object {

        /**
         * Fills the fields directly instead of through the arguments bundle, which is attached
         * empty.
         */
        @JvmStatic
        fun newInstance(
            selectionKey: String?,
            multiSelect: Boolean,
            items: MutableList<FilterItem>,
            fullScreenData: MutableList<FilterItem>,
            title: String?,
            coilImageLoader: ImageIdCallback
        ): ChipFilterFragment {

            val fragment = ChipFilterFragment()
            val args = Bundle()
            fragment.apply {
                this.multiSelect = multiSelect
                // Each item is mapped through copy() before it is stored, and the copies are then
                // reduced to one per id.
                val mCopyOfItems = items.map { copyOfEachItem -> copyOfEachItem.copy() }
                // Items without an id (counterparties, categories) are kept one per value.
                this.items = mCopyOfItems.distinctBy { it.id ?: it.value }.toMutableList()

                val mCopyOfFilteredItems = fullScreenData.map { copyOfEachItem -> copyOfEachItem.copy() }
                // Set through fragment, which is the same object as this inside apply.
                fragment.fullScreenItems = mCopyOfFilteredItems.toMutableList()
                this.selectionKey = selectionKey
                this.title = title
                this.imageLoader = coilImageLoader
            }
            fragment.arguments = args
            return fragment
        }
    }
}
