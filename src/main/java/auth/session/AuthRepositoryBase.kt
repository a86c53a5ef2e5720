/*
 * Keeps the sign-in state in one state flow that starts at Idle, while the session key, user,
 * cookies and login flag are read from the OAuth controller on each access. The state moves in
 * steps: logOut turns LoggedIn or SessionRevoked into LoggingOut, and storeResult sets LoggedIn or
 * NeedsOnboarding from a session refresh. awaitSession turns any state but NeedsOnboarding and
 * LoggingOut into SessionRevoked. getAuthPage needs logOut to have run first. The page and sign-in
 * flows are built from blocks given this repository, then passed through toCombinedFlow.
 */
package auth.session

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.auth.error.AuthException
import app.cache.scope.UserScopeRepository
import app.screen.spec.IamToken
import app.screen.spec.IamUser
import app.screen.spec.Resource
import app.screen.spec.SdkConfiguration
import app.screen.spec.toCombinedFlow
import auth.session2.AuthSessionController
import auth.session2.AuthState
import auth.session2.OAuthController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class AuthRepositoryBase(
    val iamSdk: OAuthController,
    val localDataSource: UserScopeRepository,
) : AuthSessionController {

    /**
     * Public and writable, so code holding this repository can set the state too; callers of the
     * controller get only the read-only stateFlow.
     */
    val stateHolder = MutableStateFlow<AuthState>(AuthState.Idle)
    override val stateFlow: StateFlow<AuthState> = stateHolder.asStateFlow()

    override val sessionId: String?
        get() = iamSdk.getAccessKey()

    override val currentUser: SdkConfiguration?
        get() = iamSdk.getOAuthUser()

    override val cookies: HashMap<String, String>
        get() = iamSdk.getOAuthCookies()

    /**
     * Opens the page for [activity] with extra query parameters. When [clearState] is set,
     * the SDK's state is cleared first.
     */
    override fun openPage(
        activity: AppCompatActivity,
        clearState: Boolean,
        params: HashMap<String, String>,
    ): Flow<Resource<Unit>> {
        if (clearState) iamSdk.clearState()
        // callbackFlow is cold: the callback block runs once for each collector and never before
        // collection, unlike the clearState above, which runs at once.
        return callbackFlow(RegisterPageCallbackTask(this, activity, params)).toCombinedFlow()
    }

    /**
     * Suspends until the block returns on the IO dispatcher; a null user is what storeResult turns
     * into NeedsOnboarding.
     */
    override suspend fun refreshSession(): IamUser? =
        withContext(Dispatchers.IO, ApprovalFlowStarter(this))

    /**
     * Throws unless [logOut] has moved the state to [AuthState.LoggingOut] first.
     */
    @Throws(AuthException.UnknownAuthException::class)
    override fun getAuthPage(): Flow<Resource<Unit>> {
        val currentState = stateFlow.value
        // Checked when the flow is requested, not when it is collected: from Idle or LoggedIn this
        // throws at once.
        if (currentState !is AuthState.LoggingOut) {
            throw AuthException.UnknownAuthException("You need to call logout() before invoking this function.")
        }
        return callbackFlow(SyncSessionObserver(this)).toCombinedFlow()
    }

    override fun getSignInPage(): Flow<Resource<IamToken>> =
        flow(ApprovalFlowCollector(this)).toCombinedFlow()

    override suspend fun awaitSession() {
        syncStateFromSdk()
    }

    override val isLoggedIn: Boolean
        get() = iamSdk.isRedirecting()

    override fun launchLoginPage(lifecycleOwner: LifecycleOwner) {
        // The coroutine belongs to the owner's lifecycle scope and is cancelled when that owner is
        // destroyed.
        lifecycleOwner.lifecycleScope.launch(block = LaunchPageCollector(lifecycleOwner, this))
    }

    /** Moves a logged-in or revoked session to [AuthState.LoggingOut]; other states are left as they are. */
    override fun logOut() {
        val current = stateFlow.value
        // For example, LoggedIn(u) gives LoggingOut(u); from Idle or NeedsOnboarding the function
        // returns with no update.
        val toLogout = when (current) {
            is AuthState.LoggedIn -> AuthState.LoggingOut(current.user)
            is AuthState.SessionRevoked -> AuthState.LoggingOut(current.sessionRevokedUser)
            else -> return
        }
        stateHolder.update { toLogout }
    }

    /** A revoked session, as the exception the sign-in screen shows for it. */
    override fun exceptionFlow(): Flow<AuthException> =
        stateFlow.filterIsInstance<AuthState.SessionRevoked>().map { AuthException.SessionRevokedException }

    /**
     * Refreshes the session and stores the result: [AuthState.LoggedIn] with the refreshed user,
     * or [AuthState.NeedsOnboarding] with [user] when no session comes back.
     */
    suspend fun storeResult(user: IamUser?) {
        val refreshedUser = refreshSession()
        // Example: a null refresh with user u stores NeedsOnboarding(u); a refreshed user r stores
        // LoggedIn(r), and u is dropped.
        stateHolder.update {
            if (refreshedUser == null) AuthState.NeedsOnboarding(user) else AuthState.LoggedIn(refreshedUser)
        }
    }

    private suspend fun syncStateFromSdk() {
        val user = refreshSession()
        // The state is read after the refresh, and the refreshed user, which may be null, goes
        // into SessionRevoked.
        val newState = when (stateFlow.value) {
            is AuthState.NeedsOnboarding, is AuthState.LoggingOut -> null
            else -> AuthState.SessionRevoked(user)
        }
        if (newState != null) stateHolder.update { newState }
    }
}
