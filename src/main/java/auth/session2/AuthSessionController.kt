package auth.session2

import account.Account2
import androidx.appcompat.app.AppCompatActivity
import app.screen.spec.SdkConfiguration
import com.zoho.contracts.activity.LaunchPageActivity
import errors.AuthErrors
import sign.flow.CatchFlow
import sign.flow.StateFlow

/**
 * Exposes session state, cookies and page flows for the signed-in user.
 */
interface AuthSessionController {

    val cookies: HashMap<String, String>
    val sessionId: String
    val currentUser: SdkConfiguration
    val isLoggedIn: Boolean
    /**
     * Reading authPage may throw SessionError.
     */
    @get:Throws(AuthErrors.SessionError::class)
    val authPage: CatchFlow
    val signInPage: CatchFlow
    val loginRequest: StateFlow
    suspend fun awaitSession()
    suspend fun refreshSession()
    suspend fun requestToken(account: Account2, user: String)
    /**
     * additionalParam may be null.
     */
    fun openPage(pageRegister: AppCompatActivity, bool: Boolean, additionalParam: HashMap<*, *>?): CatchFlow
    fun launchLoginPage(activity: LaunchPageActivity)
    fun logOut()
}
