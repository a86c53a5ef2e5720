/*
 * When flag is true, shows a toast asking for an org name, clears the view model's orgNameFlag,
 * and restarts onboarding by launching OnboardingActivity and finishing the current screen. When
 * flag is false, it does nothing.
 */
package app.onboarding

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import app.contract.ui4.showToast
import app.dashboard.OnboardingViewModel
import app.resources.AppResources
import com.zoho.contracts.R
import com.zoho.contracts.onboarding.OnboardingActivity

class OnboardingRedirectLambda(
    private val context: Context,
    private val viewModel: OnboardingViewModel,
    private val flag: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        if (flag.value) {
            showToast(
                context = context,
                message = AppResources.getString(R.string.enter_org_name)
            )
            viewModel.orgNameFlag.value = false
            // Context must be an Activity, because it is cast in order to finish after the launch.
            context.startActivity(Intent(context, OnboardingActivity::class.java))
            (context as Activity).finish()
        }
    }
}
