package callbacks

import android.widget.Toast
import com.zoho.contracts.activity.CalendarDetailActivity

/**
 * Shows the calendar day's error message (set with showError when the events can't be loaded)
 * as a toast, then clears the flag.
 */
class ShowSchedulesHandler(
    private val activity: CalendarDetailActivity
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if ((value as Boolean?) == true) {
            val message = activity.viewModel?.message?.value
            if (!message.isNullOrEmpty()) {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            }
            activity.viewModel?.showError?.value = false
        }
    }
}
