/*
 * Tracks Play Core install state changes and turns them into update statistics. Status 6 counts as
 * an ignore and status 2 as an update click, both only when the update module has a config; status
 * 11 calls a no-op action. One flag keeps repeated status 2 callbacks from being counted more than
 * once.
 */
package appupdate

import com.zoho.zennonix.appupdates.AppUpdateHelper
import com.zoho.zennonix.appupdates.AppUpdateHelper.AppUpdateEvent
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.InstallState

class AppUpdateStateListener:InstallStateUpdatedListener {
    /**
     * Stays true from the first counted status 2 until any other status arrives. For example,
     * statuses 2, 2, 2 send one UPDATE_CLICKED, while 2, 6, 2 send two.
     */
    private var updateClickRecorded = false

    override fun onStateUpdate(state: InstallState) {
        // Resetting on every other status lets a later run of status 2 be counted again.
        if (state.installStatus() != 2) {
            updateClickRecorded = false
        }
        when(state.installStatus()){
            6->{
                val appUpdateModule = AppUpdateHelper.appUpdateModule
                val config = appUpdateModule.getConfig()
                if (config != null) {
                    AppUpdateHelper.ignoreUpdate()
                    AppUpdateHelper.sendStatistics(config.updateId,AppUpdateEvent.IGNORE_CLICKED)
                }
            }
            2->{
                val appUpdateModule = AppUpdateHelper.appUpdateModule
                val config = appUpdateModule.getConfig()
                if (config != null && !updateClickRecorded) {
                    AppUpdateHelper.sendStatistics(config.updateId,AppUpdateEvent.UPDATE_CLICKED)
                    updateClickRecorded = true
                }
            }
            11->{
                AppUpdateHelper.noOpAction()
            }
        }
    }
}
