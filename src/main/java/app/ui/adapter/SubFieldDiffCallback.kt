/*
 * Diff rules for sub fields: two items are the same only when both id and subFieldId match, and
 * unchanged only when equals reports the two objects equal.
 */
package app.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.zoho.sign.sdk.network.domainmodel.DomainSubField

    class SubFieldDiffCallback : DiffUtil.ItemCallback<DomainSubField>() {
    override fun areItemsTheSame(oldItem: DomainSubField, newItem: DomainSubField): Boolean {
        return oldItem.id == newItem.id && oldItem.subFieldId == newItem.subFieldId
    }

    override fun areContentsTheSame(oldItem: DomainSubField, newItem: DomainSubField): Boolean {
        return oldItem == newItem
    }
}
