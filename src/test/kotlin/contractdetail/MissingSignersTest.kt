package contractdetail

import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.auth.session.AuthSession
import app.contract.ui.MissingUsersFragment
import app.di3.ContractsAppModule
import app.contract.ui2.SignatureFragment
import app.contract.ui2.SubmitSignersClickListener
import app.contract.ui4.DraftSheetHandler
import auth.session2.AuthState
import com.google.gson.JsonParser
import com.zoho.contract.R
import com.zoho.contract.activity.ContractDetailActivity
import com.zoho.contract.activity.manageSigners.ui.AddOrEditSigners
import com.zoho.contracts.ContractsApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.server.StandInServer
import support.openContractDetail
import support.showTab
import support.startSignedIn

/** A send for signature the server refuses for want of an org signer brings the prompt; its add opens the signers screen, whose save the detail reports. */
@RunWith(RobolectricTestRunner::class)
class MissingSignersTest {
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

    private val app = ApplicationProvider.getApplicationContext<ContractsApplication>()

    private fun amendment() = server.data().getAsJsonArray("contracts").map { it.asJsonObject }.first { it.get("apiName").asString == "c-1004" }
        .getAsJsonArray("amendments")[0].asJsonObject

    /** Sends a complete draft whose only signer is the counterparty's for signature: the server's refusal brings the prompt. */
    private fun showPrompt(): ContractDetailActivity {
        startSignedIn(app, server)
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }
        // The landing screen starts the sign SDK and the main screen gives it the environment's service URL.
        val dependencies = (app.generatedComponent() as ContractsAppModule).signRepository.get()
        dependencies.signSdk.initialize(app.getString(R.string.signClientID), AuthSession(dependencies))
        dependencies.signSdk.setServiceUrl(dependencies.apiConfig.signServiceUrl)
        // A complete draft whose only signer is the counterparty's.
        val amendment = amendment()
        amendment.add("stage", JsonParser.parseString("""{"apiName":"draft-complete","name":"Draft Complete"}"""))
        amendment.getAsJsonObject("signers").add("interpartySigners", JsonParser.parseString("[]"))
        amendment.getAsJsonObject("signers").add("thirdpartySigners", JsonParser.parseString(
            """[{"displayName":"Ravi Shah","emailId":"ravi.shah@contoso.example","id":"t1","isOrgUser":false,"order":1,"actions":[]}]"""))

        val screen = openContractDetail("Support Renewal") { waitFor(it) }
        val tab = screen.showTab(DraftSheetHandler.SIGNATURE) { waitFor(it) } as SignatureFragment
        waitFor { tab.signatureViewModel.signatureUserList.value != null }
        generateSequence { shadowOf(screen).nextStartedActivityForResult }.count()
        SubmitSignersClickListener(tab, tab.signatureViewModel.signatureUserList.value!!).onClick(tab.requireView())
        waitFor { screen.supportFragmentManager.fragments.any { it is MissingUsersFragment && it.view != null } }
        return screen
    }

    @Test
    fun promptAddsTheMissingSigners() {
        val screen = showPrompt()
        val amendment = amendment()
        val sheet = screen.supportFragmentManager.fragments.first { it is MissingUsersFragment }.requireView()
        assertEquals(app.getString(R.string.add_org_members), sheet.findViewById<TextView>(R.id.bottom_sheet_add_signers_error_5)!!.text.toString())
        sheet.findViewById<View>(R.id.bottom_sheet_add_signers_error_1)!!.performClick()
        waitFor { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val signers = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(AddOrEditSigners::class.java.name, signers.component!!.className)
        assertEquals("draft-complete", amendment.getAsJsonObject("stage").get("apiName").asString)

        // The signers screen's save (1000) comes back to the detail's launcher, which says so in a snackbar.
        shadowOf(screen).receiveResult(signers, 1000, null)
        val snackbar = { screen.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() }
        waitFor { snackbar() != null }
        assertEquals(app.getString(R.string.signed_manually), snackbar())
    }

    /** The device is turned while the prompt is up: the turned screen shows the prompt once, with the same text. */
    @Test
    fun promptComesBackOnceAfterARotation() {
        showPrompt().recreate()
        ShadowLooper.idleMainLooper()
        val turned = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
            .filterIsInstance<ContractDetailActivity>().single()
        waitFor { turned.supportFragmentManager.fragments.count { it is MissingUsersFragment } == 1 }
        val sheet = turned.supportFragmentManager.fragments.single { it is MissingUsersFragment }.requireView()
        assertEquals(app.getString(R.string.add_org_members), sheet.findViewById<TextView>(R.id.bottom_sheet_add_signers_error_5)!!.text.toString())
    }
}
