/*
 * Observes a Boolean and, only when it is false, shows the failure message as a long toast using
 * the activity's application context.
 */
package app.contract.ui2

import android.widget.Toast
import com.zoho.contract.R

class FailureToastObserver(val owner: AmendmentFragment) : h.b_2 {
    override fun a(p1: Any?) {
        val shouldShow = p1 as Boolean
        if (!shouldShow) {
            val message = owner.getString(R.string.failure_message)
            val appContext = owner.requireActivity().applicationContext
            Toast.makeText(appContext, message, 1).show()
        }
    }
}
