package dragdrop

/** A list adapter whose rows an item touch helper can move or swipe away. */
interface ItemTouchHelperAdapter {
    fun onItemMove(fromPosition: Int, toPosition: Int)

    fun onItemDismiss(position: Int)
}
