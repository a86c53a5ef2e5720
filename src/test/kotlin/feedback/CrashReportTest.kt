package feedback

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.appcompat.widget.SwitchCompat
import androidx.test.core.app.ApplicationProvider
import auth.session2.AuthState
import com.zoho.contracts.ContractsApplication
import com.zoho.zennonix.ui.ZennonixAnalyticsSettingsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.server.StandInServer
import support.startSignedIn

/**
 * An uncaught exception is recorded and sent to the analytics server when the app is next
 * opened, while the user allows crash reports; one that happens while the user refuses them is not.
 */
@RunWith(RobolectricTestRunner::class)
class CrashReportTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.start(0)
    }

    @After
    fun stopServer() {
        // Runs in @After, so the server is stopped even when the test fails.
        server.stop()
    }

    @Test
    fun crashReportsReachTheServerOnTheNextStartOnlyWhenAllowed() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        startSignedIn(app, server)
        // Sign-in completes asynchronously, and the later steps assume a logged-in session, so the
        // test polls the auth state first.
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        // Gives the active network the internet capability so the app sees the device as online.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })

        val settings = Robolectric.buildActivity(ZennonixAnalyticsSettingsActivity::class.java).setup()
        val crashReports = settings.get().findViewById<SwitchCompat>(com.zoho.zennonix.ui.R.id.second_setting_toggle)!!
        // The start stores a level that allows crash reports, so this first click refuses them and
        // the second click allows them again.
        crashReports.performClick()
        crash("while refused")
        crashReports.performClick()
        crash("while allowed")
        // Pausing and stopping the first screen stands for the app leaving the foreground before
        // it is opened again.
        settings.pause().stop()
        // The app is opened again.
        Robolectric.buildActivity(ZennonixAnalyticsSettingsActivity::class.java).setup()

        // waitFor gives up without failing, so if no report ever arrives it is the count assertion
        // below that fails.
        waitFor { server.analytics().any { it["path"].asString.contains("/exception/") } }
        val sent = server.analytics().filter { it["path"].asString.contains("/exception/") }
        assertEquals(1, sent.size)
        // Takes the first entry of the payload's exceptiondetails array; its message begins with
        // the exception's class name followed by the text given to crash.
        val report = sent[0]["payload"].asJsonObject["exceptiondetails"].asJsonArray[0].asJsonObject
        assertTrue(report["message"].asString.startsWith("java.lang.IllegalStateException: while allowed"))
    }

    /**
     * Throwing on a separate thread lets the exception go uncaught and reach the default handler;
     * join makes the test wait until that thread has ended.
     */
    private fun crash(message: String) = Thread { throw IllegalStateException(message) }.run { start(); join() }

    /**
     * Polls up to 500 times, running main-looper work and sleeping 20 ms between checks, so about
     * ten seconds at most; it returns quietly when time runs out.
     */
    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 500) {
            if (condition()) return
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }
}
