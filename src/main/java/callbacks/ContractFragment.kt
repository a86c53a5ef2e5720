package callbacks

import app.applock2.AppLockGuardActivity
import app.contracts.callbacks.ContractsCallbacks
import com.zoho.contracts.activity.AccessDeniedErrorActivity

/**
 * Inject base of the access-denied screen: the app-lock guard plus that screen's own injection,
 * which also hands it the session store.
 */
abstract class ContractFragment : AppLockGuardActivity() {

    @JvmField
    var accessDeniedInjected = false

    override fun inject() {
        // Only the first call injects; later context callbacks change nothing.
        if (!accessDeniedInjected) {
            accessDeniedInjected = true
            (generatedComponent() as ContractsCallbacks).inject(this as AccessDeniedErrorActivity)
        }
    }
}
