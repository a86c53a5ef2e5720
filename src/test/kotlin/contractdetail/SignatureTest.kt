package contractdetail

import androidx.test.core.app.ApplicationProvider
import app.contract.ui2.SignatureFragment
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

/** J20: the signature tab of a signed contract shows its signers and its sign activity from the server. */
@RunWith(RobolectricTestRunner::class)
class SignatureTest {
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
    fun tabShowsSignersAndSignActivity() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        startSignedIn(app, server)
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }

        val screen = openContractDetail("Hardware Lease") { waitFor(it) }
        val tab = screen.showTab(DraftSheetHandler.SIGNATURE) { waitFor(it) } as SignatureFragment
        val viewModel = tab.signatureViewModel
        waitFor { viewModel.signatureUserList.value != null && viewModel.signActivityCycle.value != null }

        assertEquals(listOf("Daniel Okafor"), viewModel.signatureUserList.value!!.signers.flatMap { it.interpartySigners }.map { it.displayName })
        val activity = viewModel.signActivityCycle.value!!.signActivities.single()
        assertEquals(3, activity.status)
        assertEquals("daniel.okafor@northwind.example", activity.signers.interpartySigners.single().emailId)
    }
}
