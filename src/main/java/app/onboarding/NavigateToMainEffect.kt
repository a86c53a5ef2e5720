package app.onboarding

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.zoho.common.model.errorscreen.ErrorScreenDataHolder
import com.zoho.contracts.activity.MainActivity
import app.dashboard.OnboardingViewModel

/**
 * Acts on the joined flag. True opens the main activity. False shows the invalid-link screen only
 * when the error data asks for it. Null does nothing.
 */
class NavigateToMainEffect(
    val context: Context,
    val newProgramType: String,
    val viewModel: OnboardingViewModel,
    val joinedFlag: State<Boolean?>,
    val orgNameState: State<String?>,
    val errorFlag: State<ErrorScreenDataHolder?>,
    val showInvalidLink: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        when {
            joinedFlag.value == true -> {
                val mainIntent = Intent(context, MainActivity::class.java).apply {
                    // NEW_TASK with CLEAR_TASK removes every activity in the task, so back cannot
                    // return to onboarding.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    putExtra("NEW PRG TYPE", newProgramType)
                    putExtra("org_name", orgNameState.value)
                    putExtra("currency", viewModel.currencies.value)
                }
                // context must be an Activity; otherwise the cast below throws after the main
                // activity has started.
                context.startActivity(mainIntent)
                (context as Activity).finish()
            }

            joinedFlag.value == false -> {
                val err = errorFlag.value
                if (err != null && err.showScreen) {
                    // Only ever set to true here. Nothing in this class clears it.
                    showInvalidLink.value = true
                }
            }
        }
    }
}
