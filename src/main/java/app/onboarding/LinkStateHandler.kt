/*
 * Acts on the result of an invite-link join, held in shared states. A true joinFlag opens the main
 * screen. A false one leads to the invalid-link route, but only when the error data asks for it. A
 * null one does nothing.
 */
package app.onboarding

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.dashboard.OnboardingViewModel
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder
import com.zoho.contracts.activity.MainActivity

class LinkStateHandler(
    private val context: Context,
    private val orgType: String,
    private val viewModel: OnboardingViewModel,
    private val navigator: NavHostController,
    private val joinFlag: MutableState<Boolean?>,
    private val orgName: MutableState<String?>,
    private val errorData: MutableState<ErrorScreenDataHolder?>
) {
    suspend operator fun invoke() {
        if (joinFlag.value == true) {
            // The new activity gets the org type, the org name and the view model's currency code
            // as extras; context must be an Activity, since it is cast and finished after launch.
            val intent = Intent(context, MainActivity::class.java).apply {
                // Start the main screen as a fresh task
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtra("NEW PRG TYPE", orgType)
                putExtra("org_name", orgName.value)
                putExtra("currency", viewModel.currencyProvider.currencyCode())
            }
            context.startActivity(intent)
            (context as Activity).finish()
        } else if (joinFlag.value == false) {
            if (errorData.value?.showScreen == true) {
                navigator.navigate("invalidLinkScreen")
            }
        }
    }
}
