/*
 * Forwards each click to the held snackbar, passing the manual-dismiss event constant.
 */
package app.creator.observers

import android.view.View
import com.google.android.material.snackbar.Snackbar

class SnackbarDismissListener(private val snackbar: Snackbar): View.OnClickListener {
    override fun onClick(view: View) {
        snackbar.b(Snackbar.Callback.DISMISS_EVENT_MANUAL)
    }
}
