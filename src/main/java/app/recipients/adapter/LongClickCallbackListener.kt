/*
 * Runs the callback on a long press and always reports the event as consumed.
 */
package app.recipients.adapter

import android.view.View

class LongClickCallbackListener(
    private val callback: ()-> Unit
):View.OnLongClickListener {
    override fun onLongClick(p0: View?): Boolean {
        callback.invoke()
        return true
    }
}
