/*
 * Moves the single selection in CloudProviderAdapter to the tapped row and has the old and new
 * rows rebound. When the adapter has a listener, it also stores that row's provider there and
 * enables its primary button. A tap on the row already selected does nothing.
 */
package app.ui.adapter

import android.view.View
import adapters.ImageViewHolder

class CloudProviderClickListener(
    private val adapter: CloudProviderAdapter,
    private val holder: ImageViewHolder
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.selectedPosition = holder.bindingAdapterPosition
        if (adapter.selectedPosition != adapter.previousPosition) {
            // A previousPosition of -1 means there is no old row to clear.
            if (adapter.previousPosition != -1)
                adapter.notifyItemChanged(adapter.previousPosition)
            adapter.previousPosition = adapter.selectedPosition
            adapter.notifyItemChanged(adapter.selectedPosition)
            adapter.listener?.let {handler ->
                handler.selectedCloudProvider =
                    adapter.currentList[adapter.selectedPosition]
                handler.binding!!.primaryButton.apply {
                    if(!isEnabled) isEnabled = true
                }

            }
        }
    }
}
