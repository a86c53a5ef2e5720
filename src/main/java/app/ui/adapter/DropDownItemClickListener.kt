/*
 * Dismisses the picker dialog first, then reports the tapped string to the adapter's listener.
 */
package app.ui.adapter

import android.view.View

class DropDownItemClickListener(
    val adapter: DropDownAdapter,
    val value: String,
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        adapter.dialogFragment.dismiss()
        adapter.listener.onOptionSelected(value)
    }
}
