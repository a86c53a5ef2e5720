/*
 * Wraps a no-argument function as a click listener and ignores the clicked view.
 */
package app.recipient

import android.view.View

class InvokeClickListener(private val listener: () -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) {
        listener.invoke()
    }
}
