package signin

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import auth.session2.AuthState
import com.zoho.contracts.ContractsApplication
import com.zoho.contracts.onboarding.OnboardingActivity
import com.zoho.contracts.com.zoho.contracts.viewmodel.LoginUiState
import com.zoho.gadgets.android.sdk.iam.oauth2.presentation.HandleRedirectionActivity
import eb.ConfigurationSetup
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import support.AndroidKeyStoreStandIn

/**
 * Signing in from onboarding sends the user to the accounts page, whose redirect comes back to
 * the app's HandleRedirectionActivity; the code is exchanged at the (stand-in) accounts server,
 * the session turns LoggedIn and the login screen's state with it (which sends onboarding on to the
 * landing screen).
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        // The local environment's accounts server is the iam_subdomain_local setting: this machine, port 8080.
        server = StandInServer.start(8080)
        AndroidKeyStoreStandIn.install()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    private fun <T : Any> waitFor(what: () -> T?): T? {
        val deadline = System.currentTimeMillis() + 10_000
        var value = what()
        while (value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            value = what()
        }
        return value
    }

    @Test
    fun signingInLogsTheUserIn() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        runBlocking { app.iamManager.requestToken(ConfigurationSetup.LOCAL_ACME, server.baseUrl()) }
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).create().get()

        onboarding.loginViewModel.login(onboarding)

        val redirect = waitFor { shadowOf(app).nextStartedActivity }!!
        assertEquals(Intent.ACTION_VIEW, redirect.action)
        val handler = app.packageManager.resolveActivity(redirect, 0)!!.activityInfo.name
        assertEquals(HandleRedirectionActivity::class.java.name, handler)
        Robolectric.buildActivity(HandleRedirectionActivity::class.java, redirect).create()

        assertTrue(waitFor { app.iamManager.stateFlow.value as? AuthState.LoggedIn } != null)
        assertEquals(LoginUiState.LoggedIn, waitFor { onboarding.loginViewModel.uiState.value.takeIf { it == LoginUiState.LoggedIn } })
    }
}
