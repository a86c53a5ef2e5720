/*
 * Diff rules for dropdown values: two items are the same only when both id and dropdownValueId
 * match, so a change to either id reads as a removal plus an insertion; contents match when equals
 * does.
 */
package app.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.zoho.sign.sdk.network.domainmodel.DomainDropDownValue

 class DropDownValueDiffCallback : DiffUtil.ItemCallback<DomainDropDownValue>() {
    override fun areItemsTheSame(oldItem: DomainDropDownValue, newItem: DomainDropDownValue): Boolean {
        return oldItem.id == newItem.id && oldItem.dropdownValueId == newItem.dropdownValueId
    }

    override fun areContentsTheSame(oldItem: DomainDropDownValue, newItem: DomainDropDownValue): Boolean {
        return oldItem == newItem
    }
}
