/*
 * Keeps the signed-in user's session data in several SharedPreferences stores and provides typed
 * reads of the role, user, organisation info and delegate-alert flag. Every read goes through the
 * private readPref extension, which chooses the SharedPreferences getter from the reified type.
 * The class is itself a CoroutineScope built on a MainScope, and resetAllPrefs launches its
 * clearing work in that scope. Because of this, the stores are cleared after the reset call has
 * already returned.
 */
package app.session

import android.content.SharedPreferences
import androidx.core.content.edit
import app.applock.AppLockAuthenticator
import app.resources.SharedPrefsUtils
import com.zoho.common.model.orginfo.OrgInfoResponse
import json.JsonParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * consentPref is a plain constructor parameter and not a property, so the class neither keeps it
 * nor clears it on reset.
 */
class UserSessionStore(
        private val onBoardingPrefs: SharedPreferences,
        val userDetailPrefs: SharedPreferences,
        private val userListPrefs: SharedPreferences,
        private val contractsPrefs: SharedPreferences,
        private val appLockPrefs: SharedPreferences,
        private val userRolePrefs: SharedPreferences,
        val orgPrefs: SharedPreferences,
        val counterpartyPrefs: SharedPreferences,
        private val countryDataPrefs: SharedPreferences,
        consentPref: SharedPreferences,
        private val pushPrefs: SharedPreferences,
        private val notificationPrefs: SharedPreferences,
        val delegateAlertDialogPrefs: SharedPreferences,
        private val appLockManager: AppLockAuthenticator
) : CoroutineScope {

    /**
     * MainScope runs launched coroutines on Dispatchers.Main under a SupervisorJob, so the reset
     * work runs on the main thread.
     */
    private val scope = MainScope()
    override val coroutineContext: CoroutineContext get() = scope.coroutineContext

    /**
     * Returns an empty string when ROLE was never written, because readPref passes "" to
     * getString.
     */
    fun getRole() = userDetailPrefs.readPref<String>("ROLE", "")
    fun setRole(role: String) = SharedPrefsUtils.putPref(userDetailPrefs, "ROLE", role)
    /** The signed-in user's role category (its role api name, e.g. account-owner); the contract detail keeps it as contractCategory. */
    fun category() = getRole()

    fun getUser() = userDetailPrefs.readPref<String>("user", "")

    /**
     * If parsing the stored "org data" or casting the result throws, the exception is caught and
     * null is returned.
     */
    fun getOrgInfo() : OrgInfoResponse? {
        return try {
            val data = orgPrefs.readPref<String>("org data", "") ?: ""
            return JsonParser.parse(OrgInfoResponse::class.java, data) as OrgInfoResponse
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Returns false when isChecked has never been stored.
     */
    fun getDelegateAlertChecked() = delegateAlertDialogPrefs.readPref<Boolean>("isChecked", false)

    // Reads a preference value according to the requested type; the default is only used for string sets
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T> SharedPreferences.readPref(key: String, default: T): T? {
        // Because T is reified, its class can be checked at runtime. For example,
        // readPref<Int>("x", 0) on a missing key returns -1, and a Double type falls through to
        // the exception.
        return when (T::class) {
            String::class -> getString(key, "") as T?
            Int::class -> getInt(key, -1) as T?
            Boolean::class -> getBoolean(key, false) as T?
            Float::class -> getFloat(key, -1.0f) as T?
            Long::class -> getLong(key, -1L) as T?
            Set::class -> getStringSet(key, default as MutableSet<String>?) as T?
            else -> throw UnsupportedOperationException("Not yet implemented")
        }
    }

    companion object {
        fun resetAllPrefs(manager: UserSessionStore) {
            val clearAppLockPrefs = true
            // The stores are cleared one after another inside a coroutine, so callers must not
            // assume they are empty as soon as resetAllPrefs returns.
            manager.launch {
                try {
                    SharedPrefsUtils.clearPrefs(manager.onBoardingPrefs)
                    SharedPrefsUtils.clearPrefs(manager.userDetailPrefs)
                    SharedPrefsUtils.clearPrefs(manager.userListPrefs)
                    SharedPrefsUtils.clearPrefs(manager.contractsPrefs)
                    SharedPrefsUtils.clearPrefs(manager.appLockPrefs)
                    SharedPrefsUtils.clearPrefs(manager.userRolePrefs)
                    SharedPrefsUtils.clearPrefs(manager.orgPrefs)
                    SharedPrefsUtils.clearPrefs(manager.counterpartyPrefs)
                    SharedPrefsUtils.clearPrefs(manager.countryDataPrefs)

                   if (clearAppLockPrefs) {
                        // Clears the preferences held by the authenticator's app-lock module,
                        // which are separate from the appLockPrefs store cleared above.
                        manager.appLockManager.appLockModule.prefs.edit {
                            clear().apply()
                        }
                    }
                    SharedPrefsUtils.clearPrefs(manager.pushPrefs)
                    SharedPrefsUtils.clearPrefs(manager.notificationPrefs)
                    SharedPrefsUtils.clearPrefs(manager.delegateAlertDialogPrefs)
                } catch (e: Exception) { }
            }
        }

    }

}
