/*
 * Forwards each click to the optional callback with the fixed item string. A null callback ignores
 * clicks.
 */
package adapters

import android.view.View

class ItemClickListener(
    val callback: ((String) -> Unit)?,
    val item: String
) : View.OnClickListener {

    override fun onClick(v: View?) {
        callback?.invoke(item)
    }
}
