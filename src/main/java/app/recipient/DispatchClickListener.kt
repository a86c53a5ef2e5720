/*
 * Routes a click to an action chosen by mode, casting target to that action's type.
 */
package app.recipient

import android.view.View

/**
 * mode 0 expects a ShowCountryCodePickerAction.
 */
class DispatchClickListener(
    private val target: Any,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(mode) {
            0 -> (target as ShowCountryCodePickerAction).invoke()
        }
    }
}
