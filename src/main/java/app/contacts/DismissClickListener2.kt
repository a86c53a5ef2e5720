/*
 * Runs the fragment's optional dismiss callback, if one is set, and then closes the sheet.
 */
package app.contacts

import android.view.View

class DismissClickListener2(private val fragment: TypeSelectionFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.dismissCallback?.invoke()
        fragment.dismissSheet()
    }
}
