package app.contract.ui2

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.E_2
import androidx.fragment.app.s_2
import app.chart.setup.CalendarFragment

/**
 * Kind 0 needs a ContactTypeFragment and any other kind a CalendarFragment. A null message does
 * nothing in either case.
 */
class MessageObserver(private val kind: Int, private val fragment: s_2) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val message = value as String?
        when (kind) {
            0 -> {
                if (message != null) {
                    val bundle = Bundle()
                    bundle.putString("APPROVAL_PREVIOUS_CYCLE_DATA", message)
                    E_2.a(bundle, fragment as ContactTypeFragment, "APPROVAL_PREVIOUS_CYCLE_PAGE")
                }
            }
            else -> {
                if (message != null) {
                    val calendarFragment = fragment as CalendarFragment
                    val context = calendarFragment.requireContext()
                    // Uses the application context. Duration 1 is Toast.LENGTH_LONG.
                    Toast.makeText(context.applicationContext, message, 1).show()
                }
            }
        }
    }
}
