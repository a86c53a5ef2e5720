/*
 * Handles taps on an option's default marker, leaving at most one option marked default and
 * storing the tapped position and tooltip in the activity's view model. The enable flag is a Ref
 * shared with the row's DropDownTextWatcher, so it follows the typed text; while the text is empty
 * a tap only shows a toast.
 */
package app.ui.adapter

import android.view.View
import app.R
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.extension.hideKeyboard
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.network.domainmodel.DomainDropDownValue
import kotlin.jvm.internal.Ref

class DefaultOptionClickListener(
    val enableDefaultOption: Ref.BooleanRef,
    val adapter: DropDownListAdapter,
    val dropDownValue: DomainDropDownValue,
    val holder: EditableViewHolder,
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        if (enableDefaultOption.element) {
            val bindingAdapterPosition = holder.bindingAdapterPosition
            adapter.listener.hideKeyboard()
            val list = adapter.listener.dropdownAdapter.currentList.toMutableList()
            adapter.listener.viewModel.dropDownIndex = bindingAdapterPosition
            for ((index, editableItem) in adapter.listener.dropdownAdapter.currentList.withIndex()) {
                if (index == bindingAdapterPosition) {
                    // Example: with A default, tapping B makes B true and A false and sets the
                    // tooltip to B's text; tapping B again clears every default and the tooltip.
                    adapter.listener.viewModel.tooltip = if (!dropDownValue.defaultValue) dropDownValue.dropdownValue.getOrDefault("") else ""
                    list[index].defaultValue = !dropDownValue.defaultValue
                }else{
                    list[index].defaultValue = false
                }
            }
            adapter.listener.dropdownAdapter.submitList(list)
            // The copied list holds the same item objects that were just changed, so a full rebind
            // refreshes every marker icon.
            adapter.listener.dropdownAdapter.notifyDataSetChanged()
        } else {
            showCustomToast(
                holder.binding.root.context,
                holder.binding.root.context.getString(R.string.ZSSignDropDownDefAlert)
            )
        }

    }
}
