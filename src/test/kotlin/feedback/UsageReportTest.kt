package feedback

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import auth.session2.AuthState
import com.zoho.contracts.ContractsApplication
import com.zoho.zennonix.ui.ZennonixAnalyticsSettingsActivity
import org.junit.After
import org.junit.Assert.assertEquals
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

/** With usage tracking allowed (the start's default), the screens the user visited are sent when the app goes to the background. */
@RunWith(RobolectricTestRunner::class)
class UsageReportTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.start(0)
    }

    @After
    fun stopServer() {
        // Runs in @After, so the server is stopped even when an assertion fails.
        server.stop()
    }

    @Test
    fun visitedScreensAreSentAsUsage() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        startSignedIn(app, server)
        // The test waits for a logged-in session before any screen opens, so both visits happen
        // while signed in.
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        // Gives the active network the internet capability so the app sees the device as online
        // when it sends.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })

        // The user opens the analytics settings and closes them, opens them again and leaves the app.
        Robolectric.buildActivity(ZennonixAnalyticsSettingsActivity::class.java).setup().pause().stop().destroy()
        // The second visit is paused and stopped but not destroyed; this is the step that stands
        // for the app going to the background.
        Robolectric.buildActivity(ZennonixAnalyticsSettingsActivity::class.java).setup().pause().stop()

        waitFor { server.analytics().any { it["path"].asString.endsWith("/engagement/add") } }
        val sent = server.analytics().first { it["path"].asString.endsWith("/engagement/add") }
        // Only the first entry of the screens array is checked; both visits were to the same
        // activity, so that entry must name it.
        val screen = sent["payload"].asJsonObject["screens"].asJsonArray[0].asJsonObject
        assertEquals(ZennonixAnalyticsSettingsActivity::class.java.name, screen["screen"].asString)
    }

    /**
     * Polls up to 500 times, 20 ms apart, running main-looper work each time, and ends quietly
     * after about ten seconds; the assertions above then report a timeout.
     */
    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 500) {
            if (condition()) return
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }
}
