/*
 * Binds each activity item to a data-binding row layout and picks a click listener for it. Each
 * holder keeps the selectable and readOnly flags it was created with, and binding reads those
 * copies. For selectable rows, the status of the item's first instance decides variable 169, a
 * status text from resources or an empty string, and variable 178. Selectable rows get
 * ObligationDetailClickListener and all others get ApprovalDetailClickListener. `items` has to be
 * set before rows can appear, because a null list counts as zero rows.
 */
package app.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.contract.detail.ActivitiesViewModel2
import app.databinding3.AbstractActivityItemBinding
import app.resources.AppResources
import com.zoho.common.model.ActivityItemModel

class ActivityItemAdapter(
    var selectable: Boolean,
    var readOnly: Boolean,
    val viewModel: ActivitiesViewModel2,
) :
    RecyclerView.Adapter<ActivityItemAdapter.ActivityItemViewHolder>() {
    /**
     * Assigning a new list does not notify the RecyclerView by itself, and null yields an empty
     * list through getItemCount.
     */
    var items: ArrayList<ActivityItemModel>? = null

    override fun getItemCount(): Int {
        // A null list gives 0 rows, so onBindViewHolder is only reached when items is non-null,
        // which the `!!` below relies on.
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: ActivityItemViewHolder, position: Int) {
        val itemModel = items!![position]
        val model = viewModel
        // These are the holder's flags from creation time, so changing the adapter's selectable or
        // readOnly affects only holders created later.
        val selectable = holder.selectable
        val readOnly = holder.readOnly
        val binding = holder.binding
        // Numbers are the layout's binding variable ids
        if (selectable && !readOnly) {
            binding.setVariable(178, true)
        } else {
            binding.setVariable(178, false)
        }

        binding.setVariable(190, model)
        binding.setVariable(3, itemModel)
        binding.setVariable(102, selectable)
        binding.setVariable(103, readOnly)

        // When the row is not selectable, variable 169 is never set here. The row keeps whatever
        // the layout holds.
        if (selectable) {
            // Only the first instance is looked at, and only for editable rows. An empty or null
            // list, or readOnly, clears the text and sets 178 to false.
            if (itemModel.instances != null && itemModel.instances!!.size > 0 && !readOnly) {
                val instance = itemModel.instances?.get(0)
                // Each listed status sets 178 to true and picks its own string. For example,
                // status 12 shows string 2131952563. Statuses not listed, such as 15, and a null
                // status both clear the text.
                when (instance?.status) {
                    0 -> {
                        binding.setVariable(178, true)
                        binding.setVariable(
                            169,
                            AppResources.getString(2131952143)
                        )
                    }
                    1 -> {
                        binding.setVariable(178, true)
                        binding.setVariable(
                            169,
                            AppResources.getString(2131951666)
                        )
                    }
                    11 -> {
                        binding.setVariable(178, true)
                        binding.setVariable(
                            169,
                            AppResources.getString(2131952938)
                        )
                    }
                    12 -> {
                        binding.setVariable(178, true)
                        binding.setVariable(
                            169,
                            AppResources.getString(2131952563)
                        )
                    }
                    13 -> {
                        binding.setVariable(178, true)
                        binding.setVariable(
                            169,
                            AppResources.getString(2131953030)
                        )
                    }
                    14 -> {
                        binding.setVariable(178, true)
                        binding.setVariable(
                            169,
                            AppResources.getString(2131951938)
                        )
                    }
                    16 -> {
                        binding.setVariable(178, true)
                        binding.setVariable(
                            169,
                            AppResources.getString(
                                2131953517
                            )
                        )
                    }
                    17 -> {
                        binding.setVariable(178, true)
                        binding.setVariable(
                            169,
                            AppResources.getString(2131953180)
                        )
                    }
                    else -> {
                        binding.setVariable(178, false)
                        binding.setVariable(169, "")
                    }
                }
            } else {
                binding.setVariable(169, "")
                binding.setVariable(178, false)
            }
        }

        // Applies the variables right away, so a recycled row shows this item's values before its
        // next layout pass.
        binding.executePendingBindings()

        val root = binding.root
        // The listener is replaced on every bind, so a recycled row never keeps the previous
        // item's listener.
        if (selectable) {
            root.setOnClickListener(ObligationDetailClickListener(holder, itemModel, model))
        } else {
            root.setOnClickListener(ApprovalDetailClickListener(holder, itemModel))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The row is not attached to the parent here (false), because RecyclerView adds the view
        // itself.
        val binding: AbstractActivityItemBinding = AbstractActivityItemBinding.inflate(
            layoutInflater,
            parent, false
        )
        return ActivityItemViewHolder(
            selectable,
            readOnly,
            binding,
            parent.context
        )
    }

    /**
     * Holds the binding along with the flags and context captured when the row was created. The
     * flags stay the same for the holder's lifetime, even when the row is recycled.
     */
    class ActivityItemViewHolder(
        val selectable: Boolean,
        val readOnly: Boolean,
        val binding: AbstractActivityItemBinding,
        val context: Context,
    ) : RecyclerView.ViewHolder(binding.root)
}
