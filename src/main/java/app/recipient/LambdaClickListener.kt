/*
 * Click listener that runs the given callback and ignores the clicked view.
 */
package app.recipient

import android.view.View

class LambdaClickListener(private val callback: () -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) {
        callback()
    }
}
