package signcore

import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import app.auth.session.AuthSession
import app.di3.ContractsAppModule
import app.dialog3.CreateOrgFragment
import app.signing2.SignRepository
import com.zoho.sign.sdk.ZSSDK
import callbacks.ResultCallback
import com.google.gson.JsonNull
import com.google.gson.JsonParser
import com.zoho.contracts.ContractsApplication
import com.zoho.contracts.R
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.network.domainmodel.DomainUser
import com.zoho.sign.sdk.network.domainmodel.DomainUserSettings
import com.zoho.sign.sdk.util.SignUtils2
import eb.ConfigurationSetup
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.server.StandInServer

/**
 * The sign SDK the app's graph builds starts with the app's AuthSession and the service URL
 * of the configured environment; a user without a Sign organisation gets error 3001, creates one
 * in the create-organisation dialog, and the current user and settings then sync.
 */
@RunWith(RobolectricTestRunner::class)
class SignStartTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        // The SDK and its repository are process-wide; this test's application builds its own.
        ZSSDK.instance = null
        SignRepository.instance = null
        // The signed-in user has no Sign organisation yet.
        val data = JsonParser.parseString(File("../../stubs/server/data.json").readText()).asJsonObject
        // The user is set to JSON null in the in-memory copy only, so the stub file on disk stays
        // unchanged for other tests.
        data.getAsJsonObject("sign").add("user", JsonNull.INSTANCE)
        val file = File.createTempFile("signdata", ".json").apply { writeText(data.toString()) }
        // Set before the server starts; stopServer clears it so the edited data does not carry
        // into other tests in the same JVM.
        System.setProperty("standin.data", file.path)
        server = StandInServer.start(0)
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("standin.data")
    }

    /**
     * Keeps only the latest outcome: a success with a null result leaves result null, and loading
     * messages are dropped.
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
        // Up to 300 polls at 20 ms give the call about six seconds, with work posted to the main
        // looper run between polls.
        for (i in 0 until 300) {
            if (job.isCompleted) break
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // Failing here stops the test instead of letting runBlocking wait on an unfinished job.
        assertTrue("the sign SDK call did not finish", job.isCompleted)
        return runBlocking { job.await() }
    }

    @Test
    fun signSdkStartsCreatesOrganisationAndSyncsAccount() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        runBlocking { app.iamManager.requestToken(ConfigurationSetup.LOCAL_ACME, server.baseUrl()) }
        // The user signed in earlier: the accounts stand-in holds their account and token.
        app.getSharedPreferences("accounts_client", 0).edit().putString("zuid", "71000001")
            .putString("email", "priya.raman@northwind.example").putString("name", "Priya Raman")
            .putString("access_token", "at-signed-in")
            .putLong("expires_at", System.currentTimeMillis() + 3_600_000).commit()
        // Using the graph's repository means the test drives the same SDK instance the app would
        // build.
        val dependencies = (app.generatedComponent() as ContractsAppModule).signRepository.get()
        val signSdk = dependencies.signSdk
        signSdk.initialize(app.getString(R.string.signClientID), AuthSession(dependencies))
        signSdk.setServiceUrl(dependencies.apiConfig.signServiceUrl)

        val firstTry = Recorder<DomainUser?>()
        call { signSdk.getCurrentUserDetail(firstTry) }
        // The failure arrives through onError, so firstTry.result stays null.
        assertEquals(3001, firstTry.error!!.errorCode)

        // The SDK's error handling offers to create the organisation.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The 3001 error makes the SDK's dialog helper show the create-organisation fragment
        // tagged createOrgTag.
        SignUtils2.getInstance().showErrorDialog(activity, firstTry.error!!, fragmentManager = activity.supportFragmentManager)
        ShadowLooper.idleMainLooper()
        val dialog = activity.supportFragmentManager.findFragmentByTag("createOrgTag") as CreateOrgFragment
        dialog.binding.inputField.setText("Northwind Sign")
        dialog.binding.positiveButton.performClick()
        // Polls up to 50 times at 100 ms; the fragment is removed once creating the organisation
        // has finished.
        for (i in 0 until 50) {
            if (activity.supportFragmentManager.findFragmentByTag("createOrgTag") == null) break
            Thread.sleep(100)
            ShadowLooper.idleMainLooper()
        }
        assertNull(activity.supportFragmentManager.findFragmentByTag("createOrgTag"))

        val user = Recorder<DomainUser?>()
        val settings = Recorder<DomainUserSettings?>()
        // Both calls run in one block, so call waits for the pair before the assertions read the
        // recorders.
        call {
            signSdk.getCurrentUserDetail(user)
            signSdk.getUserSettings(settings)
        }
        // The organisation name matching the typed text shows that the creation reached the
        // server.
        assertEquals("Northwind Sign", user.result!!.organizations!![0].orgName)
        assertEquals(15, settings.result!!.timeToCompleteInDays)
    }
}
