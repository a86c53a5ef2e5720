package contractdetail

import androidx.test.core.app.ApplicationProvider
import app.contract.ui2.NegotiationFragment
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

/** The negotiation tab of a contract in negotiation shows its negotiators and cycles from the server. */
@RunWith(RobolectricTestRunner::class)
class NegotiationTest {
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
     * Polls up to 250 times, idling the main looper and sleeping 20 ms between tries; a timeout
     * returns quietly and leaves the assertions to fail.
     */
    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 250) {
            if (condition()) return
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun tabShowsNegotiatorsAndCycles() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        startSignedIn(app, server)
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }

        val screen = openContractDetail("Umbrella") { waitFor(it) }
        val tab = screen.showTab(DraftSheetHandler.NEGOTIATION) { waitFor(it) } as NegotiationFragment
        val viewModel = tab.getRoleViewModel()
        // The negotiation and the cycle are separate values on the view model, so the wait holds
        // until both are non-null before either is read.
        waitFor { viewModel.negotiation.value != null && viewModel.cycle.value != null }

        // Exactly one negotiator, matched by email and in list order.
        assertEquals(listOf("priya.raman@northwind.example"), viewModel.negotiation.value!!.negotiators.map { it.emailId })
        assertEquals(1, viewModel.cycle.value!!.negotiationCycles.size)
    }
}
