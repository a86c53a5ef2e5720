package contractdetail

import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.contract.ui.ConfirmDialogFragment2
import app.contract.ui.ErrorScreenFragment
import app.contract.ui.MessageFragment
import app.contract.ui.NotifySettingsFragment
import app.resources.AppResources
import app.R
import app.sheets.ActionSheet
import app.sheets.ApprovalMessageDialog
import app.sheets.ReportDialog
import auth.session2.AuthState
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zoho.contract.activity.ContractDetailActivity
import com.zoho.contracts.ContractsApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.server.StandInServer
import support.openContractDetail
import support.startSignedIn

/**
 * The owner's action button on the contract detail takes the amendment to its next stage on the
 * server: complete the draft (after the approval message where a workflow applies), submit it for approval (after its confirm sheet), resubmit a rejected one
 * (after its sheet; without a workflow, after the no-workflow sheet), mark a negotiation as negotiated, recall a signing
 * (each after its message sheet); a refused action is explained in the confirm sheet.
 */
@RunWith(RobolectricTestRunner::class)
class DetailActionsTest {
    private lateinit var server: StandInServer
    private val app = ApplicationProvider.getApplicationContext<ContractsApplication>()

    @Before
    fun startServer() {
        server = StandInServer.start(0)
        // Signing in happens here, so every test starts with a logged-in session.
        startSignedIn(app, server)
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }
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

    /**
     * Returns the contract's first amendment. Tests edit this object before opening a screen and
     * read it again to see what the server did.
     */
    private fun amendment(contract: String): JsonObject =
        server.data().getAsJsonArray("contracts").map { it.asJsonObject }.first { it.get("apiName").asString == contract }
            .getAsJsonArray("amendments").first().asJsonObject

    private fun stage(contract: String) = amendment(contract).getAsJsonObject("stage").get("apiName").asString

    private fun contract(api: String): JsonObject =
        server.data().getAsJsonArray("contracts").map { it.asJsonObject }.first { it.get("apiName").asString == api }

    /**
     * The newest entry in the contract's activity log, used to check the message the server wrote
     * for an action.
     */
    private fun lastMessage(api: String) = contract(api).getAsJsonArray("activity").last().asJsonObject.get("message").asString

    /** Opens the contract and taps its action button once it shows [label]. */
    private fun tapAction(name: String, label: String): ContractDetailActivity {
        val screen = openContractDetail(name) { waitFor(it) }
        val button = screen.dataBinding.contractDetailActionBtn
        // The button's label depends on the stage, so the test waits for both visibility and the
        // expected label before asserting and tapping.
        waitFor { button.visibility == View.VISIBLE && button.text == label }
        assertEquals(label, button.text.toString())
        button.performClick()
        return screen
    }

    /**
     * Waits for a fragment of type T whose view exists, then returns the first fragment of that
     * type. The reified T makes the is-checks possible.
     */
    private inline fun <reified T> ContractDetailActivity.sheet(): T {
        waitFor { supportFragmentManager.fragments.any { it is T && it.view != null } }
        return supportFragmentManager.fragments.first { it is T } as T
    }

    /**
     * Resolves the view id by name in the app's package and clicks it. The !! fails the test if no
     * such view is found.
     */
    private fun androidx.fragment.app.Fragment.tap(id: String) =
        requireView().findViewById<View>(resources.getIdentifier(id, "id", requireContext().packageName))!!.performClick()

    /** The contract type has an approval workflow: the approval message shows first, and its OK completes the draft. */
    @Test
    fun completeDraft() {
        val screen = tapAction("Office Supplies", "Draft complete")
        val message = screen.sheet<ApprovalMessageDialog>()
        // Runs pending data binding so the title text is filled in before it is read.
        message.binding.executePendingBindings()
        assertEquals(app.getString(com.zoho.contract.R.string.approval_workflow_exists), message.binding.titleView.text.toString())
        // Shows that the message sheet alone does not move the stage; the tap on detailView below
        // does.
        assertEquals("draft", stage("c-1002"))
        message.binding.detailView.performClick()
        waitFor { stage("c-1002") == "draft-complete" }
        assertEquals("draft-complete", stage("c-1002"))
    }

    @Test
    fun completeDraftWithoutWorkflow() {
        // With noWorkflow set, the draft completes straight after the tap, without the approval
        // message sheet.
        amendment("c-1002").addProperty("noWorkflow", true)
        val screen = tapAction("Office Supplies", "Draft complete")
        waitFor { stage("c-1002") == "draft-complete" }
        assertEquals("draft-complete", stage("c-1002"))
        assertEquals(false, screen.supportFragmentManager.fragments.any { it is ApprovalMessageDialog })
    }

    @Test
    fun submitForApproval() {
        // Moving the stage to draft-complete makes the button offer Submit for approval.
        amendment("c-1004").getAsJsonObject("stage").addProperty("apiName", "draft-complete")
        val screen = tapAction("Support Renewal", "Submit for approval")
        // Tapping sheet_checkbox_title on the confirm sheet sends the submit.
        screen.sheet<ErrorScreenFragment>().tap("sheet_checkbox_title")
        waitFor { stage("c-1004") == "approval-pending" }
        assertEquals("approval-pending", stage("c-1004"))
        // A successful submit opens exactly one approval cycle.
        assertEquals(1, amendment("c-1004").getAsJsonArray("cycles").size())
    }

    /** The device is turned while the submit sheet is up: the turned screen shows it once, and its submit still goes. */
    @Test
    fun submitSheetComesBackOnceAfterARotation() {
        amendment("c-1004").getAsJsonObject("stage").addProperty("apiName", "draft-complete")
        val screen = tapAction("Support Renewal", "Submit for approval")
        screen.sheet<ErrorScreenFragment>()
        screen.recreate()
        ShadowLooper.idleMainLooper()
        // single() requires exactly one resumed detail activity after the rebuild.
        val turned = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
            .filterIsInstance<ContractDetailActivity>().single()
        // Exactly one submit sheet must come back, not the restored one plus a new copy.
        waitFor { turned.supportFragmentManager.fragments.count { it is ErrorScreenFragment && it.view != null } == 1 }
        assertEquals(1, turned.supportFragmentManager.fragments.count { it is ErrorScreenFragment })
        turned.sheet<ErrorScreenFragment>().tap("sheet_checkbox_title")
        waitFor { stage("c-1004") == "approval-pending" }
        assertEquals("approval-pending", stage("c-1004"))
    }

    /** The amendment moved on at the server meanwhile: the refused submit is explained in the confirm sheet. */
    @Test
    fun refusedSubmitIsExplained() {
        amendment("c-1004").getAsJsonObject("stage").addProperty("apiName", "draft-complete")
        val screen = tapAction("Support Renewal", "Submit for approval")
        // The stage changes after the sheet opens and before it is confirmed, so the server
        // refuses the submit.
        amendment("c-1004").getAsJsonObject("stage").addProperty("apiName", "approved")
        screen.sheet<ErrorScreenFragment>().tap("sheet_checkbox_title")
        val sheet = screen.sheet<ConfirmDialogFragment2>()
        // The confirm sheet's task holds the unabletocomplete text.
        assertEquals(app.getString(com.zoho.contract.R.string.unabletocomplete), sheet.task)
        sheet.binding.fourthLabel.performClick()
        // fourthLabel closes the confirm sheet, and the stage stays approved.
        waitFor { screen.supportFragmentManager.fragments.none { it is ConfirmDialogFragment2 } }
        assertEquals("approved", stage("c-1004"))
    }

    @Test
    fun resubmitRejectedContract() {
        // A rejected amendment makes the button offer Resubmit for approval.
        amendment("c-1001").getAsJsonObject("stage").addProperty("apiName", "approval-rejected")
        val screen = tapAction("Globex Cloud", "Resubmit for approval")
        screen.sheet<ActionSheet>().tap("fragment_action_info_bottom_v4")
        // A resubmit adds a second cycle, and the stage goes back to approval-pending.
        waitFor { amendment("c-1001").getAsJsonArray("cycles").size() == 2 }
        assertEquals("approval-pending", stage("c-1001"))
        assertEquals(2, amendment("c-1001").getAsJsonArray("cycles").size())
    }

    @Test
    fun recalledRenewalWithoutWorkflowCompletesItsDraft() {
        // The renewal is the change under way here (Office Supplies' later amendment left out).
        contract("c-1002").getAsJsonArray("amendments").remove(0)
        // Recalled and without a workflow, the resubmit leads to the no-workflow ReportDialog
        // instead of a new cycle.
        amendment("c-1002").getAsJsonObject("stage").addProperty("apiName", "approval-recalled")
        amendment("c-1002").addProperty("noWorkflow", true)
        val screen = tapAction("Office Supplies", "Resubmit for approval")
        val sheet = screen.sheet<ReportDialog>()
        assertEquals(app.getString(R.string.download_draft_warning_message), sheet.binding.fourthLabel.text.toString())
        // secondLabel confirms, and the draft completes on the server.
        sheet.binding.secondLabel.performClick()
        waitFor { stage("c-1002") == "draft-complete" }
        assertEquals("draft-complete", stage("c-1002"))
        // After that, the view model's markFlag is expected to be true.
        assertEquals(true, screen.viewModel.markFlag.value)
    }

    /** The detail screen is stopped and destroyed while the no-workflow sheet is open: the sheet goes with it. */
    @Test
    fun screenDestroyedWithNoWorkflowSheetOpen() {
        contract("c-1002").getAsJsonArray("amendments").remove(0)
        amendment("c-1002").getAsJsonObject("stage").addProperty("apiName", "approval-recalled")
        amendment("c-1002").addProperty("noWorkflow", true)
        // The helper's screen is used only for its intent; a second controller is built from it so
        // the test controls the lifecycle.
        val opened = openContractDetail("Office Supplies") { waitFor(it) }.intent
        val controller = Robolectric.buildActivity(ContractDetailActivity::class.java, opened).setup()
        val screen = controller.get()
        val button = screen.dataBinding.contractDetailActionBtn
        waitFor { button.visibility == View.VISIBLE && button.text == "Resubmit for approval" }
        button.performClick()
        screen.sheet<ReportDialog>()
        // Takes the screen through pause, stop and destroy with the sheet still open. The test
        // passes if this raises nothing and the screen ends destroyed.
        controller.pause().stop().destroy()
        assertTrue(screen.isDestroyed)
    }

    @Test
    fun markAsNegotiated() {
        // The owner's id is changed before opening, and the test then expects the Mark as
        // negotiated button.
        contract("c-1003").getAsJsonObject("owner").addProperty("id", "61000001")
        val screen = tapAction("Umbrella", "Mark as negotiated")
        val sheet = screen.sheet<NotifySettingsFragment>()
        // The checkbox is ticked and a message entered, and the tap on titleView sends them.
        sheet.binding.checkBox.performClick()
        sheet.binding.nameInput.setText("Terms agreed")
        sheet.binding.titleView.performClick()
        // the server moves the stage, then logs the action: wait for both
        waitFor { stage("c-1003") == "negotiated" && lastMessage("c-1003").startsWith("Contract marked") }

        assertEquals("negotiated", stage("c-1003"))
        assertEquals("Contract marked as negotiated: Terms agreed", lastMessage("c-1003"))
        // Once negotiated, the action button goes away.
        waitFor { screen.dataBinding.contractDetailActionBtn.visibility == View.GONE }
        assertEquals(View.GONE, screen.dataBinding.contractDetailActionBtn.visibility)
    }

    @Test
    fun recallSigning() {
        // Replaces the whole stage object so the amendment is pending signature.
        amendment("c-1001").add("stage", JsonParser.parseString("""{"apiName":"sign-pending","name":"Sign Pending"}"""))
        // The expected label is the status_cancel string, formatted the same way the app does.
        val screen = tapAction("Globex", AppResources.getFormattedString(R.string.status_cancel, true))
        val sheet = screen.sheet<MessageFragment>()
        sheet.binding.inputField.setText("Wrong version attached")
        sheet.binding.checkBox.performClick()
        sheet.binding.titleView.performClick()
        // the server moves the stage, then logs the recall: wait for both
        waitFor { stage("c-1001") == "sign-recalled" && lastMessage("c-1001").startsWith("Contract recalled") }

        assertEquals("sign-recalled", stage("c-1001"))
        assertEquals("Contract recalled from signing: Wrong version attached", lastMessage("c-1001"))
        // Waits for the view model to finish before reading cancelFlag, so the check sees the
        // final value.
        waitFor { screen.viewModel.busyFlag.value == false }
        assertEquals(false, screen.viewModel.cancelFlag.value)
    }
}
