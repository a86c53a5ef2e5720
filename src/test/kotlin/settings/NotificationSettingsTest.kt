package settings

import androidx.test.core.app.ApplicationProvider
import auth.session2.AuthState
import com.zoho.contracts.ContractsApplication
import com.zoho.settings.settingspage.ui.SettingsActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import support.startSignedIn
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.server.StandInServer

/**
 * The settings screen's e-mail notification switch is off until the user turns it on; the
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

    /**
     * Polls up to 250 times with a 20 ms sleep, about 5 s. It returns without failing on timeout,
     * so the assertions decide.
     */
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
        startSignedIn(app, server)
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }
        // If sign-in did not finish, the message shows the state it reached instead.
        assertTrue(app.iamManager.stateFlow.value.toString(), app.iamManager.stateFlow.value is AuthState.LoggedIn)
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val settings = activity.viewModel
        // Before any change, the e-mail flag starts off.
        assertFalse(settings.emailNotificationEnabled.value)

        settings.updateEmailNotification(true)
        // The flag turns on asynchronously, after the update call returns.
        waitFor { settings.emailNotificationEnabled.value }

        assertTrue(settings.emailNotificationEnabled.value)
        assertFalse(settings.smsNotificationEnabled.value)
    }
}
