/*
 * Lists request types for selection, one row per type with a fixed icon, the type name and a badge
 * on the type whose id equals selectedTypeId. Clicks go to a TypeClickListener carrying listener,
 * the type and its position.
 */
package app.ui.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.contacts.TypeSelectionFragment
import app.ui.TypeClickListener
import app.ui.TypeViewHolder
import com.zoho.sign.sdk.network.domainmodel.DomainRequestType

class TypeListAdapter(
    diffCallback: DiffUtil.ItemCallback<DomainRequestType>,
) : ListAdapter<DomainRequestType, RecyclerView.ViewHolder>(
    diffCallback,
) {

    var listener: TypeSelectionFragment? = null
    /**
     * Assigned directly by the owner; it must be set before the first bind or reading it throws,
     * and a change shows only on rows bound afterwards.
     */
    lateinit var selectedTypeId: String
    companion object {
        val typeDiffCallback =
            object : DiffUtil.ItemCallback<DomainRequestType>() {

                override fun areContentsTheSame(
                    oldItem: DomainRequestType,
                    newItem: DomainRequestType,
                ): Boolean {
                    // Rows are rebound when the name or the description changes, although the
                    // description itself is not displayed.
                    return oldItem.typeName == newItem.typeName && oldItem.typeDescription == newItem.typeDescription
                }

                override fun areItemsTheSame(
                    oldItem: DomainRequestType,
                    newItem: DomainRequestType,
                ): Boolean {
                    return oldItem.typeId == newItem.typeId
                }
            }
    }

    override fun getItemViewType(position: Int): Int {
        // One view type per position means holders are never shared between positions;
        // onCreateViewHolder ignores the value.
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TypeViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as TypeViewHolder
        val type = getItem(position)
        val binding = viewHolder.binding
        binding.iconImage.setImageResource(2131231525)
        binding.titleText.text = type.typeName
        // Only the currently selected type shows the check mark
        binding.badgeImage.visibility =
            if (selectedTypeId == type.typeId) View.VISIBLE else View.GONE
        binding.rootLayout.setOnClickListener(TypeClickListener(listener, type, position))
    }
}
