package contractdetail

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import approval.myPlace
import approval.openRequest
import approval.waitFor
import com.zoho.contract.contractactivity.activity.approvals.ApprovalsDetailActivityScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import standin.server.StandInServer

/**
 * J26/J30 delegate approval: on the approval request waiting on the user, the top bar's overflow
 * offers Delegate; past its alert, the delegation sheet searches the org's users, and sending to
 * the chosen one records the delegation, with the comment, on the user's place in the waiting
 * approver group.
 */
@RunWith(RobolectricTestRunner::class)
class DelegateApprovalTest {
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
    fun delegatingHandsTheApprovalOn() {
        screen = openRequest(server, compose, "c-1001", "c-1001-a1")

        compose.onNode(hasClickAction() and hasAnyAncestor(hasTestTag("more"))).performClick()
        compose.onNodeWithText("Delegate").performClick()
        compose.onNodeWithText("Ok").performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasTestTag("user_u4")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("search").performTextInput("Mei")
        compose.onNodeWithTag("user_u4").assertDoesNotExist()
        compose.onNodeWithTag("user_u3").performClick()
        compose.onNodeWithTag("delegate_comment").performTextInput("Out this week")
        compose.onNodeWithTag("delegate_send").performClick()
        waitFor { myPlace(server).getAsJsonArray("delegation").size() == 1 }

        val delegation = myPlace(server).getAsJsonArray("delegation").single().asJsonObject
        assertEquals("u3", delegation.getAsJsonObject("to").get("id").asString)
        assertEquals("Out this week", delegation.get("message").asString)
    }
}
