/*
 * Starts an ItemTouchHelper drag of the row as soon as its drag handle is touched.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

class DragTouchListener(
    val adapter: DropDownListAdapter,
    val holder: EditableViewHolder,
) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(p0: View?, p1: MotionEvent?): Boolean {
        adapter.dragListener.itemTouchHelper.startDrag(holder)
        // Returning false leaves the event unconsumed.
        return false
    }
}
