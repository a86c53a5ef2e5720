package app.contract.viewmodel

import android.content.Intent
import app.chart.setup.CalendarFragment
import com.zoho.contracts.activity.AccessDeniedErrorActivity
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

/**
 * One observer for two callbacks, chosen by kind: 1 forwards the value, and any other kind
 * handles access denial.
 */
class SignatureObserver(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(newValue: Any?) {
        when (kind) {
            1 -> {
                val s = newValue as TextFieldValue
                (target as MutableState<TextFieldValue>).value = s
            }
            else -> {
                // Here newValue must be a non-null Boolean, or the cast throws.
                if (newValue as Boolean) {
                    val fragment = target as CalendarFragment
                    val intent = Intent(fragment.requireContext(), AccessDeniedErrorActivity::class.java)
                    fragment.startActivity(intent)
                    // Finishing the host activity after opening the denial screen keeps back
                    // navigation from returning to it.
                    fragment.activity?.finish()
                }
            }
        }
    }
}
