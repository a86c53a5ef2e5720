/*
 * Sets up the process in a fixed order inside onCreate. The steps are the theme, a blocking
 * session refresh, shared context holders, loading Zennonix module classes by name, a one-time
 * core start-up, feedback and ratings settings, the app-lock observer, and finally Koin. Much of
 * this writes into shared singletons such as AppContextHolder, SignerStore, AppContextProvider and
 * ZennonixInAppRatings for later readers. Both lateinit fields must be assigned before onCreate
 * reads them, or access throws.
 */
package com.zoho.contracts

import android.app.Application
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import app.applock.AppLockAuthenticator
import app.applock.AppLockObserver
import auth.session2.AuthSessionController
import app.di3.BaseApplication
import callbacks.LifeCycleActivityCallbacks
import com.zoho.zennonix.core.d_2
import com.zoho.zennonix.core.f_2
import com.zoho.zennonix.rateus.ZennonixInAppRatings
import app.ui3.AppContextHolder
import app.feedback.FeedbackController
import kotlinx.coroutines.runBlocking
import loader.ModuleLoader
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import provider.AppContextProvider
import app.resources.SignerStore
import app.resources.dataStore
import app.di2.AppDependencies

class ContractsApplication : BaseApplication() {

    lateinit var appLockModule: AppLockAuthenticator
    lateinit var iamManager: AuthSessionController

    override fun onCreate() {
        super.onCreate()

        setTheme(R.style.Theme_Main)
        // Blocks until the current session has been resolved
        runBlocking {
            // baseDomainProvider is called on the refreshed result only when it is non-null; a
            // null result skips it and start-up continues.
            iamManager.refreshSession()?.run {
                baseDomainProvider()
            }
        }

        AppContextHolder.applicationContext = applicationContext
        SignerStore.dataStore = applicationContext.dataStore

        // Zennonix setup: load every module implementation, then start the core once
        AppContextProvider.appContext = this
        // Each entry is mapped by its ordinal to one class name, so reordering the entries changes
        // which class each loads; ordinals above 7 load nothing.
        for (moduleType in d_2.b_2.values()) {
            when (moduleType.ordinal) {
                0 -> ModuleLoader.load("com.zoho.zennonix.analytics.AnalyticsModuleImpl")
                1 -> ModuleLoader.load("com.zoho.zennonix.crash.ZennonixCrashTracker")
                2 -> ModuleLoader.load("com.zoho.zennonix.feedback.ZennonixFeedbackModuleImpl")
                3 -> ModuleLoader.load("com.zoho.zennonix.appupdates.AppUpdateModuleImpl")
                4 -> ModuleLoader.load("com.zoho.zennonix.rateus.ZennonixInAppRatings")
                5 -> ModuleLoader.load("com.zoho.zennonix.remoteconfig.RemoteConfigModuleImpl")
                6 -> ModuleLoader.load("com.zoho.zennonix.crosspromotion.ZennonixCrossPromotion")
                7 -> ModuleLoader.load("com.zoho.zennonix.logger.ZennonixLoggerModuleImpl")
                else -> Unit
            }
        }

        for (module in d_2.g_4) {
            // The inner block runs only when getAndSet(true) returns false, which happens on the
            // first pass; module.A() and the add below still run for every module.
            if (!d_2.h.getAndSet(true)) {
                d_2.l = System.currentTimeMillis()
                d_2.m = f_2.e(AppContextProvider.currentContext())
                AppContextProvider.deviceTracker().init()
                AppContextProvider.userTracker().init()
                AppContextProvider.stateRegistry.listeners.add(AppContextProvider.stateListener)
                val lifecycleHandler = AppContextProvider.lifecycleHandler
                (lifecycleHandler.context as Application).registerActivityLifecycleCallbacks(
                    LifeCycleActivityCallbacks(lifecycleHandler)
                )
                d_2.n = f_2.d().k().toInt()
                d_2.o = f_2.d().c().toInt()
                val trackingSettings = AppContextProvider.trackingSettings()
                // -2 means no tracking status has been chosen yet
                if (trackingSettings.status() == -2) {
                    // With d_2.n = 1 and d_2.o = 0 the status becomes 1, with d_2.n = 1 and any
                    // other d_2.o it becomes 4, and with any other d_2.n it becomes -1.
                    trackingSettings.setStatus(if (d_2.n == 1) (if (d_2.o == 0) 1 else 4) else -1)
                }
            }
            module.A()
            d_2.g_4.add(module)
        }
        d_2.p = 2132018475

        // When shake is on, it is switched off and its sensor listener removed; the log line is
        // written only when d_2.a_2.h() is true.
        if (FeedbackController.enableShake) {
            FeedbackController.enableShake = false
            val shakeDetector = AppDependencies.contextStoreLazy.value
            shakeDetector.sensorManager?.unregisterListener(shakeDetector.shakeDetector)
            if (d_2.a_2.h()) {
                Log.d("Zennonix Debug", "ZennonixFeedback - Unregistered SensorManager.", null)
            }
        }

        ZennonixInAppRatings.A = 5
        ZennonixInAppRatings.z = 5
        ZennonixInAppRatings.B = true
        AppContextHolder.screenshotDescription = getString(R.string.screenshot_description)
        AppContextHolder.versionName = BuildConfig.VERSION_NAME
        AppContextHolder.packageName = BuildConfig.APPLICATION_ID
        appLockModule.run {
            // The observer is added to the process-wide lifecycle, so it receives app foreground
            // and background events rather than per-activity ones.
            ProcessLifecycleOwner.get().lifecycle.addObserver(AppLockObserver())
        }

        // Koin can be started once per process; a second startKoin call throws.
        startKoin {
            androidLogger()
            androidContext(this@ContractsApplication)
            modules(
                listOf(
                    AppccountsModule.module(appType = AppType.Recruit),
                    BaseComponent.baseComponent,
                    appModule
                )
            )
        }
    }
}
