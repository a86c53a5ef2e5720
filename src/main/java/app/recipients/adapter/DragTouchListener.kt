/*
 * Touch listener for a recipient row: when enabled, each touch starts a drag of this row through
 * the helper, if there is one. The event is always consumed, even when disabled.
 */
package app.recipients.adapter

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper

class DragTouchListener(
    private val enabled: Boolean,
    private val itemTouchHelper: ItemTouchHelper?,
    private val owner: RecipientViewHolder
) :View.OnTouchListener{
    override fun onTouch(p0: View?, p1: MotionEvent?): Boolean {
        if (enabled)
            itemTouchHelper?.startDrag(owner)
        else
            return true
        return true
    }
}
