package contractdetail

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.contract.ui.MessageFragment
import app.contract.ui2.SignatureFragment
import app.contract.ui4.DraftSheetHandler
import app.resources.AppResources
import app.R as AppR
import app.sheets.ApprovalMessageDialog
import auth.session2.AuthState
import com.google.gson.JsonObject
import com.zoho.contract.activity.ContractDetailActivity
import com.zoho.contract.activity.manageSigners.ui.AddOrEditSigners
import com.zoho.contract.activity.manageSigners.ui.ExtendSignExpiryActivity
import com.zoho.contracts.ContractsApplication
import com.zoho.contracts.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.annotation.Config
import standin.server.StandInServer
import support.openContractDetail
import support.showTab
import support.startSignSdk
import support.startSignedIn

/**
 * By taps from the contract list's row on the stand-in's own data: the draft is completed, the signature
 * tab's add signers opens the signer screens, whose '+' pickers choose an organisation and a counterparty signer and
 * whose save stores them; the tab's send sends the contract for signature, the tab's extend opens the extend screen,
 * whose date becomes the signing's expiry, and the owner's recall takes the signing back.
 */
@RunWith(RobolectricTestRunner::class)
class ManageSignersTest {
    @get:Rule
    val compose = createEmptyComposeRule()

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

    private val amendment: JsonObject
        get() = server.data().getAsJsonArray("contracts").map { it.asJsonObject }.first { it.get("apiName").asString == "c-1004" }
            .getAsJsonArray("amendments")[0].asJsonObject

    private fun stage() = amendment.getAsJsonObject("stage").get("apiName").asString

    private fun tap(text: String) = compose.onNode(hasText(text) and hasClickAction()).performClick()

    /** The '+' on a section title's row of the signers screen. */
    private fun tapAdd(title: String) {
        val row = compose.onNodeWithText(title).fetchSemanticsNode().boundsInRoot
        compose.onNode(SemanticsMatcher("'+' beside $title") {
            it.config.getOrNull(SemanticsProperties.Role) == Role.Button && it.boundsInRoot.center.y in row.top..row.bottom
        }).performClick()
    }

    /** Opens the contract from its list row and waits for its action button to read [label]. */
    private fun open(label: String): ContractDetailActivity {
        val screen = openContractDetail("Support Renewal") { waitFor(it) }
        waitFor { screen.dataBinding.contractDetailActionBtn.text == label }
        assertEquals(label, screen.dataBinding.contractDetailActionBtn.text.toString())
        return screen
    }

    /**
     * The draft completed (its approval message's OK), then the signature tab's add signers: Mei Lin from the
     * organisation's users and Lisa Park from the counterparty's contacts, each picker's OK, then the screen's save,
     * whose result goes back to the detail.
     */
    private fun addSignersByTaps(): ContractDetailActivity {
        val screen = open("Draft complete")
        screen.dataBinding.contractDetailActionBtn.performClick()
        waitFor { screen.supportFragmentManager.fragments.any { it is ApprovalMessageDialog && it.view != null } }
        (screen.supportFragmentManager.fragments.first { it is ApprovalMessageDialog } as ApprovalMessageDialog).binding.detailView.performClick()
        waitFor { stage() == "draft-complete" && screen.dataBinding.contractDetailActionBtn.text == "Submit for approval" }

        val tab = screen.showTab(DraftSheetHandler.SIGNATURE) { waitFor(it) } as SignatureFragment
        waitFor { tab.signatureViewModel.signatureUserList.value != null }
        generateSequence { shadowOf(screen).nextStartedActivityForResult }.count()
        compose.onNodeWithText(app.getString(R.string.add_signers)).performClick()
        waitFor { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val opened = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(AddOrEditSigners::class.java.name, opened.component!!.className)
        ActivityScenario.launchActivityForResult<AddOrEditSigners>(opened).use { scenario ->
            lateinit var signers: AddOrEditSigners
            scenario.onActivity { signers = it }
            waitFor { signers.viewModel.removedSignersState.value.isNotEmpty() && signers.viewModel.candidateSignersState.value.isNotEmpty() }
            tapAdd("Organization signers")
            tap("Mei Lin")
            tap("OK")
            tapAdd("Counterparty signers")
            tap("Lisa Park")
            tap("OK")
            tap("SAVE")
            waitFor { signers.isFinishing }
            assertEquals(1000, scenario.result.resultCode)
            shadowOf(screen).receiveResult(opened, scenario.result.resultCode, scenario.result.resultData)
        }
        return screen
    }

    @Test
    fun addSignersAndSave() {
        val screen = addSignersByTaps()
        val stored = amendment.getAsJsonObject("signers").getAsJsonArray("interpartySigners").map { it.asJsonObject.get("id").asString }
        assertEquals(listOf("61000003", "cu2"), stored)
        screen.finish()
    }

    /** Tall enough for the date picker's OK under its month. */
    @Test
    @Config(qualifiers = "h1000dp")
    fun extendSigningExpiry() {
        startSignSdk(app, serviceUrl = true)
        // The tab's send sends the contract for signature; the sign request opens in the editor.
        val sending = addSignersByTaps()
        val sendTab = sending.showTab(DraftSheetHandler.SIGNATURE) { waitFor(it) } as SignatureFragment
        waitFor { sendTab.signatureViewModel.signatureUserList.value?.signers.orEmpty().isNotEmpty() }
        sendTab.binding.closeButton.performClick()
        waitFor { stage() == "sign-pending" }
        assertEquals("sign-pending", stage())
        sending.finish()

        // Out for signature: the owner's extend on the signature tab opens the extend screen.
        val screen = open(AppResources.getFormattedString(AppR.string.status_cancel, true))
        val tab = screen.showTab(DraftSheetHandler.SIGNATURE) { waitFor(it) } as SignatureFragment
        waitFor { tab.signatureViewModel.isActionInProgress.value == true }
        generateSequence { shadowOf(screen).nextStartedActivityForResult }.count()
        compose.onNodeWithText("Extend expiry").performClick()
        waitFor { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val opened = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(ExtendSignExpiryActivity::class.java.name, opened.component!!.className)
        // The date field's picker: the 15th of next month, its OK, then the top bar's submit.
        val expiry = LocalDate.now().plusMonths(1).withDayOfMonth(15)
        ActivityScenario.launchActivityForResult<ExtendSignExpiryActivity>(opened).use { scenario ->
            lateinit var extend: ExtendSignExpiryActivity
            scenario.onActivity { extend = it }
            assertEquals("c-1004", extend.contractApiName)
            tap("Sign expiry date")
            compose.onNodeWithContentDescription("Change to next month").performClick()
            tap(expiry.format(DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy", Locale.US)))
            tap("OK")
            tap("SUBMIT")
            waitFor { extend.isFinishing }
            assertEquals(1000, scenario.result.resultCode)
            shadowOf(screen).receiveResult(opened, scenario.result.resultCode, scenario.result.resultData)
        }
        val requestId = amendment.getAsJsonArray("signActivities")[0].asJsonObject.get("zsRequestId").asString
        val request = server.data().getAsJsonObject("sign").getAsJsonArray("requests").map { it.asJsonObject }.first { it.get("request_id").asString == requestId }
        assertEquals(expiry.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli(), request.get("expire_by").asLong)

        // The owner's recall of the signing, with its message.
        screen.dataBinding.contractDetailActionBtn.performClick()
        waitFor { screen.supportFragmentManager.fragments.any { it is MessageFragment && it.view != null } }
        val sheet = screen.supportFragmentManager.fragments.first { it is MessageFragment } as MessageFragment
        sheet.binding.inputField.setText("New terms to follow")
        sheet.binding.titleView.performClick()
        waitFor { stage() == "sign-recalled" }
        assertEquals("sign-recalled", stage())
        screen.finish()
    }
}
