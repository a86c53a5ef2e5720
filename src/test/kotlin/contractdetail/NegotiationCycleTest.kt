package contractdetail

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.contract.ui2.NegotiationFragment
import app.contract.ui2.NegotiationFragment2
import app.contract.ui4.DraftSheetHandler
import auth.session2.AuthState
import com.google.gson.JsonParser
import com.zoho.contracts.ContractsApplication
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.server.StandInServer
import support.openContractDetail
import support.showTab
import support.startSignedIn

/** A tap on the negotiation tab's cycle opens it, with the negotiator who agreed and the comment line. */
@RunWith(RobolectricTestRunner::class)
class NegotiationCycleTest {
    /**
     * An empty Compose rule hosts nothing itself; it lets the finders below search the Compose
     * content of the activity that openContractDetail starts.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.start(0)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /**
     * Polls up to 250 times, idling the main looper and sleeping 20 ms between tries, about five
     * seconds in all; on timeout it returns quietly, so the next assertion or cast reports the
     * failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 250) {
            if (condition()) return
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun cyclePageShowsTheNegotiatorsComment() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        val cycle = server.data().getAsJsonArray("contracts").map { it.asJsonObject }.first { it.get("apiName").asString == "c-1003" }
            .getAsJsonArray("amendments")[0].asJsonObject.getAsJsonArray("negotiationCycles")[0].asJsonObject
        val agreed = "2026-12-01T10:00:00+05:30"
        // Replaces the first cycle user's negotiator actions with a single action stamped with the
        // agreed time.
        cycle.getAsJsonArray("cycleUsers")[0].asJsonObject.add("negotiatorAction",
            JsonParser.parseString("""[{"action":3,"actionId":"na-1","actionTime":"$agreed"}]"""))
        startSignedIn(app, server)
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }

        val screen = openContractDetail("Umbrella") { waitFor(it) }
        val tab = screen.showTab(DraftSheetHandler.NEGOTIATION) { waitFor(it) } as NegotiationFragment
        // The "#1" node is looked up only once the role view model holds the cycle, so the tab has
        // had data to draw it from.
        waitFor { tab.getRoleViewModel().cycle.value != null }
        compose.onNodeWithText("#1").performClick()
        // The tap swaps the detail's amendment fragment for the cycle page; the wait lasts until
        // that page has a view.
        waitFor { (screen.amendmentFragment as? NegotiationFragment2)?.view != null }

        // dropLast(8) strips the seconds digits and the zone offset from the agreed time, and the
        // substring match lets the rest of the node's text differ.
        compose.onNodeWithText("Alice Menon Agreed ${agreed.dropLast(8)}", substring = true).assertExists()
    }
}
