/*
 * Handles a click by running the fragment's onDismiss callback, if set, then dismissing the
 * fragment.
 */
package app.contacts

import android.view.View

class CallbackClickListener(private val fragment: FolderSelectionFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.onDismiss?.invoke()
        fragment.dismiss()
    }
}
