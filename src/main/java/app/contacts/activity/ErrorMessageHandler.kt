/*
 * Observes error-screen data. Only when a holder is present and its showScreen flag is false does
 * it show the error message as a long toast, using the application context. A null holder and a
 * null or empty message are ignored.
 */
package app.contacts.activity

import androidx.lifecycle.Observer
import android.widget.Toast
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder
import com.zoho.counterparties.activity.CounterpartyDetailActivity

/**
 * Shows the error message as a toast when no error screen is to be shown
 */
class ErrorMessageHandler(private val activity: CounterpartyDetailActivity) : Observer<ErrorScreenDataHolder?> {
    override fun onChanged(errorScreenDataHolder: ErrorScreenDataHolder?) {
        if (errorScreenDataHolder != null && !errorScreenDataHolder.showScreen) {
            val message = errorScreenDataHolder.errorDetails?.errorMessage
            if (message != null && message.isNotEmpty()) {
                Toast.makeText(activity.applicationContext, message, Toast.LENGTH_LONG).show()
            }
        }
    }
}
