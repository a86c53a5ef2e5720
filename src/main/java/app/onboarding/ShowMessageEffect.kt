/*
 * Shows the request-success toast, with text read through AppResources, only when the flag is
 * true; false and null show nothing.
 */
package app.onboarding

import android.content.Context
import androidx.compose.runtime.State
import app.contract.ui4.showToast
import app.resources.AppResources
import com.zoho.contracts.R

class ShowMessageEffect(
    val context: Context,
    val showMessage: State<Boolean?>
) {
    suspend operator fun invoke() {
        when {
            showMessage.value == true -> {
                val msg = AppResources.getString(
                    R.string.ms_manage_request_success_message
                )
                context.showToast(msg)
            }
        }
    }
}
