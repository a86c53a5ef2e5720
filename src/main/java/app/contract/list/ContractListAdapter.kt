/*
 * A RecyclerView adapter that shows contract cards with a name, a status label and, for contracts
 * with more than one amendment, a colored amendment tag, and that filters the cards by name.
 * setContracts sorts the input newest first and keeps it as the master list. The filter searches
 * that master list and refills filteredContracts, which then becomes the displayed list.
 * onBindViewHolder writes each row's label into the shared contractStatus field and then attaches
 * a ContractClickListener, which copies the label. context is captured in onCreateViewHolder,
 * which RecyclerView runs before binding; every color lookup depends on it.
 */
package app.contract.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardBinding
import app.resources.AppResources
import androidx.databinding.DataBindingUtil
import com.zoho.contract.model.Allcontract
import androidx.core.content.ContextCompat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ContractListAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    /**
     * This is the one list that publishResults refills in place. After a filter runs, contracts
     * points here; after setContracts, it points at the sorted list.
     */
    val filteredContracts = ArrayList<Allcontract>()
    /**
     * It starts as the empty filteredContracts, so getItemCount returns 0 until setContracts or a
     * filter runs.
     */
    private var contracts: List<Allcontract> = filteredContracts
    /** The whole list setContracts gave; the filter searches it, so a wider query widens again. */
    private var allContracts: List<Allcontract> = emptyList()
    var context: Context? = null
    /**
     * This is overwritten on every bind, so it always holds the label of the most recently bound
     * row, not necessarily of any particular row.
     */
    var contractStatus: String? = null

    override fun getItemCount(): Int {
        return contracts.size
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(charSequence: CharSequence?): Filter.FilterResults? {
            val results = ArrayList<Allcontract>()
            // A null or empty query copies the whole master list into results, which undoes any
            // earlier narrowing.
            if (charSequence == null || charSequence.isEmpty()) {
                results.addAll(allContracts)
            } else {
                // The query is trimmed, so " Lease " becomes "lease" and matches a contract named
                // "Office LEASE 2". A query of only spaces trims to "", which every name contains,
                // so all contracts match.
                val filterPattern =
                    charSequence.toString().trim().lowercase(Locale.getDefault())
                for (contract in allContracts) {
                    if (contract.name.lowercase(Locale.ROOT).contains(filterPattern)) {
                        results.add(contract)
                    }
                }
            }
            return Filter.FilterResults().apply {
                values = results
            }
        }

        override fun publishResults(charSequence: CharSequence?, filterResults: Filter.FilterResults?) {
            // The type check guards the unchecked cast; any other result leaves the displayed list
            // unchanged.
            if (filterResults?.values is ArrayList<*>) {
                val results = filterResults.values as ArrayList<Allcontract>
                // The list is refilled in place, so filteredContracts stays the same object that
                // contracts is pointed at.
                filteredContracts.clear()
                filteredContracts.addAll(results)
                contracts = filteredContracts
                notifyDataSetChanged()
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ContractViewHolder
        val contract = contracts[position]
        val binding = viewHolder.binding
        binding.dateView.text = contract.name
        // Codes 0 to 6 and 8 to 10 map to fixed strings, and codes 1 and 3 share one string. Any
        // other code, such as 7, falls back to the stage name of the first type-1 amendment, or to
        // "" if there is none. The result is therefore never null.
        contractStatus = when(contract.systemStatus) {
            0 -> AppResources.getString(2131952143)
            1 -> AppResources.getString(2131951666)
            2 -> AppResources.getString(2131951737)
            3 -> AppResources.getString(2131951666)
            4 -> AppResources.getString(2131951952)
            5 -> AppResources.getString(2131951950)
            6 -> AppResources.getString(2131951953)
            8 -> AppResources.getString(2131951951)
            9 -> AppResources.getString(2131951983)
            10-> AppResources.getString(2131951958)
            else -> contract.amendments.firstOrNull { it.type==1 }?.stage?.name ?: ""
        }
        binding.titleView.text = contractStatus

        // The tag depends only on the stage of amendments[0], and only when there is more than one
        // amendment.
        if (contract.amendments.size > 1) {
            val amendment = if (contract.amendments.size > 1) contract.amendments[0].stage else null
            // An "active" stage, in any case, yields "" and hides the tag. Both draft stages share
            // the string used for systemStatus 2. Any other stage shows its own name, and a
            // missing stage yields "" and hides the tag.
            val tag = when {
                amendment?.apiName.equals("active", true) -> ""
                amendment?.apiName.equals("extension-draft", true) -> AppResources.getString(2131951737)
                amendment?.apiName.equals("renewal-draft", true) -> AppResources.getString(2131951737)
                else -> amendment?.name ?: ""
            }
            // Types 1 to 4 get a prefix. Any other type yields a single space, so a tag "X" is
            // shown as two spaces followed by "X".
            val contractType = when (contract.amendments[0].type) {
                1 -> AppResources.getString(2131952114)
                2 -> AppResources.getString(2131951703)
                3 -> AppResources.getString(2131953126)
                4 -> AppResources.getString(2131952457)
                else -> " "
            }
            // Codes 9 and 10 hide the tag even when it is not empty.
            if (tag != "" && !setOf(9, 10).contains(contract.systemStatus)) {
                binding.statusView.visibility = View.VISIBLE
                binding.valueView.visibility = View.VISIBLE
                binding.valueView.text = "$contractType $tag"

                // The tag is compared, ignoring case, against the same resource strings that drive
                // the title color, and the first matching branch picks the color.
                when {
                    tag.equals(AppResources.getString(2131951666), ignoreCase = true) -> {
                        binding.valueView.setTextColor(
                            ContextCompat.getColor(
                                context!!,
                                2131099968
                            )
                        )
                    }
                    tag.equals(AppResources.getString(2131951754), ignoreCase = true) ||
                            tag.equals(AppResources.getString(2131953271), ignoreCase = true) ||
                            tag.equals(AppResources.getString(2131951967), ignoreCase = true) -> {
                        binding.valueView.setTextColor(
                            ContextCompat.getColor(
                                context!!,
                                2131100798
                            )
                        )
                    }
                    tag.equals(AppResources.getString(2131951983), ignoreCase = true) ||
                            tag.equals(AppResources.getString(2131951947), ignoreCase = true) ||
                            tag.equals(AppResources.getString(2131953272), ignoreCase = true) ||
                            tag.equals(AppResources.getString(2131951974), ignoreCase = true) ||
                            tag.equals(AppResources.getString(2131951979), ignoreCase = true) -> {
                        binding.valueView.setTextColor(
                            ContextCompat.getColor(
                                context!!,
                                2131100799
                            )
                        )
                    }
                    tag.equals(AppResources.getString(2131951737), ignoreCase = true) -> {
                        binding.valueView.setTextColor(
                            ContextCompat.getColor(
                                context!!,
                                2131100797
                            )
                        )
                    }
                    tag.equals(AppResources.getString(2131951958), ignoreCase = true) -> {
                        binding.valueView.setTextColor(
                            ContextCompat.getColor(
                                context!!,
                                2131099963
                            )
                        )
                    }
                    else -> {
                        binding.valueView.setTextColor(
                            ContextCompat.getColor(
                                context!!,
                                2131099892
                            )
                        )
                    }
                }
            } else {
                // Both views are set explicitly because a recycled card would otherwise keep the
                // previous row's visibility.
                binding.statusView.visibility = View.GONE
                binding.valueView.visibility = View.GONE
            }
        } else {
            binding.statusView.visibility = View.GONE
            binding.valueView.visibility = View.GONE
        }

        // contractStatus was assigned a non-null string earlier in this same bind. Every
        // comparison below ignores case.
        val status = contractStatus!!.lowercase(Locale.ROOT)
        // There is no branch here for the draft string or for the systemStatus 10 string, so those
        // labels take the default color.
        when {
            status.equals(AppResources.getString(2131951666), ignoreCase = true) -> {
                binding.titleView.setTextColor(
                    ContextCompat.getColor(
                        context!!,
                        2131100796
                    )
                )
            }

            status.equals(AppResources.getString(2131951754), ignoreCase = true) ||
                    status.equals(AppResources.getString(2131953271), ignoreCase = true) ||
                    status.equals(AppResources.getString(2131951967), ignoreCase = true) -> {
                binding.titleView.setTextColor(
                    ContextCompat.getColor(
                        context!!,
                        2131100798
                    )
                )
            }

            status.equals(AppResources.getString(2131951983), ignoreCase = true) ||
                    status.equals(AppResources.getString(2131951947), ignoreCase = true) ||
                    status.equals(AppResources.getString(2131953272), ignoreCase = true) ||
                    status.equals(AppResources.getString(2131951974), ignoreCase = true) ||
                    status.equals(AppResources.getString(2131951979), ignoreCase = true) -> {
                binding.titleView.setTextColor(
                    ContextCompat.getColor(
                        context!!,
                        2131100799
                    )
                )
            }

            else -> {
                binding.titleView.setTextColor(
                    ContextCompat.getColor(
                        context!!,
                        2131099892
                    )
                )
            }
        }

        // A new listener is made on every bind, so it captures this row's contract and the label
        // just computed.
        binding.root.isClickable = true
        binding.root.setOnClickListener(
            ContractClickListener(this, contract)
        )

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // This is refreshed for every new holder, and bind and ContractClickListener read it
        // later.
        context = parent.context
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        val binding = DataBindingUtil.inflate<CardBinding>(LayoutInflater.from(parent.context), 2131558697, parent, false, null)
        return ContractViewHolder(binding)
    }

    inner class ContractViewHolder(val binding: CardBinding) : RecyclerView.ViewHolder(binding.getRoot())

    fun setContracts(contracts: List<Allcontract>) {
        /**
         * The unsorted list is assigned first, so if sorting throws, that list becomes both the
         * displayed list and the master list.
         */
        this.contracts = contracts
        try {
            // Newest modification time first
            this.contracts = contracts.sortedWith { o1, o2 ->
                compareValues(
                    parseModifiedTime(o2.modifiedTime), parseModifiedTime(
                        o1.modifiedTime
                    )
                )
            }
        } catch (e: Exception) {
            // An unparseable time keeps the unsorted order
        }
        /**
         * The filter searches this list, and filteredContracts is not touched here.
         */
        allContracts = this.contracts
        notifyDataSetChanged()
    }
    /**
     * The time is first parsed strictly with the abbreviated-month pattern in the default locale.
     * On a ParseException it is parsed again leniently with the full-month pattern, after every
     * "Sep" is replaced by "Sept". A second failure throws out to setContracts, which keeps the
     * unsorted order.
     */
    fun parseModifiedTime(modifiedTime: String): Date? {
        val patterns = arrayOf("MMM d, yyyy h:mm a", "MMM dd, yyyy h:mm a","MMMM d, yyyy h:mm a", "MMMM dd, yyyy h:mm a")
        try {
            val sdf = SimpleDateFormat(patterns[0], Locale.getDefault())
            sdf.isLenient = false
            return sdf.parse(modifiedTime)
        } catch (e: ParseException) {
            val sdf = SimpleDateFormat(patterns[2], Locale.getDefault())
            return sdf.parse(modifiedTime.replace("Sep","Sept"))
        }
    }
}
