package contractdetail

import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.R
import app.sheets.ReportDialog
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
import support.startSignedIn

/**
 * J26: resubmitting a recalled renewal whose contract type has no approval workflow opens the no-workflow sheet
 * (ReportDialog) with the draft warning; its continue completes the draft on the server.
 */
@RunWith(RobolectricTestRunner::class)
class NoWorkflowSheetTest {
    private lateinit var server: StandInServer
    private val app = ApplicationProvider.getApplicationContext<ContractsApplication>()

    @Before
    fun startServer() {
        server = StandInServer.start(0)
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

    @Test
    fun recalledRenewalWithoutWorkflowCompletesItsDraft() {
        val amendment = server.data().getAsJsonArray("contracts").map { it.asJsonObject }.first { it.get("apiName").asString == "c-1002" }
            .getAsJsonArray("amendments").first().asJsonObject
        amendment.getAsJsonObject("stage").addProperty("apiName", "approval-recalled")
        amendment.addProperty("noWorkflow", true)
        val screen = openContractDetail("Office Supplies") { waitFor(it) }
        val button = screen.dataBinding.contractDetailActionBtn
        waitFor { button.visibility == View.VISIBLE && button.text == "Resubmit for approval" }
        button.performClick()
        waitFor { screen.supportFragmentManager.fragments.any { it is ReportDialog && it.view != null } }
        val sheet = screen.supportFragmentManager.fragments.first { it is ReportDialog } as ReportDialog
        assertEquals(app.getString(R.string.download_draft_warning_message), sheet.binding.fourthLabel.text.toString())
        sheet.binding.secondLabel.performClick()
        waitFor { amendment.getAsJsonObject("stage").get("apiName").asString == "draft-complete" }
        assertEquals("draft-complete", amendment.getAsJsonObject("stage").get("apiName").asString)
        assertEquals(true, screen.viewModel.markFlag.value)
    }
}
