package support

import auth.session2.AuthState
import com.zoho.accounts.zohoaccounts.AccountsClient
import com.zoho.accounts.zohoaccounts.AccountsManager2
import com.zoho.zennonix.core.d_2
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl
import org.koin.core.context.stopKoin
import provider.AppContextProvider
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/**
 * On a device the application starts once per process, so ContractsApplication.onCreate starts
 * Koin and the analytics core once. Robolectric builds a new application for every test in the
 * same JVM while that process-wide state stays, so the second start would throw
 * KoinAppAlreadyStartedException and find the analytics core already started. Robolectric runs
 * this before it sets up each test's application: the previous test's Koin is stopped and the
 * analytics core's started flag, modules and foreground listeners, the accounts client and the
 * session flags are cleared first, and WorkManager and the start-up components are set up again. Compose's UI
 * dispatcher is made once per process on the main looper, which Robolectric empties after each test:
 * a dispatch still scheduled then is dropped while the dispatcher counts it as scheduled, so nothing
 * given to it would run again (the global snapshot's apply notifications among it). It is told that
 * nothing is scheduled, so the next work given to it in the test schedules a dispatch that also runs
 * what waits.
 */
class ProcessStateReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        stopKoin()
        d_2.h.set(false)
        d_2.g_4.clear()
        AppContextProvider.stateRegistry.listeners.clear()
        // The accounts SDK keeps one client per process, made with the first application.
        AccountsManager2.instance = null
        // The session flags the network layer raises (a user without an organisation is refused access).
        AuthState.status.value = true
        AuthState.noServiceOrgFlag.value = false
        AccountsClient::class.java.getDeclaredField("client").apply { isAccessible = true }.set(null, null)
        // The start-up provider sets up WorkManager once per process, with the first application.
        for (field in listOf("sDelegatedInstance", "sDefaultInstance"))
            WorkManagerImpl::class.java.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        val main = AndroidUiDispatcher::class.java.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
        if (main.isInitialized()) {
            val ui = (main.value as CoroutineContext)[ContinuationInterceptor] as AndroidUiDispatcher
            fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
            synchronized(field("lock").get(ui)!!) {
                field("scheduledTrampolineDispatch").setBoolean(ui, false)
                field("scheduledFrameDispatch").setBoolean(ui, false)
            }
        }
    }
}
