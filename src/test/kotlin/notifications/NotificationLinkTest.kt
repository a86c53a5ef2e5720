package notifications

import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.auth.session.AuthSession
import app.di3.ContractsAppModule
import auth.session2.AuthState
import com.zoho.contract.activity.ContractDetailActivity
import com.zoho.contracts.ContractsApplication
import com.zoho.contracts.R
import com.zoho.contracts.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import standin.server.StandInServer
import support.startSignedIn

/**
 * Tapping a notification on the main screen's notifications tab opens its link: the contract
 * it names is loaded from the contracts server (CycleResponseHandler's link kind, getGetHBDetails)
 * and its detail opens.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationLinkTest {
    /**
     * An empty compose rule hosts no activity of its own; it works on the Compose content of the
     * activity the test builds with Robolectric.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var server: StandInServer
    /**
     * Stays null until the main screen is built, so teardown skips the destroy when the test fails
     * before that point.
     */
    private var mainController: ActivityController<MainActivity>? = null

    @Before
    fun startServer() {
        server = StandInServer.start(0)
    }

    @After
    fun stopServer() {
        mainController?.destroy()
        server.stop()
    }

    @Test
    fun tappingANotificationOpensTheContractItLinksTo() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        startSignedIn(app, server)
        // Waits up to 750 rounds of 20 ms, about fifteen seconds, for sign-in; if sign-in never
        // completes, nothing fails here and the failure shows up in a later step.
        for (i in 0 until 750) {
            if (app.iamManager.stateFlow.value is AuthState.LoggedIn) break
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // Takes the sign repository from the application's generated component and initializes its
        // signing SDK with the client id resource and a session built from the same dependencies,
        // before the main screen opens.
        val dependencies = (app.generatedComponent() as ContractsAppModule).signRepository.get()
        dependencies.signSdk.initialize(app.getString(R.string.signClientID), AuthSession(dependencies))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { mainController = it }.get()
        // Selects the report2 menu entry through the activity's own navigation handler, as a tap
        // on the navigation menu would.
        main.onNavigationItemSelected(main.mDataBinding.contentMain.navigationView.menu.findItem(R.id.report2))
        // The list loads asynchronously, so the test waits until a node containing the contract's
        // name text exists before tapping it.
        compose.waitUntil(15000) { compose.onAllNodesWithText("Umbrella Research", substring = true).fetchSemanticsNodes().isNotEmpty() }

        // Daniel Okafor's notification names the Umbrella NDA (c-1003): its row opens that contract.
        compose.onNodeWithText("Umbrella Research", substring = true).performClick()
        // The request recorded by the server has an empty amendmentid parameter, so the match is
        // made on that exact form.
        compose.waitUntil(15000) { "GET /api/v1/contracts/c-1003?amendmentid=" in server.requests() }
        assertTrue("GET /api/v1/contracts/c-1003?amendmentid=" in server.requests())
        var opened: Intent? = null
        // The first started intent is kept once it is found, because nextStartedActivity removes
        // it from Robolectric's queue and a later poll would return null.
        compose.waitUntil(15000) { ShadowLooper.idleMainLooper(); opened = opened ?: shadowOf(main).nextStartedActivity; opened != null }
        assertEquals(ContractDetailActivity::class.java.name, opened!!.component!!.className)
        assertEquals("c-1003", opened!!.getStringExtra("CONTRACT API NAME"))
        // The amendment id must be set on the intent even though the request asked with an empty
        // one.
        assertEquals("c-1003-a1", opened!!.getStringExtra("AMENDMENT ID"))
    }
}
