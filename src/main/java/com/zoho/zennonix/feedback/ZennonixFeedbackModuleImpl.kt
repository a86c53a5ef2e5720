/*
 * Feedback module registered as IN_APP_FEEDBACK that also serves as the NetworkStatusProvider,
 * supplying feedback code with the app context, current activity, settings preferences and a
 * device snapshot. The repository comes from networkLazy and the shake store from AppDependencies.
 * Of the config accessors only getInAppConfig can return a value, and sendStats does nothing.
 */
package com.zoho.zennonix.feedback

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import app.callbacks.ActivityCallback
import app.callbacks.FragmentCallback
import com.zoho.zennonix.core.ZennonixModule
import com.zoho.zennonix.core.ZennonixUtils
import app.dbtasks.FeedbackSyncApi
import app.di2.AppDependencies
import app.feedback.IZADeviceMetaInfo
import app.feedback.FeedbackController
import app.feedback.NetworkStatusProvider
import app.feedback.ShakeFeedbackManager
import provider.AppContextProvider

internal object ZennonixFeedbackModuleImpl : ZennonixModule(), NetworkStatusProvider {


    fun getFeedbackStore(): ShakeFeedbackManager {
        return AppDependencies.contextStoreLazy.value
    }

    override fun getFeedbackRepository(): FeedbackSyncApi {
        return networkLazy.value
    }

    override fun sendStats() {

    }

    override fun getRemoteConfig(): Nothing? {
        return null
    }

    /**
     * Hands out the activity callback only while FeedbackController.enableScreenshot is true;
     * otherwise null.
     */
    override fun getInAppConfig():  ActivityCallback?{
        return if (FeedbackController.enableScreenshot) {
            AppDependencies.repositoryLazy.value
        } else {
            null
        }
    }

    override fun getPromoConfig(): FragmentCallback? {
        return null
    }

    override val module: ModuleType get() {
        return ModuleType.IN_APP_FEEDBACK
    }

    override fun getCurrentActivity2(): Activity? {
        return getCurrentActivity()
    }

    override fun getAppContext(): Context {
        return AppContextProvider.getContext()

    }

    /**
     * Each value is read at call time, so every feedback gets the device state of the moment it is
     * built.
     */
    override fun createFeedbackInfo(): IZADeviceMetaInfo {
        return IZADeviceMetaInfo(
            orientation = ModuleUtils.getOrientation(),
            networkStatus = ModuleUtils.getNetworkStatus(),
            batteryLevel = ModuleUtils.getCurrentModuleId(),
            edgeStatus = ModuleUtils.getNetworkGeneration(),
            totalRam = ZennonixUtils.getRam(AppContextProvider.getContext()),
            sessionStartTime = lastTimestamp
        )
    }

    /**
     * Backed by the preferences file named feedback_settings.
     */
    override fun getSettingsPrefs(): SharedPreferences {
        return getSharedPreferences("feedback_settings")
    }

}
