package support

import org.koin.core.context.stopKoin
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * On a device the application starts once per process, so ContractsApplication.onCreate starts
 * Koin once. Robolectric builds a new application for every test in the same JVM while Koin's
 * global context stays, so the second start would throw KoinAppAlreadyStartedException. Robolectric
 * runs this before it sets up each test's application: the previous test's Koin is stopped first.
 */
class KoinReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        stopKoin()
    }
}
