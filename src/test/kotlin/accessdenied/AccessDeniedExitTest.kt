package accessdenied

import androidx.appcompat.widget.Toolbar
import counterparties.closeMains
import counterparties.openedMains
import androidx.test.core.app.ApplicationProvider
import auth.session2.AuthState
import com.zoho.contracts.ContractsApplication
import com.zoho.contracts.R
import com.zoho.contracts.activity.AccessDeniedErrorActivity
import com.zoho.contracts.activity.MainActivity
import app.auth.session.AuthSession
import app.di3.ContractsAppModule
import android.view.View
import com.google.gson.JsonArray
import com.zoho.contracts.onboarding.OnboardingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import support.startSignedIn
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.server.StandInServer

/**
 * Exit on the access-denied screen, the main screen's logout, or a session the server refuses logs the user out
 * and lands on onboarding.
 */
@RunWith(RobolectricTestRunner::class)
class AccessDeniedExitTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        // The local environment's accounts address (iam_subdomain_local) is this machine's port 8080.
        server = StandInServer.start(8080)
    }

    @After
    fun stopServer() {
        // closeMains must run before server.stop, so that main screens opened by a test stop their
        // requests first.
        closeMains()
        server.stop()
    }

    /**
     * This is the same polling as above, but with 750 rounds of 20 ms, about fifteen seconds. It
     * also returns silently on timeout.
     */
    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 750) {
            if (condition()) return
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun exitLogsOutAndOpensOnboarding() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        startSignedIn(app, server)
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }

        val screen = Robolectric.buildActivity(AccessDeniedErrorActivity::class.java).setup().get()
        val toolbar = screen.findViewById<Toolbar>(R.id.toolbar)!!
        // The exit item is invoked as if chosen from the toolbar menu, without opening the
        // overflow.
        toolbar.menu.performIdentifierAction(R.id.menu_exit, 0)
        waitFor { screen.isFinishing }

        // The message carries the auth state, so a failure shows where sign-out stopped.
        assertTrue("state ${app.iamManager.stateFlow.value}", screen.isFinishing)
        assertFalse(app.iamManager.stateFlow.value is AuthState.LoggedIn)
        assertEquals(OnboardingActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    @Test
    fun logoutFromTheMainScreenClearsTheStoredPrefs() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        startSignedIn(app, server)
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }
        // The sign SDK is initialised before MainActivity is built, with the client id and a
        // session over the sign repository.
        val dependencies = (app.generatedComponent() as ContractsAppModule).signRepository.get()
        dependencies.signSdk.initialize(app.getString(R.string.signClientID), AuthSession(dependencies))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { openedMains += it }.get()
        val prefs = main.viewModel!!.appDataStore.counterpartyPrefs
        // A value is stored first so that the test can see logout remove it; commit writes
        // synchronously, so the value is in place before the tap.
        prefs.edit().putString("CounterPartyListKey", "{}").commit()

        main.mDataBinding.rootLayout.findViewById<View>(R.id.nav_logout)!!.performClick()
        // The wait covers both finishing and the cleared key, since the two may complete at
        // different times.
        waitFor { main.isFinishing && prefs.getString("CounterPartyListKey", null) == null }

        assertTrue(main.isFinishing)
        assertNull(prefs.getString("CounterPartyListKey", null))
        assertEquals(OnboardingActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun sessionTheServerRefusesSignsOutToOnboarding() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        startSignedIn(app, server)
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }
        val dependencies = (app.generatedComponent() as ContractsAppModule).signRepository.get()
        dependencies.signSdk.initialize(app.getString(R.string.signClientID), AuthSession(dependencies))
        // The server now refuses the session's token: the main screen's requests get "INVALID AUTH CODE".
        (server.data().getAsJsonArray("revokedTokens") ?: JsonArray().also { server.data().add("revokedTokens", it) }).add("at-signed-in")
        // Nothing is done on this screen: only its own reaction to the refused session can finish
        // it.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { openedMains += it }.get()
        waitFor { main.isFinishing }

        assertTrue(main.isFinishing)
        assertFalse(app.iamManager.stateFlow.value is AuthState.LoggedIn)
        assertEquals(OnboardingActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }
}
