package contractdetail

import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.R
import app.contract.ui2.ContactTypeFragment
import app.contract.ui2.UserSelectionFragment
import app.contract.ui4.DraftSheetHandler
import app.resources.AppResources
import app.sheets.ActionSheet
import app.sheets.SendDialog
import app.sheets.SendMessageDialog
import auth.session2.AuthState
import com.google.gson.JsonObject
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

/**
 * On the detail of a contract waiting on the user's approval, Approve checks the comments,
 * opens the approve sheet, and sending it approves the contract on the server: its approval moves
 * on to the next approver group, with the user's message.
 */
@RunWith(RobolectricTestRunner::class)
class ContractActionsTest {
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

    private fun groups(): List<JsonObject> =
        server.data().getAsJsonArray("contracts").map { it.asJsonObject }.first { it.get("apiName").asString == "c-1001" }
            .getAsJsonArray("amendments").map { it.asJsonObject }.first { it.get("id").asString == "c-1001-a1" }
            .getAsJsonArray("cycles").first().asJsonObject.getAsJsonObject("contractworkflow")
            .getAsJsonArray("userGroups").map { it.asJsonObject }

    @Test
    fun approveFromTheDetailScreen() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        startSignedIn(app, server)
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }

        val screen = openContractDetail("Globex") { waitFor(it) }
        val approve = screen.dataBinding.primaryButton
        waitFor { approve.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, approve.visibility)
        assertEquals(listOf(12, 11), groups().map { it.get("status").asInt })

        approve.performClick()
        waitFor { screen.supportFragmentManager.fragments.any { it is SendMessageDialog && it.view != null } }
        val sheet = screen.supportFragmentManager.fragments.first { it is SendMessageDialog } as SendMessageDialog
        assertEquals(listOf("Send", "Cancel"), listOf(sheet.binding.labelView.text.toString(), sheet.binding.hintView.text.toString()))
        sheet.binding.input.setText("Pricing is fine")
        sheet.binding.labelView.performClick()
        // the server moves the first group on, then opens the next: wait for both
        waitFor { groups().map { it.get("status").asInt } == listOf(33, 12) }

        assertEquals(listOf(33, 12), groups().map { it.get("status").asInt })
        val action = groups().first().getAsJsonArray("users").first().asJsonObject.getAsJsonArray("approvalActions").first().asJsonObject
        assertEquals("Pricing is fine", action.get("message").asString)
    }
    private fun amendment(): JsonObject =
        server.data().getAsJsonArray("contracts").map { it.asJsonObject }.first { it.get("apiName").asString == "c-1001" }
            .getAsJsonArray("amendments").map { it.asJsonObject }.first { it.get("id").asString == "c-1001-a1" }

    /**
     * Recall: on a contract pending approval (its type has an approval workflow), the owner's action
     * button (recall) recalls the contract from approval, and the detail then offers the resubmit.
     */
    @Test
    fun recallFromTheDetailScreen() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        startSignedIn(app, server)
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }

        val screen = openContractDetail("Globex") { waitFor(it) }
        val recall = screen.dataBinding.contractDetailActionBtn
        waitFor { recall.visibility == View.VISIBLE }
        assertEquals(AppResources.getFormattedString(R.string.recall_button, true), recall.text.toString())
        recall.performClick()
        waitFor { amendment().getAsJsonObject("stage").get("apiName").asString == "approval-recalled" }

        assertEquals("approval-recalled", amendment().getAsJsonObject("stage").get("apiName").asString)
        assertEquals(36, groups().first().get("status").asInt)
        waitFor { recall.text.toString() == AppResources.getString(R.string.resubmit_action) }
        assertEquals(AppResources.getString(R.string.resubmit_action), recall.text.toString())
    }

    /**
     * Reject: while the user's approval is pending, the actions menu's Reject opens the reject sheet
     * (SendDialog), which sends the user's rejection with its message: the approval stops at the
     * user's group and the contract moves to approval-rejected. The owner's resubmit then opens a new
     * cycle, pending on the user again.
     */
    @Test
    fun rejectFromTheDetailScreen() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        startSignedIn(app, server)
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }

        val screen = openContractDetail("Globex") { waitFor(it) }
        waitFor { screen.dataBinding.primaryButton.visibility == View.VISIBLE }
        waitFor { screen.optionsMenu?.findItem(com.zoho.contract.R.id.reject)?.isVisible == true }
        screen.optionsMenu!!.performIdentifierAction(com.zoho.contract.R.id.reject, 0)
        waitFor { screen.supportFragmentManager.fragments.any { it is SendDialog && it.view != null } }
        val sheet = screen.supportFragmentManager.fragments.first { it is SendDialog } as SendDialog
        sheet.binding.editText.setText("Liability cap too low")
        sheet.binding.titleView.performClick()
        waitFor { amendment().getAsJsonObject("stage").get("apiName").asString == "approval-rejected" }

        assertEquals("approval-rejected", amendment().getAsJsonObject("stage").get("apiName").asString)
        assertEquals(listOf(35, 11), groups().map { it.get("status").asInt })
        val action = groups().first().getAsJsonArray("users").map { it.asJsonObject }.first { it.get("id").asString == "61000001" }
            .getAsJsonArray("approvalActions").single().asJsonObject
        assertEquals(4, action.get("type").asInt)
        assertEquals("Liability cap too low", action.get("message").asString)
        // the detail shows the rejected contract: the user's approve action is gone
        waitFor { screen.dataBinding.primaryButton.visibility == View.GONE }
        assertEquals(View.GONE, screen.dataBinding.primaryButton.visibility)
        waitFor { screen.viewModel.busyFlag.value == false }

        // The owner resubmits it (after its sheet): the server makes the user's approval pending again, and the detail shows Approve again.
        val resubmit = screen.dataBinding.contractDetailActionBtn
        waitFor { resubmit.text.toString() == AppResources.getString(R.string.resubmit_action) }
        resubmit.performClick()
        waitFor { screen.supportFragmentManager.fragments.any { it is ActionSheet && it.view != null } }
        val confirm = screen.supportFragmentManager.fragments.first { it is ActionSheet }.requireView()
        confirm.findViewById<View>(app.resources.getIdentifier("fragment_action_info_bottom_v4", "id", app.packageName))!!.performClick()
        waitFor { amendment().getAsJsonArray("cycles").size() == 2 }
        assertEquals("approval-pending", amendment().getAsJsonObject("stage").get("apiName").asString)
        waitFor { screen.dataBinding.primaryButton.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, screen.dataBinding.primaryButton.visibility)
        screen.finish()
    }

    /**
     * Send reminder: the approval tab's reminder hands the waiting approvers to the detail screen,
     * whose reminder list sends the approval reminder to the picked approver and closes.
     */
    @Test
    fun remindApproversFromTheApprovalTab() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        startSignedIn(app, server)
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }

        val screen = openContractDetail("Globex") { waitFor(it) }
        val tab = screen.showTab(DraftSheetHandler.DOCUMENTS) { waitFor(it) } as ContactTypeFragment
        waitFor { !tab.viewModel.reminderUsers.value.isNullOrEmpty() }
        tab.remindApprovers()
        waitFor { screen.supportFragmentManager.fragments.any { it is UserSelectionFragment && it.view != null } }
        val list = screen.supportFragmentManager.fragments.first { it is UserSelectionFragment } as UserSelectionFragment
        waitFor { list.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        list.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        list.binding.emptyText.performClick()
        waitFor { amendment().has("reminders") }

        val reminder = amendment().getAsJsonArray("reminders").single().asJsonObject
        assertEquals("approval", reminder.get("kind").asString)
        assertEquals(groups().first().getAsJsonArray("users").map { it.asJsonObject.get("emailId").asString }, reminder.getAsJsonArray("to").map { it.asString })
        waitFor { screen.supportFragmentManager.fragments.none { it is UserSelectionFragment } }
        assertEquals(false, screen.supportFragmentManager.fragments.any { it is UserSelectionFragment })
        screen.finish()
    }
}
