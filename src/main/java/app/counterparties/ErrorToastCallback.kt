/*
 * Shows a long toast with the error message when an error holder arrives that does not ask for a
 * full error screen. A null holder, showScreen true, or a null or empty message shows nothing.
 */
package app.counterparties

import android.widget.Toast
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder

class ErrorToastCallback(private val fragment: FeaturePlanFragment):
    (ErrorScreenDataHolder?) -> Unit {
    override fun invoke(errorScreenDataHolder: ErrorScreenDataHolder?) {
        errorScreenDataHolder?.let { errorScreenDataHolder ->
            if (!errorScreenDataHolder.showScreen) {
                val errorMessage = errorScreenDataHolder.errorDetails?.errorMessage
                if (!errorMessage.isNullOrEmpty()) {
                    Toast.makeText(fragment.requireContext().applicationContext, errorMessage, Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
