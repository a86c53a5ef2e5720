package app.common

import android.content.Intent
import app.applock2.AppLockGuardActivity
import com.zoho.contracts.activity.MainActivity
import com.zoho.contracts.authentication.ContractsLandingScreen

/**
 * Mode 1 serves the landing screen once the user's organisations are known.
 */
class ActivityAction(
    private val target: AppLockGuardActivity,
    private val mode: Int
) : (Boolean?) -> Unit {

    override fun invoke(hasOrgs: Boolean?) {
        when (mode) {
            1 -> {
                // Only true moves on to the main screen; false or null keeps the landing screen.
                if (hasOrgs == true) {
                    val screen = target as ContractsLandingScreen
                    val intent = Intent(screen, MainActivity::class.java).apply {
                        // Extras saved by the landing screen, when present, go on to the main
                        // screen.
                        screen.savedExtras?.let { putExtras(it) }
                    }
                    screen.startActivity(intent)
                    // The landing screen is finished so it leaves the back stack.
                    screen.finish()
                }
            }
        }
    }
}
