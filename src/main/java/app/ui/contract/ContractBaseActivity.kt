package app.ui.contract

import app.applock2.AppLockGuardActivity
import app.contracts.callbacks.ContractsCompletion
import com.zoho.contracts.authentication.ContractsLandingScreen

/**
 * Inject base of the landing screen: the app-lock guard plus the landing screen's own injection,
 * which also hands it the sign SDK's dependencies.
 */
abstract class ContractBaseActivity : AppLockGuardActivity() {

    @JvmField
    var landingInjected = false

    override fun inject() {
        // Only the first call injects; later context callbacks change nothing.
        if (!landingInjected) {
            landingInjected = true
            (generatedComponent() as ContractsCompletion).injectContractsLandingScreen(this as ContractsLandingScreen)
        }
    }
}
