package about

import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import app.auth.session.AuthSession
import app.di3.ContractsAppModule
import auth.session2.AuthState
import com.zoho.contracts.ContractsApplication
import com.zoho.contracts.R
import com.zoho.contracts.activity.MainActivity
import com.zoho.settings.aboutandlegalpage.AboutAndLegalActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.server.StandInServer
import support.startSignedIn

/**
 * "About" in the main screen's drawer opens about and legal, which lists its legal pages and
 * shows the update the update server offers.
 */
@RunWith(RobolectricTestRunner::class)
class AboutAndLegalTest {
    /**
     * An empty compose rule launches nothing itself and finds the compose content of the
     * activities the test builds.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var server: StandInServer
    private var mainController: ActivityController<MainActivity>? = null

    @Before
    fun startServer() {
        server = StandInServer.start(0)
    }

    @After
    fun stopServer() {
        // The main screen's late dashboard load must not reach it after the server stops.
        mainController?.destroy()
        server.stop()
    }

    /**
     * Polls up to 500 times, draining the main looper and sleeping 20 ms each round, about ten
     * seconds in all. It returns silently on timeout, so the assertions that follow report the
     * failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 500) {
            if (condition()) return
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun listsLegalPagesAndTheOfferedUpdate() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        startSignedIn(app, server)
        // Sign-in completes asynchronously, so no screen is built until the logged-in state
        // appears.
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }
        // The landing screen starts the sign SDK before the main screen opens.
        val dependencies = (app.generatedComponent() as ContractsAppModule).signRepository.get()
        dependencies.signSdk.initialize(app.getString(R.string.signClientID), AuthSession(dependencies))

        // The main screen is only created, while the about screen below goes through setup.
        val main = Robolectric.buildActivity(MainActivity::class.java).create().also { mainController = it }.get()
        main.mDataBinding.rootLayout.findViewById<View>(R.id.nav_about)!!.performClick()
        // Under Robolectric the tap only records the started intent, so the about screen is built
        // by hand from that intent.
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(AboutAndLegalActivity::class.java.name, opened.component?.className)

        val about = Robolectric.buildActivity(AboutAndLegalActivity::class.java, opened).setup().get()
        // The update check answers asynchronously; the wait ends once updateRequired turns true.
        waitFor { about.viewModel.updateRequired.value }

        assertTrue(about.viewModel.updateRequired.value)
        // The legal pages and the update notice are matched by their exact English labels.
        compose.onNodeWithText("Terms of service").assertExists()
        compose.onNodeWithText("Privacy policy").assertExists()
        compose.onNodeWithText("Update available").assertExists()
    }
}
