package contractdetail

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import auth.session2.AuthState
import com.google.gson.JsonObject
import com.zoho.contract.contractactivity.activity.approvals.ApprovalsDetailActivityScreen
import com.zoho.contracts.ContractsApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.server.StandInServer
import support.startSignedIn

/**
 * J26 delegate approval: on the approval request waiting on the user (opened as the activities
 * tab's approval list opens it), delegating to one of the offered users records the delegation,
 * with the comment, on the user's place in the waiting approver group.
 */
@RunWith(RobolectricTestRunner::class)
class DelegateApprovalTest {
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

    private fun myPlace(): JsonObject =
        server.data().getAsJsonArray("contracts").map { it.asJsonObject }.first { it.get("apiName").asString == "c-1001" }
            .getAsJsonArray("amendments").map { it.asJsonObject }.first { it.get("id").asString == "c-1001-a1" }
            .getAsJsonArray("cycles").first().asJsonObject.getAsJsonObject("contractworkflow")
            .getAsJsonArray("userGroups").first().asJsonObject.getAsJsonArray("users").map { it.asJsonObject }
            .first { it.get("id").asString == "u1" }

    @Test
    fun delegatingHandsTheApprovalOn() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        startSignedIn(app, server)
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }

        val open = Intent(app, ApprovalsDetailActivityScreen::class.java)
            .putExtra("APPROVALCONTRACTAPINAME", "c-1001").putExtra("APPROVALCONTRACTAMENDMENTID", "c-1001-a1")
            .putExtra("APPROVALTYPE", 1).putExtra("APPROVALTYPENUMBER", 1).putExtra("ISACTIVEAPPROVAL", 1)
            .putExtra("APPROVERNAME", "Priya Raman").putExtra("APPROVERACTIONSTATUS", "pending")
            .putExtra("OWNER", "Priya Raman")
        // As in ApprovalApproveTest: the screen's progress indicator animates without end, so its
        // view model is driven as the composed screen drives it.
        val controller = Robolectric.buildActivity(ApprovalsDetailActivityScreen::class.java, open).create()
        val viewModel = controller.get().viewModel
        viewModel.loadContractDetails()
        waitFor { viewModel.delegationUsers.value.isNotEmpty() && viewModel.contracts.value != null }
        val to = viewModel.delegationUsers.value.first()

        viewModel.delegate(to, "Out this week")
        waitFor { viewModel.responseMessage.value != null }

        assertEquals("Delegated Successfully", viewModel.responseMessage.value)
        val delegation = myPlace().getAsJsonArray("delegation").single().asJsonObject
        assertEquals(to.id, delegation.getAsJsonObject("to").get("id").asString)
        assertEquals("Out this week", delegation.get("message").asString)
        controller.destroy()
    }
}
