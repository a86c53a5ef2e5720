package app.ui.touch

import android.content.Context
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import dragdrop.ItemTouchHelperAdapter

/**
 * Item touch handling of an editable list: rows are dragged up and down (started by the row's
 * handle, not by a long press) and swiped sideways to be dismissed; both are handed to the adapter.
 */
class ItemTouchCallback(
    val context: Context,
    private val adapter: ItemTouchHelperAdapter,
    /** False for lists whose rows are only dragged (the creator's documents and recipients). */
    private val swipeEnabled: Boolean = true,
) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, if (swipeEnabled) ItemTouchHelper.START or ItemTouchHelper.END else 0)

    override fun isLongPressDragEnabled(): Boolean = false

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean {
        adapter.onItemMove(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        adapter.onItemDismiss(viewHolder.bindingAdapterPosition)
    }
}
