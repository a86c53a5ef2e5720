package contractdetail

import androidx.test.core.app.ApplicationProvider
import app.auth.session.AuthSession
import app.contract.ui2.SignatureFragment
import app.contract.ui2.SubmitSignersClickListener
import app.contract.ui2.UserSelectionFragment
import app.di3.ContractsAppModule
import com.google.gson.JsonParser
import app.contract.ui4.DraftSheetHandler
import auth.session2.AuthState
import com.zoho.contracts.ContractsApplication
import com.zoho.contracts.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.server.StandInServer
import org.robolectric.Shadows.shadowOf
import support.openContractDetail
import support.showTab
import support.startSignedIn
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.contract.ui2.SignerListFragment
import com.zoho.common.model.dropdowndata.SpinnerDataClass

/** The signature tab of a signed contract shows its signers and its sign activity from the server. */
@RunWith(RobolectricTestRunner::class)
class SignatureTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.start(0)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /**
     * Polls about 5 s (250 × 20 ms) and returns silently on timeout, leaving the assertion that
     * follows to report the failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 250) {
            if (condition()) return
            // Lets main-thread work posted by loaders reach the view model and views.
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun tabShowsSignersAndSignActivity() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        startSignedIn(app, server)
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }

        val screen = openContractDetail("Hardware Lease") { waitFor(it) }
        val tab = screen.showTab(DraftSheetHandler.SIGNATURE) { waitFor(it) } as SignatureFragment
        val viewModel = tab.signatureViewModel
        // Both the signer list and the sign cycle load separately, so the test waits for each
        // before asserting.
        waitFor { viewModel.signatureUserList.value != null && viewModel.signActivityCycle.value != null }

        // Signers are grouped, so the interparty signers of every group are flattened before their
        // names are compared.
        assertEquals(listOf("Daniel Okafor"), viewModel.signatureUserList.value!!.signers.flatMap { it.interpartySigners }.map { it.displayName })
        // single() also asserts that the server returned exactly one sign activity.
        val activity = viewModel.signActivityCycle.value!!.signActivities.single()
        assertEquals(33, activity.status)
        assertEquals("daniel.okafor@northwind.example", activity.signers.interpartySigners.single().emailId)
    }

    /** The tab's send posts the amendment's send-for-signature; the created sign request opens in the editor. */
    @Test
    fun sendForSignatureCreatesTheSignRequest() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        startSignedIn(app, server)
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }
        // The landing screen starts the sign SDK and the main screen gives it the environment's service URL.
        val dependencies = (app.generatedComponent() as ContractsAppModule).signRepository.get()
        dependencies.signSdk.initialize(app.getString(R.string.signClientID), AuthSession(dependencies))
        dependencies.signSdk.setServiceUrl(dependencies.apiConfig.signServiceUrl)
        // The draft is complete and has its signer.
        val amendment = server.data().getAsJsonArray("contracts").map { it.asJsonObject }.first { it.get("apiName").asString == "c-1004" }
            .getAsJsonArray("amendments")[0].asJsonObject
        // Replaces the amendment's stage and interparty signers in the server data before the
        // detail loads them.
        amendment.add("stage", JsonParser.parseString("""{"apiName":"draft-complete","name":"Draft Complete"}"""))
        amendment.getAsJsonObject("signers").add("interpartySigners", JsonParser.parseString(
            """[{"displayName":"Mei Lin","emailId":"mei.lin@northwind.example","id":"61000003","zuid":71000003,"isOrgUser":true,"order":1,"actions":[]}]"""))

        val screen = openContractDetail("Support Renewal") { waitFor(it) }
        val tab = screen.showTab(DraftSheetHandler.SIGNATURE) { waitFor(it) } as SignatureFragment
        waitFor { tab.signatureViewModel.signatureUserList.value != null }
        // The screens opened so far leave their intents; only what the send starts remains.
        generateSequence { shadowOf(screen).nextStartedActivityForResult }.count()
        // Invokes the send listener directly with the loaded signer list, passing the tab's root
        // view as the clicked view.
        SubmitSignersClickListener(tab, tab.signatureViewModel.signatureUserList.value!!).onClick(tab.requireView())
        // peek leaves the new intent in place, so only the send's own started activity is awaited.
        waitFor { shadowOf(screen).peekNextStartedActivityForResult() != null }

        // The server moves the stage forward as part of the send.
        assertEquals("sign-pending", amendment.getAsJsonObject("stage").get("apiName").asString)
        val request = amendment.getAsJsonArray("signActivities")[0].asJsonObject.get("zsRequestId").asString
        // The screen's view model keeps the request id the server created for the first sign
        // activity.
        assertEquals(request, screen.viewModel.requestId)
    }

    /** While the sign request waits on signers, the tab's reminder list sends the signers' reminder. */
    @Test
    fun reminderRemindsTheSignersStillToSign() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        startSignedIn(app, server)
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }
        // Sent for signature: the request waits on its signer.
        val amendment = server.data().getAsJsonArray("contracts").map { it.asJsonObject }.first { it.get("apiName").asString == "c-1004" }
            .getAsJsonArray("amendments")[0].asJsonObject
        // One signer string is used both in the amendment's signers and in the sign activity's
        // signers, so both lists hold the same person.
        val signer = """{"displayName":"Mei Lin","emailId":"mei.lin@northwind.example","id":"61000003","zuid":71000003,"isOrgUser":true,"order":1,"actions":[]}"""
        amendment.add("stage", JsonParser.parseString("""{"apiName":"sign-pending","name":"Sign Pending"}"""))
        amendment.getAsJsonObject("signers").add("interpartySigners", JsonParser.parseString("[$signer]"))
        amendment.add("signActivities", JsonParser.parseString("""[{"amendmentType":1,"cycleNumber":1,"documentURL":"","downloadURL":"","signService":1,"signServiceStatus":1,
            "status":12,"time":0,"zsRequestId":"sr-9","signers":{"interpartySigners":[$signer],"thirdpartySigners":[]}}]"""))

        val screen = openContractDetail("Support Renewal") { waitFor(it) }
        val tab = screen.showTab(DraftSheetHandler.SIGNATURE) { waitFor(it) } as SignatureFragment
        // remindSigners is only called once the view model's isActionInProgress flag turns true.
        waitFor { tab.signatureViewModel.isActionInProgress.value == true }
        tab.remindSigners()
        // Waits until the user selection fragment has its view before clicking.
        waitFor { screen.supportFragmentManager.fragments.any { it is UserSelectionFragment && it.view != null } }
        (screen.supportFragmentManager.fragments.first { it is UserSelectionFragment } as UserSelectionFragment).binding.emptyText.performClick()
        // The reminder is posted asynchronously, so the test waits for the server to add the
        // reminders key.
        waitFor { amendment.has("reminders") }

        // single() requires exactly one reminder.
        val reminder = amendment.getAsJsonArray("reminders").single().asJsonObject
        assertEquals("sign", reminder.get("kind").asString)
        assertEquals(listOf("mei.lin@northwind.example"), reminder.getAsJsonArray("to").map { it.asString })
        screen.finish()
    }

    /** With two amendments the tab lists them; choosing the other shows that amendment's signers. */
    @Test
    fun amendmentPickerSwitchesTheAmendment() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        startSignedIn(app, server)
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }
        // The lease gets an amendment #1 with its own signer, after its original contract.
        val amendments = server.data().getAsJsonArray("contracts").map { it.asJsonObject }.first { it.get("apiName").asString == "c-1005" }
            .getAsJsonArray("amendments")
        // Appends a deep copy of the first amendment, so the copy can be changed without touching
        // the original. The copy gets a new id, type and sequence number, no sign activities, and
        // its own signer.
        amendments.add(amendments[0].asJsonObject.deepCopy().apply {
            addProperty("id", "c-1005-a2"); addProperty("type", 2); addProperty("sequenceNumber", 1); remove("signActivities")
            add("signers", JsonParser.parseString("""{"interpartySigners":[{"displayName":"Mei Lin","emailId":"mei.lin@northwind.example","id":"61000003","zuid":71000003,"isOrgUser":true,"order":1,"actions":[]}],"thirdpartySigners":[]}"""))
        })

        val screen = openContractDetail("Hardware Lease") { waitFor(it) }
        val tab = screen.showTab(DraftSheetHandler.SIGNATURE) { waitFor(it) } as SignatureFragment
        val spinner = tab.binding.statusSpinner
        // Returns null while the signer list has not loaded, so the comparisons below simply keep
        // waiting.
        val signers = { tab.signatureViewModel.signatureUserList.value?.signers?.flatMap { it.interpartySigners }?.map { it.displayName } }
        // The tab starts on the added amendment, which is why its signer is awaited before
        // switching.
        waitFor { spinner.adapter?.count == 2 && signers() == listOf("Mei Lin") }
        assertEquals(listOf("Original contract", "Amendment #1"), (0 until 2).map { (spinner.adapter.getItem(it) as SpinnerDataClass).title })
        assertEquals(listOf("Mei Lin"), signers())

        // Position 0 is the original contract, as the titles check above shows.
        spinner.setSelection(0)
        waitFor { signers() == listOf("Daniel Okafor") }
        // After switching, recipientId refers to the first amendment's id.
        assertEquals("c-1005-a1", tab.recipientId)
        assertEquals(listOf("Daniel Okafor"), signers())
        screen.finish()
    }

    /**
     * Collects the text of every TextView under a view, depth first in child order. Views that are
     * neither TextViews nor groups add nothing. For example, a group holding TextViews "A" and "B"
     * and an image gives ["A", "B"].
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The tab lists the organisation signer under its header; its signing-order icon shows the signers under their order. */
    @Test
    fun signingOrderGroupsTheSigners() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        startSignedIn(app, server)
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }

        val screen = openContractDetail("Hardware Lease") { waitFor(it) }
        val tab = screen.showTab(DraftSheetHandler.SIGNATURE) { waitFor(it) } as SignatureFragment
        // Waits until the first row of the details list has been bound.
        waitFor { tab.binding.detailsList.findViewHolderForAdapterPosition(0) != null }
        // The row's last two non-empty texts are expected to be the signer's name and email, in
        // that order.
        assertEquals(listOf("Daniel Okafor", "daniel.okafor@northwind.example"),
            texts(tab.binding.detailsList.findViewHolderForAdapterPosition(0)!!.itemView).filter { it.isNotEmpty() }.takeLast(2))
        // The organisation's signers stand under their header.
        assertEquals(View.VISIBLE, tab.binding.actionButton.visibility)
        assertEquals("Organization signers", tab.binding.actionButton.text.toString())

        // The signing-order icon opens the signer list as the screen's amendmentFragment.
        tab.binding.iconImage.performClick()
        waitFor { (screen.amendmentFragment as? SignerListFragment)?.view != null }
        // Assumes the fragment's root holds a group whose first child is the RecyclerView. Any
        // other layout fails this cast.
        val list = (screen.amendmentFragment!!.requireView() as ViewGroup).getChildAt(0).let { (it as ViewGroup).getChildAt(0) as RecyclerView }
        // Position 1 is the signer row that follows the header.
        waitFor { list.findViewHolderForAdapterPosition(1) != null }
        // One signing order: its header is hidden and the group's signer follows.
        assertEquals(2, list.adapter!!.itemCount)
        assertTrue("Daniel Okafor" in texts(list.findViewHolderForAdapterPosition(1)!!.itemView))
        screen.finish()
    }
}
