package contractdetail

import androidx.test.core.app.ApplicationProvider
import app.contract.ui2.AmendmentFragment
import app.contract.ui4.DraftSheetHandler
import auth.session2.AuthState
import com.zoho.contracts.ContractsApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.server.StandInServer
import support.openContractDetail
import support.showTab
import support.startSignedIn
import android.view.ViewGroup
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import app.contract.amendments.ContractFragment
import org.junit.Rule
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale

/** The amendments tab of a contract with a renewal and an amendment under way lists its amendments from the server. */
@RunWith(RobolectricTestRunner::class)
class AmendmentsTest {
    /**
     * An empty compose rule launches no activity. It finds Compose content in whichever activities
     * the test opens itself.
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

    private fun waitFor(condition: () -> Boolean) {
        // Gives up after 250 tries with 20 ms sleeps, about 5 seconds, without failing by itself.
        for (i in 0 until 250) {
            if (condition()) return
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun tabListsTheAmendments() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        startSignedIn(app, server)
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }

        val screen = openContractDetail("Office Supplies") { waitFor(it) }
        val tab = screen.showTab(DraftSheetHandler.AMENDMENTS) { waitFor(it) } as AmendmentFragment
        val rows = tab.binding.recyclerView
        // Waits until the adapter has three items and the row at position 2 has a view holder, not
        // just until the count is right.
        waitFor { rows.adapter!!.itemCount == 3 && rows.findViewHolderForAdapterPosition(2) != null }

        assertEquals(3, rows.adapter!!.itemCount)
    }

    /** The tab's title opens the contract's amendments, each with its type and dates. */
    @Test
    fun titleOpensTheAmendmentsWithTheirDates() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        startSignedIn(app, server)
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }

        val screen = openContractDetail("Office Supplies") { waitFor(it) }
        val tab = screen.showTab(DraftSheetHandler.AMENDMENTS) { waitFor(it) } as AmendmentFragment
        (tab.requireView() as ViewGroup).getChildAt(0).performClick()
        // The amendments screen counts as open once the detail's amendmentFragment is a
        // ContractFragment with a view.
        waitFor { (screen.amendmentFragment as? ContractFragment)?.view != null }

        compose.onNodeWithText("RENEWAL #1").assertExists()
        // The renewal ends a year and three weeks from today (the list shows the day of the server's date and time).
        compose.onNodeWithText(LocalDate.now(ZoneOffset.UTC).plusDays(386).format(DateTimeFormatter.ofPattern("MMM dd, yyyy ", Locale.ENGLISH))).assertExists()
        compose.onNodeWithText("AMENDMENT #1").assertExists()
        // Scrolls the scrollable node until the ORIGINAL CONTRACT node is reached, and only then
        // asserts that it exists.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("ORIGINAL CONTRACT"))
        compose.onNodeWithText("ORIGINAL CONTRACT").assertExists()
    }
}
