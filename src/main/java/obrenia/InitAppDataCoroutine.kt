package obrenia

import app.resources.AppResources
import app.screen.spec.awaitResult
import app.session.UserSessionStore

suspend fun initAppData(viewModel: AppDataViewModel) {
    /**
     * First we check if there is internet.
     * If there is, we wait for the accounts flow to finish before resetting preferences.
     */
    try {
        // Offline, nothing runs and initialized stays false.
        if(AppResources.isNetworkAvailable()) {
            val flow = viewModel.iamManager.getAuthPage()
            flow.awaitResult()

            //Reset preferences
            UserSessionStore.resetAllPrefs(viewModel.appDataModule)
            // Setting value requires the main thread, so this coroutine must run there.
            viewModel.initialized.value = true
        }
    } catch (e:Exception) {
        // Failures are ignored; initialized stays false
    }
}
