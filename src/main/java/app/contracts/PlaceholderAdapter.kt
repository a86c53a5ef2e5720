/*
 * RecyclerView adapter that inflates the checklist placeholder row into a plain view holder and
 * binds no data to it.
 */
package app.contracts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class PlaceholderAdapter : RecyclerView.Adapter<PlaceholderAdapter.PlaceholderViewHolder>() {

    class PlaceholderViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceholderViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_checklist_placeholder_recyclerview_item,
            parent,
            false,
            null
        )!!
        /**
         * Only the root view is kept, and the binding object is dropped.
         */
        return PlaceholderViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: PlaceholderViewHolder, position: Int) {
        // Placeholder rows carry no data, so binding one fails
        null!!
    }

    /**
     * With a count of 0 the RecyclerView creates and binds no rows, so onBindViewHolder is not
     * reached.
     */
    override fun getItemCount(): Int {
        // Return the number of placeholder items to display
        return 0
    }
}
