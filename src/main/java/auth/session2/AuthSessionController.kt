/*
 * Declares the contract of a session owner: the current AuthState as a StateFlow, session data
 * (cookies, session id, current user, login flag), flows for the auth and sign-in pages, and
 * suspend calls to await or refresh a session or request a token. It also declares entry points to
 * open a page, launch login, log out and observe AuthException failures.
 */
package auth.session2

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import app.auth.error.AuthException
import app.screen.spec.IamToken
import app.screen.spec.IamUser
import app.screen.spec.Resource
import app.screen.spec.SdkConfiguration
import eb.ConfigurationSetup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface AuthSessionController {

    /**
     * Being a StateFlow, it always holds a current AuthState, which a new collector receives at
     * once.
     */
    val stateFlow: StateFlow<AuthState>
    val cookies: HashMap<String, String>
    val sessionId: String?
    val currentUser: SdkConfiguration?
    val isLoggedIn: Boolean
    /**
     * Reading authPage may throw UnknownAuthException.
     */
    @Throws(AuthException.UnknownAuthException::class)
    fun getAuthPage(): Flow<Resource<Unit>>
    fun getSignInPage(): Flow<Resource<IamToken>>
    suspend fun awaitSession()
    suspend fun refreshSession(): IamUser?
    suspend fun requestToken(account: ConfigurationSetup, authData: String)
    /**
     * additionalParam may be empty.
     */
    fun openPage(activity: AppCompatActivity, clearState: Boolean, params: HashMap<String, String>): Flow<Resource<Unit>>
    fun launchLoginPage(lifecycleOwner: LifecycleOwner)
    fun logOut()
    /** The session's failures as AuthExceptions (a revoked session). */
    fun exceptionFlow(): Flow<AuthException>
}
