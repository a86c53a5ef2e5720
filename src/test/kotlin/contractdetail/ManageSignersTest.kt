package contractdetail

import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.auth.session.AuthSession
import app.di3.ContractsAppModule
import app.signers.actions.ExtendSuccessAction
import com.google.gson.JsonParser
import com.zoho.contract.activity.manageSigners.signerComposableComponents.SubmitExpiryDate
import com.zoho.contract.activity.manageSigners.ui.ExtendSignExpiryActivity
import com.zoho.contracts.R
import org.junit.Rule
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.contract.ui2.AddSignersClickListener
import app.contract.ui2.SignatureFragment
import app.contract.ui4.DraftSheetHandler
import auth.session2.AuthState
import app.signers.actions.SignersResultHandler
import com.zoho.contract.activity.manageSigners.signerComposableComponents.ApplySignerChangesAction
import com.zoho.contract.activity.manageSigners.signerComposableComponents.RefreshUsersCallback
import com.zoho.contract.activity.manageSigners.signerComposableComponents.SubmitSignersAction
import com.zoho.contract.activity.manageSigners.ui.AddOrEditSigners
import com.zoho.contracts.ContractsApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.server.StandInServer
import support.openContractDetail
import support.showTab
import support.startSignedIn

/**
 * J29: the signature tab opens the signer screens; a signer added there is saved on the server. While the
 * contract is out for signature, the tab's extend opens the extend screen, whose date becomes the signing's expiry.
 */
@RunWith(RobolectricTestRunner::class)
class ManageSignersTest {
    @get:Rule
    val compose = createEmptyComposeRule()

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
    fun addSignersAndSave() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        startSignedIn(app, server)
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }

        val screen = openContractDetail("Support Renewal") { waitFor(it) }
        val tab = screen.showTab(DraftSheetHandler.SIGNATURE) { waitFor(it) } as SignatureFragment
        waitFor { tab.signatureViewModel.signatureUserList.value != null }
        AddSignersClickListener(tab).onClick(tab.requireView())
        val opened = shadowOf(screen).nextStartedActivity
        ActivityScenario.launchActivityForResult<AddOrEditSigners>(opened).use { scenario ->
            lateinit var signers: AddOrEditSigners
            scenario.onActivity { signers = it }
            val vm = signers.viewModel
            waitFor { vm.removedSignersState.value.isNotEmpty() && vm.candidateSignersState.value.isNotEmpty() }
            // Stopped, the screen draws no frames: its saving spinner would keep the looper busy.
            scenario.moveToState(Lifecycle.State.CREATED)
            // The org-user and contact pickers' done actions, then the top bar's save.
            val nav = NavHostController(signers)
            ApplySignerChangesAction(null, vm, mutableStateListOf(vm.removedSignersState.value.first { it.name == "Mei Lin" }), nav).invoke()
            RefreshUsersCallback(nav, vm, mutableStateOf(true), mutableStateListOf(vm.candidateSignersState.value.first { it.name == "Lisa Park" })).invoke()
            SubmitSignersAction(false, vm, signers.contractApiName!!, signers.amendmentId!!, false, { code: Int -> SignersResultHandler(signers).invoke(code); Unit },
                CoroutineScope(Dispatchers.Main), SnackbarHostState(), mutableStateOf(false)).invoke()
            waitFor { signers.isFinishing }
            assertEquals(1000, scenario.result.resultCode)
        }
        val stored = server.data().getAsJsonArray("contracts").map { it.asJsonObject }.first { it.get("apiName").asString == "c-1004" }
            .getAsJsonArray("amendments")[0].asJsonObject.getAsJsonObject("signers").getAsJsonArray("interpartySigners").map { it.asJsonObject.get("id").asString }
        assertEquals(listOf("61000003", "cu2"), stored)
    }

    @Test
    fun extendSigningExpiry() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        startSignedIn(app, server)
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }
        val dependencies = (app.generatedComponent() as ContractsAppModule).signRepository.get()
        dependencies.signSdk.initialize(app.getString(R.string.signClientID), AuthSession(dependencies))
        dependencies.signSdk.setServiceUrl(dependencies.apiConfig.signServiceUrl)
        // The draft is complete and has its signer (the complete-draft and manage-signers jobs); the tab's send sends it.
        val amendment = server.data().getAsJsonArray("contracts").map { it.asJsonObject }.first { it.get("apiName").asString == "c-1004" }
            .getAsJsonArray("amendments")[0].asJsonObject
        amendment.add("stage", JsonParser.parseString("""{"apiName":"draft-complete","name":"Draft Complete"}"""))
        amendment.getAsJsonObject("signers").add("interpartySigners", JsonParser.parseString(
            """[{"displayName":"Mei Lin","emailId":"mei.lin@northwind.example","id":"61000003","zuid":71000003,"isOrgUser":true,"order":1,"actions":[]}]"""))
        val sending = openContractDetail("Support Renewal") { waitFor(it) }
        val sendTab = sending.showTab(DraftSheetHandler.SIGNATURE) { waitFor(it) } as SignatureFragment
        waitFor { sendTab.signatureViewModel.signatureUserList.value != null }
        sendTab.binding.closeButton.performClick()
        waitFor { amendment.getAsJsonObject("stage").get("apiName").asString == "sign-pending" }
        sending.finish()

        // Out for signature: the owner's extend on the signature tab opens the extend screen.
        val screen = openContractDetail("Support Renewal") { waitFor(it) }
        val tab = screen.showTab(DraftSheetHandler.SIGNATURE) { waitFor(it) } as SignatureFragment
        waitFor { tab.signatureViewModel.isActionInProgress.value == true }
        generateSequence { shadowOf(screen).nextStartedActivityForResult }.count()
        compose.onNodeWithText("Extend expiry").performClick()
        waitFor { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val opened = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(ExtendSignExpiryActivity::class.java.name, opened.component!!.className)
        val expiry = LocalDate.now(ZoneOffset.UTC).plusDays(30)
        ActivityScenario.launchActivityForResult<ExtendSignExpiryActivity>(opened).use { scenario ->
            lateinit var extend: ExtendSignExpiryActivity
            scenario.onActivity { extend = it }
            assertEquals("c-1004", extend.contractApiName)
            // The date picked in the date field, then the top bar's submit.
            SubmitExpiryDate(extend.viewModel, SnackbarHostState(), mutableStateOf(expiry.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))),
                extend.contractApiName!!, extend.amendmentId!!, { ExtendSuccessAction(extend).invoke() }, {}, CoroutineScope(Dispatchers.Main)).invoke()
            waitFor { extend.isFinishing }
            assertEquals(1000, scenario.result.resultCode)
        }
        val requestId = amendment.getAsJsonArray("signActivities")[0].asJsonObject.get("zsRequestId").asString
        val request = server.data().getAsJsonObject("sign").getAsJsonArray("requests").map { it.asJsonObject }.first { it.get("request_id").asString == requestId }
        assertEquals(expiry.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli(), request.get("expire_by").asLong)
        screen.finish()
    }
}
