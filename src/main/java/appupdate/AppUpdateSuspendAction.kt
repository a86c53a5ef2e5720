/*
 * Suspend function object that ignores its scope and returns AppUpdateModuleImpl.fetchConfig(),
 * which may be null.
 */
package appupdate

import com.zoho.zennonix.appupdates.c_2
import com.zoho.zennonix.appupdates.AppUpdateModuleImpl
import kotlinx.coroutines.CoroutineScope

class AppUpdateSuspendAction : suspend (CoroutineScope) -> AppUpdateAlertData? {
    override suspend fun invoke(scope: CoroutineScope): AppUpdateAlertData? {
        return AppUpdateModuleImpl.fetchConfig()
    }
}
