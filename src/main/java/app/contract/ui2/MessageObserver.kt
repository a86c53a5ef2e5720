package app.contract.ui2

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import app.chart.setup.CalendarFragment

/**
 * Kind 0 needs a ContactTypeFragment and any other kind a CalendarFragment. A null message does
 * nothing in either case.
 */
class MessageObserver(private val fragment: Fragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val message = value as String?
        when (kind) {
            0 -> {
                if (message != null) {
                    val bundle = Bundle()
                    bundle.putString("APPROVAL_PREVIOUS_CYCLE_DATA", message)
                    (fragment as ContactTypeFragment).setFragmentResult("APPROVAL_PREVIOUS_CYCLE_PAGE", bundle)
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
