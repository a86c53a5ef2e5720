/*
 * Shows the invalid-user onboarding toast only when flag is exactly true; false and null show
 * nothing.
 */
package app.onboarding

import android.content.Context
import androidx.compose.runtime.MutableState
import app.contract.ui4.showToast
import app.resources.AppResources
import com.zoho.contracts.R

class ShowErrorToastLambda(
    private val context: Context,
    private val flag: MutableState<Boolean?>
) {
    suspend operator fun invoke() {
        if (flag.value == true) {
            showToast(
                context = context,
                message = AppResources.getString(R.string.invalid_user_onboard)
            )
        }
    }
}
