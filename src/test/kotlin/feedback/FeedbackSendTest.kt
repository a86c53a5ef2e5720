package feedback

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import app.feedback.FeedbackController
import auth.session2.AuthState
import com.zoho.contracts.ContractsApplication
import com.zoho.zennonix.feedback.SendFeedbackForegroundService
import com.zoho.zennonix.feedback.ui.IZAFeedbackActivity
import com.zoho.zennonix.ui.ZennonixAnalyticsSettingsActivity
import java.net.URLDecoder
import java.util.zip.GZIPInputStream
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.server.StandInServer
import support.startSignedIn

/**
 * J40: feedback written on the feedback screen and submitted is stored and sent to the analytics
 * server. WorkManager is not set up in this app's build, so the submit starts the app's
 * foreground sending service, as it does when WorkManager cannot be had.
 */
@RunWith(RobolectricTestRunner::class)
class FeedbackSendTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.start(0)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 500) {
            if (condition()) return
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun submittedFeedbackReachesTheServer() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        startSignedIn(app, server)
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }
        // The device is online.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })

        val screen = Robolectric.buildActivity(ZennonixAnalyticsSettingsActivity::class.java).setup().get()
        FeedbackController.openFeedbackActivity(screen, "1")
        val feedback = Robolectric.buildActivity(IZAFeedbackActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().get()
        feedback.feedbackMessage.setText("The contract list does not refresh")
        feedback.onOptionsItemSelected(RoboMenuItem(com.zoho.zennonix.feedback.R.id.action_submit))

        waitFor { shadowOf(app).peekNextStartedService() != null }
        val started = shadowOf(app).nextStartedService
        assertEquals(SendFeedbackForegroundService::class.java.name, started.component!!.className)
        Robolectric.buildService(SendFeedbackForegroundService::class.java, started).create().startCommand(0, 1)

        waitFor { server.analytics().any { it["path"].asString.endsWith("/addfeedback") } }
        val sent = server.analytics().first { it["path"].asString.endsWith("/addfeedback") }
        val encoded = URLDecoder.decode(sent["query"].asJsonObject["feedinfo"].asString, "UTF-8")
        val report = JSONObject(GZIPInputStream(Base64.decode(encoded, Base64.DEFAULT).inputStream()).reader().readText())
        assertEquals("The contract list does not refresh", report.getJSONObject("feedinfo").getString("report"))
        assertTrue(sent["headers"].asJsonObject["authorization"].asString.startsWith("Bearer bt-"))
    }
}
