package feedback

import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Base64
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.systemjob.SystemJobScheduler
import androidx.work.impl.background.systemjob.SystemJobService
import app.feedback.FeedbackController
import auth.session2.AuthState
import com.zoho.contracts.ContractsApplication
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
 * Feedback written on the feedback screen and submitted is stored and sent to the analytics
 * server by the upload worker the submit enqueues with WorkManager.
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
        // The process start creates the manifest's startup provider, which sets WorkManager up
        // (Robolectric creates no providers by itself).
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.zoho.contracts.androidx-startup")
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

        // The upload is left to the system's job scheduler, which runs WorkManager's job service
        // once the 30 minutes have passed on a connected device whose battery is not low.
        // (WorkManager schedules in a namespace of its own, which Robolectric's job scheduler keeps apart.)
        val jobScheduler = WorkManagerImpl.getInstance(app).schedulers.filterIsInstance<SystemJobScheduler>().single()
            .let { s -> SystemJobScheduler::class.java.getDeclaredField("mJobScheduler").apply { isAccessible = true }.get(s) as JobScheduler }
        waitFor { jobScheduler.allPendingJobs.isNotEmpty() }
        val job = jobScheduler.allPendingJobs.single()
        assertTrue(job.minLatencyMillis > 29 * 60 * 1000L && job.isRequireBatteryNotLow)
        Robolectric.buildService(SystemJobService::class.java).create().get()
            .onStartJob(JobParameters(null, null, job.id, job.extras, null, null, 0, false, false, false, null, null, null))

        waitFor { server.analytics().any { it["path"].asString.endsWith("/addfeedback") } }
        val sent = server.analytics().first { it["path"].asString.endsWith("/addfeedback") }
        val encoded = URLDecoder.decode(sent["query"].asJsonObject["feedinfo"].asString, "UTF-8")
        val report = JSONObject(GZIPInputStream(Base64.decode(encoded, Base64.DEFAULT).inputStream()).reader().readText())
        assertEquals("The contract list does not refresh", report.getJSONObject("feedinfo").getString("report"))
        assertTrue(sent["headers"].asJsonObject["authorization"].asString.startsWith("Bearer bt-"))
    }
}
