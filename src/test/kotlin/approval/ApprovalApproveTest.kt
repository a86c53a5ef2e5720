package approval

import android.content.Intent
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import auth.session2.AuthState
import com.google.gson.JsonObject
import com.zoho.contract.contractactivity.activity.approvals.ApprovalsDetailActivityScreen
import com.zoho.contracts.ContractsApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import standin.server.StandInServer
import support.startSignedIn

/**
 * The approval request screen, opened as the activities tab's approval list opens it, for
 * the request waiting on the user; its approve and reject buttons open the comment sheets whose
 * send moves the server's approval on or stops it (with open comments, after the resolve-comments sheet).
 */
@RunWith(RobolectricTestRunner::class)
class ApprovalApproveTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var server: StandInServer
    private var screen: ActivityController<ApprovalsDetailActivityScreen>? = null

    @Before
    fun startServer() {
        server = StandInServer.start(0)
    }

    @After
    fun stopServer() {
        screen?.destroy()
        server.stop()
    }

    @Test
    fun approvingMovesTheApprovalOn() {
        openRequest(server, compose, "c-1001", "c-1001-a1").also { screen = it }
        assertEquals(listOf(12, 11), groupStatuses(server, "c-1001", "c-1001-a1"))

        // Approve first reads the request's comment counts; none is open, so the approve sheet shows.
        compose.onNodeWithTag("approve").performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasTag("comment")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("comment").performTextInput("Pricing is fine")
        compose.onNode(isToggleable()).performClick()
        compose.onNodeWithTag("confirm").performClick()
        waitFor { groupStatuses(server, "c-1001", "c-1001-a1") == listOf(33, 12) }

        assertEquals(listOf(33, 12), groupStatuses(server, "c-1001", "c-1001-a1"))
        assertEquals("Pricing is fine", myPlace(server).getAsJsonArray("approvalActions").single().asJsonObject.get("message").asString)
        // 'Send me a copy' was ticked: the body as sent reaches the server, which mails the approver a copy.
        val copy = amendment(server, "c-1001", "c-1001-a1").getAsJsonArray("emails").single().asJsonObject
        assertEquals(true, copy.getAsJsonObject("body").get("sendcopy").asBoolean)
        assertEquals("Pricing is fine", copy.getAsJsonObject("body").get("message").asString)
    }

    @Test
    fun approvingWithOpenCommentsResolvesThemFirst() {
        openRequest(server, compose, "c-1003", "c-1003-a2").also { screen = it }

        // The amendment has open comments: Approve shows the resolve-comments sheet, whose send resolves them and opens the approve sheet.
        compose.onNodeWithTag("approve").performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasTag("resolve")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("resolve").performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasTag("comment")).fetchSemanticsNodes().isNotEmpty() }
        val approved = ApplicationProvider.getApplicationContext<ContractsApplication>().getString(app.approvals.ui.R.string.txt_approved)
        compose.waitUntil(10_000) { compose.onAllNodesWithText(approved).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("comment").performTextInput("Terms are fine")
        compose.onNodeWithTag("confirm").performClick()
        waitFor { groupStatuses(server, "c-1003", "c-1003-a2") == listOf(33) }

        val sent = server.requests().filter { it.startsWith("POST") && "c-1003-a2" in it }
        assertEquals(listOf("POST /api/v1/actions/resolveallcomments/contracts/c-1003/amendments/c-1003-a2",
            "POST /api/v1/contracts/c-1003/amendments/c-1003-a2/actions/APAA"), sent)
        assertEquals(listOf(33), groupStatuses(server, "c-1003", "c-1003-a2"))
    }

    @Test
    fun rejectingStopsTheApproval() {
        openRequest(server, compose, "c-1001", "c-1001-a1").also { screen = it }

        compose.onNodeWithTag("reject").performClick()
        compose.onNodeWithTag("comment").performTextInput("Fee too high")
        compose.onNodeWithTag("confirm").performClick()
        waitFor { groupStatuses(server, "c-1001", "c-1001-a1").first() == 35 }

        assertEquals(listOf(35, 11), groupStatuses(server, "c-1001", "c-1001-a1"))
        assertEquals(4, myPlace(server).getAsJsonArray("approvalActions").single().asJsonObject.get("type").asInt)
    }
}

fun hasTag(tag: String) = androidx.compose.ui.test.hasTestTag(tag)

/** Lets the main looper run the app's work (network answers come back on it) until [condition] holds. */
fun waitFor(condition: () -> Boolean) {
    for (i in 0 until 250) {
        if (condition()) return
        ShadowLooper.idleMainLooper()
        Thread.sleep(20)
    }
}

/** Signs in and opens the approval request with the extras the activities tab's approval list puts. */
fun openRequest(server: StandInServer, compose: ComposeTestRule, contract: String, amendment: String): ActivityController<ApprovalsDetailActivityScreen> {
    val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
    startSignedIn(app, server)
    waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }
    val open = Intent(app, ApprovalsDetailActivityScreen::class.java)
        .putExtra("APPROVALCONTRACTAPINAME", contract).putExtra("APPROVALCONTRACTAMENDMENTID", amendment)
        .putExtra("APPROVALTYPE", 1).putExtra("APPROVALTYPENUMBER", 1).putExtra("ISACTIVEAPPROVAL", 1)
        .putExtra("APPROVERNAME", "Priya Raman").putExtra("APPROVERACTIONSTATUS", "pending")
        .putExtra("OWNER", "Priya Raman")
    val controller = Robolectric.buildActivity(ApprovalsDetailActivityScreen::class.java, open).setup()
    waitFor {
        val vm = controller.get().viewModel
        vm.contracts.value != null && !vm.activities.value.isNullOrEmpty() && !vm.isLoading.value && !vm.isActivitiesLoading.value
    }
    compose.waitForIdle()
    return controller
}

fun amendment(server: StandInServer, contract: String, amendment: String): JsonObject =
    server.data().getAsJsonArray("contracts").map { it.asJsonObject }.first { it.get("apiName").asString == contract }
        .getAsJsonArray("amendments").map { it.asJsonObject }.first { it.get("id").asString == amendment }

fun groupStatuses(server: StandInServer, contract: String, amendment: String): List<Int> =
    amendment(server, contract, amendment).getAsJsonArray("cycles").first().asJsonObject.getAsJsonObject("contractworkflow")
        .getAsJsonArray("userGroups").map { it.asJsonObject.get("status").asInt }

/** The signed-in user's place in c-1001's first approver group. */
fun myPlace(server: StandInServer): JsonObject =
    amendment(server, "c-1001", "c-1001-a1").getAsJsonArray("cycles").first().asJsonObject.getAsJsonObject("contractworkflow")
        .getAsJsonArray("userGroups").first().asJsonObject.getAsJsonArray("users").map { it.asJsonObject }
        .first { it.get("id").asString == "61000001" }
