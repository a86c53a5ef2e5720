package settings

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import auth.session2.AuthState
import com.zoho.contracts.ContractsApplication
import com.zoho.settings.settingspage.ui.SettingsActivity
import eb.ConfigurationSetup
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.server.StandInServer

/**
 * J37: the settings screen's e-mail notification switch is off until the user turns it on; the
 * choice is kept by the contracts server, and the switch shows it once the server has taken it.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.start(0)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    private class Screen : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 250) {
            if (condition()) return
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun emailNotificationChoiceIsKeptByTheServer() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        runBlocking { app.iamManager.requestToken(ConfigurationSetup.LOCAL_ACME, server.baseUrl()) }
        // The user signed in earlier: the accounts stand-in holds their account and token.
        app.getSharedPreferences("accounts_client", 0).edit().putString("zuid", "71000001")
            .putString("email", "priya.raman@northwind.example").putString("name", "Priya Raman")
            .putString("access_token", "at-signed-in")
            .putLong("expires_at", System.currentTimeMillis() + 3_600_000).commit()
        // The launcher resolves the session, as on the app's start.
        val launcher = Screen()
        launcher.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        app.iamManager.launchLoginPage(launcher)
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }
        assertTrue(app.iamManager.stateFlow.value.toString(), app.iamManager.stateFlow.value is AuthState.LoggedIn)
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val settings = activity.viewModel
        assertFalse(settings.emailNotificationEnabled.value)

        settings.updateEmailNotification(true)
        waitFor { settings.emailNotificationEnabled.value }

        assertTrue(settings.emailNotificationEnabled.value)
        assertFalse(settings.smsNotificationEnabled.value)
    }
}
