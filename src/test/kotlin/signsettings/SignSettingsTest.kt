package signsettings

import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import app.auth.session.AuthSession
import app.di3.ContractsAppModule
import app.signing2.SignRepository
import callbacks.ResultCallback
import com.zoho.contracts.ContractsApplication
import com.zoho.contracts.R
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.network.domainmodel.DomainUserSettings
import eb.ConfigurationSetup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.server.StandInServer

/**
 * The sending options and the recipient experience load from the synced account settings;
 * changing them through the sign SDK saves them at the server and in the stored settings.
 */
@RunWith(RobolectricTestRunner::class)
class SignSettingsTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        // Both singletons are cleared so that this test's SDK and repository are built afresh
        // against this test's server, not one left from an earlier test.
        ZSSDK.instance = null
        SignRepository.instance = null
        server = StandInServer.start(0)
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Collects a ResultCallback outcome: a success stores its result, an error stores the
     * exception, and loading messages are dropped.
     */
    private class Recorder<T> : ResultCallback<T> {
        var result: T? = null
        var error: ZSSDKFailureException? = null
        override fun onLoading(loadingMessage: String) {}
        override fun onSuccess(result: T?, message: String) { this.result = result }
        override fun onError(exception: ZSSDKFailureException) { error = exception }
    }

    /** Runs an SDK call off the main thread while the main looper keeps turning. */
    private fun <T> call(block: suspend () -> T): T {
        val job = CoroutineScope(Dispatchers.IO).async { block() }
        // Polls up to 300 times about 20 ms apart, idling the main looper so work the call posts
        // there can run. Done or not, runBlocking then waits for the result, and an exception
        // thrown by block comes out of await.
        for (i in 0 until 300) {
            if (job.isCompleted) break
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        return runBlocking { job.await() }
    }

    /** The live value once it satisfies check. */
    private fun <T> LiveData<T>.await(check: (T) -> Boolean): T {
        // An observer is added so the LiveData is active and gets a value. The value is checked
        // after each idle for up to 100 rounds, and the last value seen goes into the timeout
        // message.
        observeForever {}
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            value?.let { if (check(it)) return it }
            Thread.sleep(20)
        }
        throw AssertionError("settings not shown: $value")
    }

    @Test
    fun sendingOptionsAndRecipientExperienceAreSavedAtTheServerAndStored() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        runBlocking { app.iamManager.requestToken(ConfigurationSetup.LOCAL_ACME, server.baseUrl()) }
        // The signed-in account is written straight to the accounts preferences, with the token
        // expiring one hour (3,600,000 ms) from now.
        app.getSharedPreferences("accounts_client", 0).edit().putString("zuid", "71000001")
            .putString("email", "priya.raman@northwind.example").putString("access_token", "at-signed-in")
            .putLong("expires_at", System.currentTimeMillis() + 3_600_000).commit()
        val dependencies = (app.generatedComponent() as ContractsAppModule).signRepository.get()
        val signSdk = dependencies.signSdk
        signSdk.initialize(app.getString(R.string.signClientID), AuthSession(dependencies))
        signSdk.setServiceUrl(dependencies.apiConfig.signServiceUrl)
        // This first sync fills the stored settings that loadSendingOptions and
        // loadRecipientExperience read. Its result is not checked.
        call { signSdk.getUserSettings(Recorder()) }

        // Sending options carry day counts as strings, so the synced 15 shows as "15" and the
        // update writes "30" and "3".
        val options = signSdk.loadSendingOptions().await { it.timeToCompleteInDays == "15" }
        val saved = Recorder<Unit>()
        call { signSdk.updateSendingOptionsSettings(options.copy(timeToCompleteInDays = "30", automaticReminderInDays = "3"), saved) }
        assertNull(saved.error)
        signSdk.loadSendingOptions().await { it.timeToCompleteInDays == "30" && it.automaticReminderInDays == "3" }

        val experience = signSdk.loadRecipientExperience().await { it != null && it.isDownloadDocumentEnabled }!!
        val changed = Recorder<Unit>()
        call { signSdk.updateRecipientExperienceSettings(experience.copy(isDownloadDocumentEnabled = false), changed) }
        assertNull(changed.error)
        signSdk.loadRecipientExperience().await { it != null && !it.isDownloadDocumentEnabled }

        // The server kept both: a fresh sync reads them back.
        val fresh = Recorder<DomainUserSettings?>()
        call { signSdk.getUserSettings(fresh) }
        // The synced settings hold the same counts as numbers: "30" comes back as 30 and "3" as 3,
        // and the server reports automatic reminders as enabled.
        assertEquals(30, fresh.result!!.timeToCompleteInDays)
        assertEquals(3, fresh.result!!.automaticReminderInDays)
        assertTrue(fresh.result!!.isAutomaticReminderEnabled)
        assertFalse(fresh.result!!.isDownloadDocumentEnabled)
    }
}
