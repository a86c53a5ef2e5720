package app.dashboard

import app.resources.AppResources
import app.screen.spec.awaitResult
import app.session.UserSessionStore

suspend fun syncNetwork(sessionModel: DashboardViewModel) {
    try {
        if (!AppResources.isNetworkAvailable()) return
        sessionModel.iamManager
            .flow()
            .awaitResult()
        // Prefs are reset and the refresh flag set only once the awaited flow completes without
        // throwing.
        UserSessionStore.resetAllPrefs(sessionModel.appDataStore)
        sessionModel.isRefreshing.setValue(true)
    } catch (e: Exception) {
        // Failures are ignored; the refresh flag stays unchanged
    }
}
