/*
 * On click, removes the fragment's back callback, then tells its listener, if any, that it was
 * dismissed.
 */
package app.signing.ui

import android.view.View

class ActionClickListener2(private val fragment: CredentialUpdateFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.backCallback.remove()
        fragment.listener?.onDismissed()
    }
}
