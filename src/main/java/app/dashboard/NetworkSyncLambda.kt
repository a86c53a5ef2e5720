package app.dashboard

import app.resources.AppResources
import app.screen.spec.awaitResult
import app.session.UserSessionStore
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun syncNetwork(sessionModel: DashboardViewModel) {
    try {
        if (!AppResources.isNetworkAvailable()) return
        sessionModel.iamManager
            .getAuthPage()
            .awaitResult()
        // Prefs are reset and the refresh flag set only once the awaited flow completes without
        // throwing.
        UserSessionStore.resetAllPrefs(sessionModel.appDataStore)
        sessionModel.isRefreshing.setValue(true)
    } catch (e: Exception) {
        // Failures are ignored; the refresh flag stays unchanged
    }
}

/**
 * The main screen's forced sign-out, launched in the view model's scope once the session was moved
 * to logging out: the session's sign-out page runs to the end, then syncNetwork clears the stored
 * prefs and raises isRefreshing, on which the main screen gives way to onboarding.
 */
class NetworkSyncLambda(
    private val sessionModel: DashboardViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = syncNetwork(sessionModel)
}
