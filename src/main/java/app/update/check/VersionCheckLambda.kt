/*
 * Runs the app update check for UpdateCheckViewModel. It blocks the calling thread until
 * AppUpdateSuspendAction yields the alert data. Then, on the main dispatcher, it raises
 * updateRequired when the reported version differs from this app's version name.
 */
package app.update.check

import app.ui3.AppContextHolder
import appupdate.AppUpdateAlertData
import appupdate.AppUpdateSuspendAction
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class VersionCheckLambda(val viewModel: UpdateCheckViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope){
        // A null result skips the comparison, so updateRequired keeps whatever value it had.
        val alertData:AppUpdateAlertData? = runBlocking(EmptyCoroutineContext, AppUpdateSuspendAction())
        withContext(Dispatchers.Main){
            // Flags an update when the alert's version differs from this app's version name
            if(alertData !== null){
                if(alertData.currentVersion != AppContextHolder.versionName){
                    // This only ever sets the flag to true. Nothing here sets it back to false.
                    viewModel.updateRequired.value = true
                }
            }
        }
    }
}
