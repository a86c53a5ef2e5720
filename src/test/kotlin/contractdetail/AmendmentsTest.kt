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

/** J22: the amendments tab of a contract with a renewal under way lists both of its amendments from the server. */
@RunWith(RobolectricTestRunner::class)
class AmendmentsTest {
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
        waitFor { rows.adapter!!.itemCount == 2 && rows.findViewHolderForAdapterPosition(1) != null }

        assertEquals(2, rows.adapter!!.itemCount)
    }
}
