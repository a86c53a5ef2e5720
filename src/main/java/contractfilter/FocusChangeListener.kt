/*
 * Switches the activities screen between search and tab browsing as a field gains or loses focus.
 * On gaining focus it shows imageView, moves the pager to page 1, hides the tabs and blocks
 * swiping; on losing focus it reverses those view changes and hides the soft keyboard.
 */
package contractfilter

import android.view.View
import android.view.inputmethod.InputMethodManager

class FocusChangeListener(private val fragment: ActivitiesFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            fragment.binding?.imageView?.visibility = View.VISIBLE
            fragment.binding?.pager?.currentItem = 1
            fragment.binding?.tabLayout?.visibility = View.GONE
            fragment.binding?.pager?.isUserInputEnabled = false
        } else {
            fragment.binding?.imageView?.visibility = View.GONE
            fragment.binding?.tabLayout?.visibility = View.VISIBLE
            fragment.binding?.pager?.isUserInputEnabled = true
            val activity = fragment.activity
            // The keyboard is hidden twice: through the activity's focused view and then through
            // the window token of the fragment's root view.
            if (activity != null && activity.currentFocus != null) {
                val imm = activity.getSystemService("input_method") as InputMethodManager
                imm.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
            }
            (fragment.activity?.getSystemService("input_method") as InputMethodManager).hideSoftInputFromWindow(
                fragment.requireView().windowToken,
                0
            )
        }
    }
}
