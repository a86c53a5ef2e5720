/*
 * Handles an unauthorized session: when the logout flag is set it shows the unauthorized message,
 * clears the view model's organization-name flag, starts the onboarding activity and finishes the
 * current one.
 */
package app.onboarding

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import com.zoho.contracts.R
import com.zoho.contracts.onboarding.OnboardingActivity
import app.dashboard.OnboardingViewModel
import messages.AppLockMessage
import app.resources.AppResources

suspend fun RedirectToOnboarding(
    context: Context,
    viewModel: OnboardingViewModel,
    showLogoutDialog: MutableState<Boolean>,
) {
    // When the flag is false, nothing happens.
    if (showLogoutDialog.value) {
        val message = AppResources.getString(R.string.user_unauthorized_message)
        AppLockMessage.show(context, "context", message, 1)
        viewModel.orgNameFlag.value = false
        // The context must be an Activity, or the cast after the start throws a
        // ClassCastException.
        context.startActivity(Intent(context, OnboardingActivity::class.java))
        (context as Activity).finish()
    }
}
