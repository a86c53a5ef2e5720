package approval

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import auth.session2.AuthState
import com.zoho.contract.contractactivity.activity.approvals.ApprovalsDetailActivityScreen
import com.zoho.contracts.ContractsApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import support.startSignedIn
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.server.StandInServer

/**
 * J30: the approval request detail screen, opened as the activities tab's approval list opens it,
 * loads the request waiting on the user; approving it moves the server's approval on to the next
 * approver group.
 */
@RunWith(RobolectricTestRunner::class)
class ApprovalApproveTest {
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

    private fun groupStatuses(contract: String, amendment: String): List<Int> =
        server.data().getAsJsonArray("contracts").map { it.asJsonObject }.first { it.get("apiName").asString == contract }
            .getAsJsonArray("amendments").map { it.asJsonObject }.first { it.get("id").asString == amendment }
            .getAsJsonArray("cycles").first().asJsonObject.getAsJsonObject("contractworkflow")
            .getAsJsonArray("userGroups").map { it.asJsonObject.get("status").asInt }

    @Test
    fun approvingMovesTheApprovalOn() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        startSignedIn(app, server)
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }

        val open = Intent(app, ApprovalsDetailActivityScreen::class.java)
            .putExtra("APPROVALCONTRACTAPINAME", "c-1001").putExtra("APPROVALCONTRACTAMENDMENTID", "c-1001-a1")
            .putExtra("APPROVALTYPE", 1).putExtra("APPROVALTYPENUMBER", 1).putExtra("ISACTIVEAPPROVAL", 1)
            .putExtra("APPROVERNAME", "Priya Raman").putExtra("APPROVERACTIONSTATUS", "pending")
            .putExtra("OWNER", "Priya Raman")
        // The screen's progress indicator animates without end, so the screen is created and its
        // view model driven as the composed screen drives it.
        val screen = Robolectric.buildActivity(ApprovalsDetailActivityScreen::class.java, open).create().get()
        val viewModel = screen.viewModel
        viewModel.loadContractDetails()
        waitFor { viewModel.contracts.value != null && !viewModel.activities.value.isNullOrEmpty() }
        assertEquals("Globex Cloud Services MSA", viewModel.contracts.value!!.first().name)
        assertEquals(listOf(12, 11), groupStatuses("c-1001", "c-1001-a1"))

        viewModel.approve("Pricing is fine")
        waitFor { groupStatuses("c-1001", "c-1001-a1") == listOf(33, 12) }

        assertEquals(listOf(33, 12), groupStatuses("c-1001", "c-1001-a1"))
        waitFor { viewModel.responseMessage.value != null }
        assertEquals("Approved Successfully", viewModel.responseMessage.value)
    }
}
