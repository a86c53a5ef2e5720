/*
 * Serves as a (Boolean?) -> Unit callback that reacts to a paid flag on one of two screens, picked
 * by mode. The target's real type must match the mode, since each branch casts it. On the landing
 * screen a true flag leaves for the error screen.
 */
package ui.contract

import android.content.Intent
import app.applock2.AppLockGuardActivity
import com.zoho.contract.activity.ContractDetailActivity
import com.zoho.contracts.R
import com.zoho.contracts.authentication.ContractsLandingScreen
import com.zoho.contracts.onboarding.ErrorScreenActivity

/**
 * Mode 0 serves the landing screen, any other mode the contract detail screen
 */
class ContractActionHandler(
    private val target: AppLockGuardActivity,
    private val mode: Int
) : (Boolean?) -> Unit {

    override fun invoke(isPaid: Boolean?) {
        when (mode) {
            0 -> {
                if (isPaid == true) {
                    // Only true acts; false and null leave the landing screen open.
                    val screen = target as ContractsLandingScreen
                    screen.startActivity(Intent(screen, ErrorScreenActivity::class.java))
                    screen.finish()
                }
            }
            else -> {
                val activity = target as ContractDetailActivity
                // On the detail screen isPaid must not be null; it sets only create's visibility,
                // while search and pdf are always hidden.
                activity.optionsMenu?.findItem(R.id.create)?.setVisible(isPaid!!)
                activity.optionsMenu?.findItem(R.id.search)?.setVisible(false)
                activity.optionsMenu?.findItem(R.id.pdf)?.setVisible(false)
            }
        }
    }
}
