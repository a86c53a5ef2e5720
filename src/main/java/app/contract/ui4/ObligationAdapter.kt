package app.contract.ui4

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ObligationBinding
import com.zoho.contract.model.obligationdata.Obligation

class ObligationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This must be set, directly or by updateObligations, before the list is first measured.
     * getItemCount throws otherwise.
     */
    lateinit var obligations: List<Obligation> // List of obligations to be displayed
    var searchQuery: String? = null
    var startDate: String? = null
    var endDate: String? = null
    var selectedIndex: Int? = null

    inner class ObligationViewHolder(val binding: ObligationBinding, val context: Context) : RecyclerView.ViewHolder(binding.root)

    // Inflate the layout and create the ObligationViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ObligationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ObligationViewHolder(binding, parent.context) // Return the ViewHolder
    }

    // Get the number of items in the list
    override fun getItemCount(): Int = obligations.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val obligationHolder = holder as ObligationViewHolder // Cast to ObligationViewHolder
        val obligation = obligations[position] // Get the current obligation

        // Bind obligation data to the views
        obligationHolder.binding.apply {
            this.obligation=obligation // Set the obligation in the binding

            // The listener is built per bind so it holds this row's obligation, not one from a
            // recycled view. It also gets the adapter with its filter fields.
            val listener=ObligationClickListener(obligationHolder, obligation, this@ObligationAdapter)

            container.setOnClickListener(listener) // Set click listener for the container
        }
    }
    // Update the list of obligations and notify adapter of data changes
    fun updateObligations(updatedList: List<Obligation>,
                          searchQuery: String?,
                          startDate: String?,
                          endDate: String?,
                          selectedIndex: Int?) {
        obligations = updatedList  // Replace the old list with the new list
        this.searchQuery=searchQuery
        this.startDate=startDate
        this.endDate=endDate
        this.selectedIndex=selectedIndex
        // This rebinds every row with no diffing, so any change in list size is handled.
        notifyDataSetChanged() // Notify the adapter that data has changed to refresh the UI
    }
}
