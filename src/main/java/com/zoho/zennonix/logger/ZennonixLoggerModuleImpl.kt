/*
 * Acts as the logger module singleton and passes the enable, refresh and write calls to the lazily
 * created reporter, cast to SyncController. The config getters return null, and sendStats does
 * nothing.
 */
package com.zoho.zennonix.logger

import logging.LoggerModule
import app.zennonix.SyncController
import com.zoho.zennonix.core.ZennonixModule
import com.zoho.zennonix.core.ZennonixUtils
import appcontext.AppContextProvider

internal object ZennonixLoggerModuleImpl : ZennonixModule(), LoggerModule {

    override fun sendStats() {
    }

    override fun getInAppConfig() = null

    override fun getRemoteConfig() = null

    override fun getPromoConfig() = null

    suspend fun clearLogs() {
        (reporterLazy.value as SyncController).refresh()
    }

    /**
     * Returns the inherited lastTimestamp value unchanged.
     */
    fun getRetentionPeriod(): Long {
        return lastTimestamp
    }

    override fun setLoggerEnabled(status: Boolean) {
        (reporterLazy.value as SyncController).setEnabled(status)
    }

    fun isLoggerEnabled(): Boolean {
        return (reporterLazy.value as SyncController).isEnabled
    }

    fun isLoggingEnabledInPrefs(): Boolean {
        val context = AppContextProvider.appContext
        // parseBoolean yields true only for "true", ignoring case, and false for null or any other
        // text.
        return java.lang.Boolean.parseBoolean(ZennonixUtils.preferences().loggingFlag)
    }

    suspend fun writeLog(logString: String) {
        (reporterLazy.value as SyncController).syncFolder(logString)
    }

    override val module: ZennonixModule.ModuleType
        get() = ZennonixModule.ModuleType.LOGGER
}
