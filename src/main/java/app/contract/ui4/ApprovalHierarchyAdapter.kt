/*
 * Shows a mixed list of header rows and approver rows in a RecyclerView, picking each row's layout
 * from the runtime class of its entry in items. A header whose value is -1 is collapsed; other
 * headers get a title based on workflowType. Approver rows show initials, an id and a display
 * name. Callers fill items, set workflowType, then call refresh so every row is bound again.
 */
package app.contract.ui4

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.approval.ApprovalHierarchyView
import app.databinding.ConstraintHolderBinding
import app.databinding.ContractFormBinding
import app.resources.AppResources
import app.ui3.UiUtils

class ApprovalHierarchyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Must hold only HeaderView or ContentView entries; any other type makes getItemViewType throw
     * when that position is laid out.
     */
    var items: MutableList<Any> = ArrayList()

    /**
     * Read at bind time, so a change shows only after rows are bound again; null is treated like a
     * value without "sign".
     */
    var workflowType: String? = null

    override fun getItemViewType(position: Int): Int {
        // These numbers must match the cases in onCreateViewHolder: 0 for headers, 1 for approver
        // rows.
        return when (items[position]) {
            is ApprovalHierarchyView.HeaderView -> 0
            is ApprovalHierarchyView.ContentView -> 1
            else -> throw IllegalArgumentException("Invalid Item view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {
                // The cast holds because this holder was created for the view type derived from
                // this same entry.
                val item = items[position] as ApprovalHierarchyView.HeaderView

                val workflowType = workflowType
                val header = item.header
                holder.headerBinding.apply {
                    if (header == -1) {
                        // Size and visibility are both changed so the hidden header takes up no
                        // room in the list.
                        root.layoutParams = RecyclerView.LayoutParams(0, 0)
                        root.visibility = View.GONE
                    } else {
                        // A recycled holder may have been hidden by a -1 header, so visibility and
                        // size are restored here.
                        root.layoutParams = holder.originalLayoutParams
                        root.visibility = View.VISIBLE
                        titleView.run {
                            // The match is case-sensitive, so "e-sign" gets the signer title while
                            // "Sign" gets the numbered approval title.
                            val isSign = workflowType.orEmpty().contains("sign")
                            text = if (isSign) {
                                AppResources.getFormattedString(R.string.signer_header, item.header)
                            } else {
                                "${AppResources.getString(R.string.approval_header)} ${item.header + 1}"
                            }
                        }
                    }
                }
            }

            is ContentViewHolder -> {
                val item = items[position] as ApprovalHierarchyView.ContentView
                holder.contentBinding.apply {
                    rootLayout.visibility = View.GONE
                    hint = UiUtils.getInitials(item.data.displayName)
                    userId = item.data.zuid
                    footer = item.data.displayName
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = DataBindingUtil.inflate<ConstraintHolderBinding>(LayoutInflater.from(parent.context), R.layout.approval_hierarchy_header_view_layout, parent, false)
                HeaderViewHolder(binding)
            }

            1 -> {
                val binding = DataBindingUtil.inflate<ContractFormBinding>(LayoutInflater.from(parent.context), R.layout.layout_single_approver_list, parent, false)
                ContentViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Invalid View type")
        }
    }

    override fun getItemCount(): Int = items.size

    /** Shows the items as they now stand. */
    fun refresh() = notifyDataSetChanged()

    class HeaderViewHolder(val headerBinding: ConstraintHolderBinding) : RecyclerView.ViewHolder(headerBinding.root) {
        // Captured once at creation, before any bind can swap in zero-size params, so a -1 header
        // can later get its inflated size back.
        val originalLayoutParams: ViewGroup.LayoutParams = headerBinding.root.layoutParams
    }

    class ContentViewHolder(val contentBinding: ContractFormBinding) : RecyclerView.ViewHolder(contentBinding.root)
}
