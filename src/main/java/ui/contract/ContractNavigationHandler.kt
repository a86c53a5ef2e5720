/*
 * Serves as a (Boolean?) -> Unit callback for a paid flag, branching on mode: the landing screen
 * or the detail screen's menu. Like the action handler, each branch casts target, so its type must
 * match the mode.
 */
package ui.contract

import android.content.Intent
import app.applock2.AppLockGuardActivity
import com.zoho.contract.activity.ContractDetailActivity
import com.zoho.contracts.R
import com.zoho.contracts.authentication.ContractsLandingScreen
import com.zoho.contracts.onboarding.CreateOrJoinOrganizationActivityRevamp

/**
 * Mode 0 serves the landing screen, any other mode the contract detail screen
 */
class ContractNavigationHandler(
    private val target: AppLockGuardActivity,
    private val mode: Int
) : (Boolean?) -> Unit {

    override fun invoke(isPaid: Boolean?) {
        when (mode) {
            0 -> {
                if (isPaid == true) {
                    val screen = target as ContractsLandingScreen
                    // Any extras the landing screen saved are copied onto the new intent, so the
                    // next screen receives them.
                    val intent = Intent(screen, CreateOrJoinOrganizationActivityRevamp::class.java).apply {
                        screen.savedExtras?.let { putExtras(it) }
                    }
                    screen.startActivity(intent)
                    // The landing screen is finished after the new screen starts.
                    screen.finish()
                }
            }
            else -> {
                (target as ContractDetailActivity).optionsMenu?.findItem(R.id.add_category)?.setVisible(isPaid!!)
            }
        }
    }
}
