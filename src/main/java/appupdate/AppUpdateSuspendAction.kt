package appupdate

import com.zoho.zennonix.appupdates.c_2

/**
 * Runs n() as a suspend call and returns its result unchanged.
 */
class AppUpdateSuspendAction {
    suspend fun invoke(): Any? {
        return c_2.appUpdateModule.n()
    }
}
