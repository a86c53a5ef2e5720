/*
 * Wraps a no-argument function as a click listener and ignores the clicked view.
 */
package app.recipient

import android.view.View

class InvokeFunctionClickListener(private val function: () -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) {
        function.invoke()
    }
}
