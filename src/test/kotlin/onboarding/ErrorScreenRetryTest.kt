package onboarding

import android.net.ConnectivityManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.onboarding.RetryLoadAction2
import auth.session2.AuthState
import com.zoho.contracts.ContractsApplication
import com.zoho.contracts.authentication.ContractsLandingScreen
import com.zoho.contracts.onboarding.ErrorScreenActivity
import com.zoho.contracts.onboarding.OnboardingActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The landing screen's organisation load fails (the device is offline), so the onboarding error
 * screen opens; once online, its retry signs the user out, sets the app up again and returns to
 * onboarding.
 */
@RunWith(RobolectricTestRunner::class)
class ErrorScreenRetryTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        // Signing out revokes the token at the local environment's accounts address, port 8080.
        server = StandInServer.start(8080)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /** Frames run only when [frames] is set (the error screen's effect needs one). */
    private fun waitFor(frames: Boolean = false, condition: () -> Boolean) {
        for (i in 0 until 750) {
            if (condition()) return
            if (frames) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) else ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun failedOrgLoadOpensErrorScreenWhoseRetryReturnsToOnboarding() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        startSignedIn(app, server)
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val online = connectivity.getNetworkCapabilities(connectivity.activeNetwork)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())

        // Not made visible: its progress spinner would animate without end under Robolectric.
        val landingController = Robolectric.buildActivity(ContractsLandingScreen::class.java).create().start().resume()
        val landing = landingController.get()
        waitFor { landing.isFinishing }
        landingController.pause().stop().destroy()
        val opened = shadowOf(landing).nextStartedActivity
        assertEquals(ErrorScreenActivity::class.java.name, opened.component?.className)

        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        val errorScreen = Robolectric.buildActivity(ErrorScreenActivity::class.java, opened).setup().get()
        // What the error screen's retry button runs.
        RetryLoadAction2(errorScreen.mAppDataViewModel).invoke()
        waitFor(frames = true) { errorScreen.isFinishing }

        assertTrue(errorScreen.isFinishing)
        assertFalse(app.iamManager.stateFlow.value is AuthState.LoggedIn)
        assertEquals(OnboardingActivity::class.java.name, shadowOf(errorScreen).nextStartedActivity.component?.className)
    }
}
