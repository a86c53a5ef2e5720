package signeditor

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import app.contract.ui2.SignatureFragment
import app.contract.ui2.SubmitSignersClickListener
import app.contract.ui4.DraftSheetHandler
import app.signing.ui.RecipientListDialog
import app.ui.adapter.RecipientsAdapter
import adapters.LabelViewHolder
import app.signing2.SignRepository
import auth.session2.AuthState
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zoho.contracts.ContractsApplication
import com.zoho.contracts.R
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import com.zoho.sign.sdk.editor.model.RecipientInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.server.StandInServer
import support.openContractDetail
import support.showTab
import support.startSignedIn
import support.startSignSdk
import support.connectWifi

/**
 * The contract's send for signature opens the sign editor on the created request (sender mode);
 * the editor loads the request, its recipients and the field types, a signature field is placed for the
 * signer on the shown page, and send (through the fields count sheet) stores the field on the signer's action
 * and sends the request; the contract shows that the request was sent.
 */
@RunWith(RobolectricTestRunner::class)
class SendForSignatureEditorTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        ZSSDK.instance = null
        SignRepository.instance = null
        server = StandInServer.start(0)
    }

    @After
    fun stopServer() = server.stop()

    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 250) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun sentContractOpensTheEditorAndSendsThePlacedField() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        startSignedIn(app, server)
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }
        // The landing screen starts the sign SDK and the main screen gives it the environment's service URL.
        startSignSdk(app, serviceUrl = true)
        connectWifi(app)
        // The draft is complete and has its signer.
        val amendment = server.data().getAsJsonArray("contracts").map { it.asJsonObject }.first { it.get("apiName").asString == "c-1004" }
            .getAsJsonArray("amendments")[0].asJsonObject
        amendment.add("stage", JsonParser.parseString("""{"apiName":"draft-complete","name":"Draft Complete"}"""))
        amendment.getAsJsonObject("signers").add("interpartySigners", JsonParser.parseString(
            """[{"displayName":"Mei Lin","emailId":"mei.lin@northwind.example","id":"61000003","zuid":71000003,"isOrgUser":true,"order":1,"actions":[]}]"""))

        // The signature tab's send creates the sign request; the detail opens the editor on it.
        val screen = openContractDetail("Support Renewal") { waitFor(it) }
        val tab = screen.showTab(DraftSheetHandler.SIGNATURE) { waitFor(it) } as SignatureFragment
        waitFor { tab.signatureViewModel.signatureUserList.value != null }
        // The screens opened so far leave their intents; only what the send starts remains.
        generateSequence { shadowOf(screen).nextStartedActivityForResult }.count()
        SubmitSignersClickListener(tab, tab.signatureViewModel.signatureUserList.value!!).onClick(tab.requireView())
        waitFor { shadowOf(screen).peekNextStartedActivityForResult() != null }
        val requestId = amendment.getAsJsonArray("signActivities")[0].asJsonObject.get("zsRequestId").asString
        val opened = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(ZSSDKEditorActivity::class.java.name, opened.component!!.className)
        assertEquals(requestId, opened.getStringExtra("request_id"))
        assertTrue(opened.getBooleanExtra("show_widgets", false))
        assertEquals(false, screen.viewModel.resendFlag2.value)

        // Sender mode: the editor loads the request, its signer as a recipient, and the field types to place.
        val controller = Robolectric.buildActivity(ZSSDKEditorActivity::class.java, opened).setup().visible()
        val editor = controller.get()
        try {
            waitFor { editor.editorViewModel.documentDetails?.requestId == requestId && (editor.gestureHandler?.itemCount ?: 0) > 0 }
            assertTrue(editor.editorViewModel.recipientList.any { it.email == "mei.lin@northwind.example" })

            // The recipient sheet's row picks the signer (as PresenterClickListener posts it); once the page shows,
            // a tap on the Signature row places the field on it.
            editor.editorViewModel.recipientSelection.value = editor.editorViewModel.recipientList.indexOfFirst { it.email == "mei.lin@northwind.example" }
            val signatureRow = editor.gestureHandler!!.currentList.indexOfFirst { it.fieldTypeName == "Signature" }
            val pager = editor.editorBinding.editorViewPager
            fun page() = pager.findViewWithTag<View>("Page" + pager.currentItem)
            waitFor { page() != null && editor.editorBinding.fieldsRecyclerView.findViewHolderForAdapterPosition(signatureRow) != null }
            (editor.editorBinding.fieldsRecyclerView.findViewHolderForAdapterPosition(signatureRow) as LabelViewHolder).binding.leftContainer.performClick()
            val placed = editor.editorViewModel.currentFields.values.single()!!
            assertEquals("Signature", placed.fieldType)
            assertTrue(page()!!.findViewById<View>(placed.index)!!.isShown)

            // Send: the count sheet lists the signer with the one field; its confirm sends the request with it.
            editor.editorBinding.primaryActionButton.performClick()
            waitFor { (editor.supportFragmentManager.findFragmentByTag("fields_count_bottom_sheet") as RecipientListDialog?)?.view != null }
            val sheet = editor.supportFragmentManager.findFragmentByTag("fields_count_bottom_sheet") as RecipientListDialog
            assertEquals(listOf("mei.lin@northwind.example" to 1), sheet.recipients.map { it.recipientEmail to it.count })
            sheet.binding.button.performClick()
            waitFor { editor.isFinishing }

            val request = server.data().getAsJsonObject("sign").getAsJsonArray("requests").map { it.asJsonObject }
                .first { it.get("request_id").asString == requestId }
            val field = request.getAsJsonArray("actions").map { it.asJsonObject }
                .single { it.get("recipient_email").asString == "mei.lin@northwind.example" }.getAsJsonArray("fields").single() as JsonObject
            assertEquals("Signature", field.get("field_type_name").asString)
            assertEquals("inprogress", request.get("request_status").asString)

            // The editor's result goes back to the contract, which says the request was sent.
            shadowOf(screen).receiveResult(opened, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
            val sent = screen.getString(com.zoho.contract.R.string.requestsubmittedsuccessfully)
            fun View.texts(): List<String> = (if (this is TextView) listOf(text.toString()) else emptyList()) +
                (if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() } else emptyList())
            waitFor { sent in screen.window.decorView.texts() }
            assertTrue(sent in screen.window.decorView.texts())
        } finally {
            controller.pause().stop().destroy()
            screen.finish()
        }
    }

    @Test
    fun recipientSheetRowReusedForAnInPersonRecipientHidesTheEarlierName() {
        // The recipient sheet's card shows a named signer, then is reused for an in-person (role 2) recipient.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_Main)
        val adapter = RecipientsAdapter(RecipientsAdapter.diffCallback)
        adapter.submitList(listOf(RecipientInfo("1", "Mei Lin"), RecipientInfo("2", "Ana Ruiz").apply { role = 2 }))
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
        adapter.onBindViewHolder(holder, 0)
        assertEquals("Mei Lin", holder.binding.bodyText.text.toString())
        adapter.onBindViewHolder(holder, 1)
        assertEquals(View.GONE, holder.binding.bodyText.visibility)
        assertEquals(View.GONE, holder.binding.dotSeparator.visibility)
    }
}
