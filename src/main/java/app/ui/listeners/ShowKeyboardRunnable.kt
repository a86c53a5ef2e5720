/*
 * A Runnable that asks the system to show the soft keyboard for a given view, using the activity's
 * input method service.
 */
package app.ui.listeners

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

internal class ShowKeyboardRunnable(
    private val activity: Activity,
    private val view: View,
) : Runnable {

    override fun run() { // To display Keyboard
        val imm: InputMethodManager? =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE)
                    // The safe cast gives null if the service is missing or of another type, and
                    // then nothing is shown.
                    as? InputMethodManager
        // SHOW_IMPLICIT marks the request as not made directly by the user.
        imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
