/*
 * Opens the main activity with the program type, organisation name and selected currency, then
 * finishes the current activity, which must therefore be an Activity context.
 */
package app.onboarding

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.State
import com.zoho.contracts.activity.MainActivity
import app.dashboard.OnboardingViewModel

/**
 * Acts on the joined organisation's name. A name opens the main activity. Null does nothing.
 */
class NavigateToMainEffect(
    val context: Context,
    val viewModel: OnboardingViewModel,
    val orgNameState: State<String?>
) {
    suspend operator fun invoke() {
        when {
            orgNameState.value != null -> {
                val mainIntent = Intent(context, MainActivity::class.java).apply {
                    // NEW_TASK with CLEAR_TASK clears the existing task, so back cannot return to
                    // onboarding.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    putExtra("NEW PRG TYPE", viewModel.programType)
                    putExtra("org_name", orgNameState.value)
                    putExtra("currency", viewModel.selectedCurrency)
                }
                context.startActivity(mainIntent)
                (context as Activity).finish()
            }

        }
    }
}
