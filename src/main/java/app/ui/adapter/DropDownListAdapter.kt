/*
 * Backs the editable list of drop-down options in the fields-edit activity, where each row is a
 * text field with a default marker, a delete button and a drag handle. Reordering and swipe
 * removal arrive through the ItemTouchHelperAdapter callbacks from the ItemTouchCallback attached
 * here. Every change is written back by submitting a new list to the activity's dropdownAdapter.
 * listener and dragListener must be set before rows are bound or dragged.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.binding2.EditableCardBinding
import app.ui.touch.ItemTouchCallback
import dragdrop.ItemTouchHelperAdapter
import com.zoho.sign.sdk.editor.ZSSDKFieldsEditActivity
import com.zoho.sign.sdk.network.domainmodel.DomainDropDownValue
import java.util.Collections
import kotlin.jvm.internal.Ref

class DropDownListAdapter(
    val context: ZSSDKFieldsEditActivity
) : ListAdapter<DomainDropDownValue, EditableViewHolder>(
    DropDownValueDiffCallback()
),ItemTouchHelperAdapter{
    lateinit var listener:ZSSDKFieldsEditActivity
    lateinit var dragListener:ZSSDKFieldsEditActivity
    var selectedPosition = -1
    /**
     * Keeps one watcher per holder, so a recycled row can drop its old watcher before it is
     * rebound.
     */
    private val textWatchers = mutableMapOf<EditableViewHolder, DropDownTextWatcher>()

    /**
     * Swaps the two positions, so [A,B,C] moved from 0 to 2 becomes [C,B,A]; the view model keeps
     * the list as it stood before the swap.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        listener.viewModel.dropDownValues= listener.dropdownAdapter.currentList
        if(listener.viewModel.dropDownValues.isNotEmpty()) {
            val items = listener.viewModel.dropDownValues.toMutableList().apply {
                Collections.swap(this, fromPosition, toPosition)
            }
            listener.dropdownAdapter.apply {
                submitList(items)
            }
        }
    }

    override fun onItemDismiss(position: Int) {
        listener.removeDropdownOption(getItem(position))
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // A new helper is attached each time the adapter joins a RecyclerView.
        ItemTouchHelper(
            ItemTouchCallback(context, this)
        ).attachToRecyclerView(recyclerView)
    }

    override fun onBindViewHolder(holder: EditableViewHolder, position: Int) {
        val binding = holder.binding
        val dropDownValue = getItem(position)
        val data = dropDownValue
        // This flag is shared with the text watcher and the default-click listener, and it is true
        // only while the option's text is non-empty.
        val enableDefaultOption: Ref.BooleanRef = Ref.BooleanRef()
        enableDefaultOption.element = when {
            dropDownValue.dropdownValue.length > 0 -> true
            else -> false
        }
        // The stale watcher is removed before setText and the new one is added after it, so the
        // rebind itself does not rewrite the list.
        textWatchers.remove(holder)?.let { binding.inputField.removeTextChangedListener(it) }
        binding.inputField.setText(data.dropdownValue)
         // Focus goes to the row at selectedPosition or to any row showing an error.
         if (position == selectedPosition || data.showError) {
             binding.inputField.requestFocus()
         }
        if (data.defaultValue) {
            binding.imageView.setImageResource(R.drawable.ic_zs_optionselected)
        } else {
            binding.imageView.setImageResource(R.drawable.ic_zs_optionunselected)
        }
        binding.signSdkDropDownListItemEditTextError.isVisible = data.showError
        val dropDownTextWatcher = DropDownTextWatcher(holder,this,holder,enableDefaultOption)
        binding.inputField.addTextChangedListener(dropDownTextWatcher)
        textWatchers[holder] = dropDownTextWatcher
        val listener = DefaultOptionClickListener(enableDefaultOption,this,dropDownValue,holder)
        binding.imageView.setOnClickListener(listener)
        val deleteClickListener = DeleteClickListener(this,position, data)
        binding.leadingImage.setOnClickListener(deleteClickListener)
        val touchListener = DragTouchListener(this,holder)
        binding.trailingImage.setOnTouchListener(touchListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditableViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = EditableCardBinding.inflate(inflater,parent,false)
        return EditableViewHolder(binding)
    }

    fun clearSelection() {
        selectedPosition = -1
    }
}
