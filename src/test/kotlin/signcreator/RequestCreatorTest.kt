package signcreator

import android.app.Activity
import android.content.Intent
import android.content.DialogInterface
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import app.recipients.adapter.RecipientViewHolder
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.google.gson.JsonParser
import com.zoho.sign.sdk.R
import org.robolectric.android.controller.ActivityController
import androidx.test.core.app.ApplicationProvider
import auth.session2.AuthState
import app.contacts.FolderSelectionFragment
import app.contacts.TypeSelectionFragment
import app.dialog3.InputDialogFragment
import app.recipient.ValidityBottomSheet
import app.signing2.SignRepository
import com.google.gson.JsonObject
import com.zoho.contracts.ContractsApplication
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.creator.ZSSDKCreatorActivity
import com.zoho.sign.sdk.creator.model.RecipientDetails
import com.zoho.sign.sdk.extension.DocumentUploadStatus
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.server.StandInServer
import support.startSignedIn
import support.startSignSdk
import support.connectWifi

/**
 * A new sign request from a document: the picked PDF is uploaded, a new document type is
 * created and chosen, a recipient is added, and send creates the request with the document, the
 * recipient and the type; the creator then opens the editor on the created request. The send options
 * also save the request as a template (reopened, it saves again), a draft reopens (its recipients reordered by dragging) to be saved
 * again, and the document rows handle duplicates, a replaced file and leaving (all documents deleted).
 */
@RunWith(RobolectricTestRunner::class)
class RequestCreatorTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        ZSSDK.instance = null
        SignRepository.instance = null
        server = StandInServer.start(0)
    }

    private var controller: ActivityController<ZSSDKCreatorActivity>? = null

    @After
    fun stopServer() {
        // The creator's view model clears the in-memory upload rows when it goes.
        controller?.pause()?.stop()?.destroy()
        server.stop()
    }

    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 250) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(20)
        }
    }

    private val app get() = ApplicationProvider.getApplicationContext<ContractsApplication>()
    private fun sign() = server.data().getAsJsonObject("sign")

    /** Signed in with the sign SDK started; no screen of the tree starts the creator, so it opens as the SDK declares it. */
    private fun openCreator(intent: Intent? = null): ActivityController<ZSSDKCreatorActivity> {
        startSignedIn(app, server)
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }
        // The landing screen starts the sign SDK and the main screen gives it the environment's service URL.
        startSignSdk(app, serviceUrl = true)
        connectWifi(app)
        val controller = Robolectric.buildActivity(ZSSDKCreatorActivity::class.java, intent).setup().visible()
        this.controller = controller
        waitFor { controller.get().viewModel.currentUser != null }
        return controller
    }

    /** The upload button's document picker answers with [text] as the PDF [name] (in its own folder). */
    private fun pick(activity: ZSSDKCreatorActivity, name: String, text: String) {
        activity.binding.primaryButton.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        val file = File(File(app.cacheDir, "picked${text.length}").apply { mkdirs() }, name).apply { writeText(text) }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    /** Send on the documents page shows the send options; [option] is tapped there, which turns to the recipients page. */
    private fun sendOption(activity: ZSSDKCreatorActivity, option: Int) {
        activity.binding.submitButton.performClick()
        assertTrue(activity.sendRequestOptionsBottomSheet.isShowing)
        activity.sendRequestOptionsBottomSheet.findViewById<View>(option)!!.performClick()
        assertEquals(1, activity.binding.flipper.displayedChild)
    }

    private fun dialog(activity: ZSSDKCreatorActivity): AlertDialog {
        waitFor { activity.supportFragmentManager.findFragmentByTag("AlertDialogFragment") != null }
        return (activity.supportFragmentManager.findFragmentByTag("AlertDialogFragment") as DialogFragment).dialog as AlertDialog
    }

    private fun editorIntent(activity: ZSSDKCreatorActivity): Intent {
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        return shadowOf(activity).nextStartedActivityForResult.intent
    }

    @Test
    fun documentIsUploadedAndSentToARecipient() {
        val activity = openCreator().get()
        pick(activity, "Office Lease.pdf", PDF)
        waitFor { activity.hasUploadedDocument() }
        val uploaded = activity.uploadedDocumentsAdapter.currentList.single()
        assertEquals(DocumentUploadStatus.NEWLY_UPLOADED.status, uploaded.status)
        assertEquals("Office Lease", activity.binding.summaryInput.text.toString())
        assertEquals("1", activity.binding.footerText.text.toString())

        // The recipients page; the recipient sheet hands the creator the recipient it filled in.
        sendOption(activity, R.id.send_to_others_option)
        activity.onRecipientSelected(-1, RecipientDetails(recipientName = "Mei Lin", recipientEmail = "mei.lin@northwind.example", signingOrder = 1))

        // The type row opens the type sheet; its add button opens the new-type dialog, whose text the creator
        // posts as a type and then selects.
        activity.binding.additionalDetails.rootLayout.performClick()
        waitFor { activity.supportFragmentManager.findFragmentByTag("type_filter_bottom_sheet") != null }
        val typeSheet = activity.supportFragmentManager.findFragmentByTag("type_filter_bottom_sheet") as TypeSelectionFragment
        typeSheet.binding!!.typeAddNewBtn.performClick()
        waitFor { activity.supportFragmentManager.findFragmentByTag("editTextAlertDialog") != null }
        val typeDialog = activity.supportFragmentManager.findFragmentByTag("editTextAlertDialog") as InputDialogFragment
        typeDialog.binding.inputField.setText("Lease")
        typeDialog.binding.confirmButton.performClick()
        val types = server.data().getAsJsonObject("sign").getAsJsonArray("requestTypes")
        fun leaseTypeId() = types.map { it.asJsonObject }.firstOrNull { it.get("request_type_name").asString == "Lease" }?.get("request_type_id")?.asString
        waitFor { leaseTypeId() != null && leaseTypeId() == activity.requestTypeId }
        val typeId = leaseTypeId()
        assertNotNull(typeId)
        assertEquals(typeId, activity.requestTypeId)
        assertEquals("Lease", activity.binding.additionalDetails.inputField.text.toString())

        // The folder row opens the folder sheet with the account's folders; choosing one files the request there.
        activity.binding.extraDetails.rootLayout.performClick()
        waitFor { (activity.supportFragmentManager.findFragmentByTag("folder_filter_bottom_sheet") as FolderSelectionFragment?)?.adapter?.itemCount == 2 }
        val folderSheet = activity.supportFragmentManager.findFragmentByTag("folder_filter_bottom_sheet") as FolderSelectionFragment
        val hr = folderSheet.adapter!!.currentList.indexOfFirst { it.folderName == "HR" }
        folderSheet.binding!!.folderRecyclerView.findViewHolderForAdapterPosition(hr)!!.itemView.performClick()
        waitFor { activity.selectedFolderId == "f2" }
        assertEquals("HR", activity.binding.extraDetails.inputField.text.toString())

        // The validity row opens the validity sheet; its two-weeks row puts that day in the row.
        activity.binding.contactDetails.rootLayout.performClick()
        waitFor { activity.supportFragmentManager.findFragmentByTag("sign_form_validity_bottom_sheet") != null }
        val validitySheet = activity.supportFragmentManager.findFragmentByTag("sign_form_validity_bottom_sheet") as ValidityBottomSheet
        validitySheet.binding.secondPicker.rootLayout.performClick()
        val inTwoWeeks = java.util.Calendar.getInstance().apply { add(java.util.Calendar.DAY_OF_YEAR, 14) }.time
        assertEquals(java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.getDefault()).format(inTwoWeeks), activity.binding.contactDetails.inputField.text.toString())

        // Expiry in days; turning reminders on fills the period from the account's sending options.
        activity.binding.nameInput.setText("10")
        waitFor { activity.viewModel.sendingOptions != null }
        activity.binding.itemDetails.toggleSwitch.isChecked = true
        assertEquals("5", activity.binding.addressInput.text.toString())
        activity.binding.submitButton.performClick()
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }

        val request = server.data().getAsJsonObject("sign").getAsJsonArray("requests").map { it.asJsonObject }
            .firstOrNull { it.get("request_name")?.asString == "Office Lease" }
        assertNotNull("no request; errors: ${activity.binding.nameLayout.error} ${activity.binding.addressLayout.error}", request)
        request!!
        assertEquals("draft", request.get("request_status").asString)
        assertEquals(10, request.get("expiration_days").asInt)
        assertTrue(request.get("email_reminders").asBoolean)
        assertEquals(5, request.get("reminder_period").asInt)
        assertEquals(uploaded.documentId, request.getAsJsonArray("document_ids")[0].asJsonObject.get("document_id").asString)
        assertEquals(typeId, request.get("request_type_id").asString)
        assertEquals("f2", request.get("folder_id").asString)
        assertTrue(request.get("validity").asLong > System.currentTimeMillis())
        val action = request.getAsJsonArray("actions").single() as JsonObject
        assertEquals("mei.lin@northwind.example", action.get("recipient_email").asString)
        val editor = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("com.zoho.sign.sdk.editor.ZSSDKEditorActivity", editor.component!!.className)
        assertEquals(request.get("request_id").asString, editor.getStringExtra("request_id"))
        assertTrue(editor.getBooleanExtra("isRequestCreated", false))
    }

    /** Save as template: the template keeps the document, the expiry and the recipient, and the editor opens on it. */
    @Test
    fun requestIsSavedAsATemplate() {
        val activity = openCreator().get()
        pick(activity, "Mutual NDA.pdf", PDF)
        waitFor { activity.hasUploadedDocument() }
        sendOption(activity, R.id.save_as_template_option)
        activity.onRecipientSelected(-1, RecipientDetails(recipientName = "Ravi Iyer", recipientEmail = "ravi@northwind.example", signingOrder = 1))
        activity.binding.nameInput.setText("7")
        activity.binding.submitButton.performClick()
        val editor = editorIntent(activity)
        val template = sign().getAsJsonArray("templates").map { it.asJsonObject }.single { it.get("template_name").asString == "Mutual NDA" }
        assertEquals(7, template.get("expiration_days").asInt)
        assertEquals(activity.uploadedDocumentsAdapter.currentList.single().documentId, template.getAsJsonArray("document_ids")[0].asJsonObject.get("document_id").asString)
        assertEquals("ravi@northwind.example", template.getAsJsonArray("actions")[0].asJsonObject.get("recipient_email").asString)
        assertEquals(template.get("template_id").asString, editor.getStringExtra("template_id"))
        assertTrue(editor.getBooleanExtra("fromTemplate", false))
    }

    /** A template saved after a folder is picked is filed in that folder. */
    @Test
    fun templateIsSavedInThePickedFolder() {
        val activity = openCreator().get()
        pick(activity, "Vendor NDA.pdf", PDF)
        waitFor { activity.hasUploadedDocument() }
        sendOption(activity, R.id.save_as_template_option)
        activity.onRecipientSelected(-1, RecipientDetails(recipientName = "Ravi Iyer", recipientEmail = "ravi@northwind.example", signingOrder = 1))
        activity.binding.extraDetails.rootLayout.performClick()
        waitFor { (activity.supportFragmentManager.findFragmentByTag("folder_filter_bottom_sheet") as FolderSelectionFragment?)?.adapter?.itemCount == 2 }
        val folderSheet = activity.supportFragmentManager.findFragmentByTag("folder_filter_bottom_sheet") as FolderSelectionFragment
        val hr = folderSheet.adapter!!.currentList.indexOfFirst { it.folderName == "HR" }
        folderSheet.binding!!.folderRecyclerView.findViewHolderForAdapterPosition(hr)!!.itemView.performClick()
        waitFor { activity.selectedFolderId == "f2" }
        activity.binding.nameInput.setText("7")
        activity.binding.submitButton.performClick()
        editorIntent(activity)
        val template = sign().getAsJsonArray("templates").map { it.asJsonObject }.single { it.get("template_name").asString == "Vendor NDA" }
        assertEquals("f2", template.get("folder_id")?.asString)
    }

    /** A template reopens with its name, document and recipient, and saving it (PUT) keeps the new expiry. */
    @Test
    fun templateReopensAndIsSaved() {
        sign().getAsJsonArray("templates").add(JsonParser.parseString("""{"template_id": "t-nda", "template_name": "Standard NDA",
            "expiration_days": 15, "is_sequential": false, "document_ids": [{"document_id": "d-7001", "document_order": 0}],
            "actions": [{"action_type": "SIGN", "recipient_name": "Mei Lin", "recipient_email": "mei.lin@northwind.example", "signing_order": 1}]}"""))
        val activity = openCreator(Intent(app, ZSSDKCreatorActivity::class.java).putExtra("template_id", "t-nda")).get()
        waitFor { activity.hasUploadedDocument() }
        assertEquals("Standard NDA", activity.binding.summaryInput.text.toString())
        sendOption(activity, R.id.save_as_template_option)
        activity.binding.nameInput.setText("21")
        activity.binding.submitButton.performClick()
        val editor = editorIntent(activity)
        val template = sign().getAsJsonArray("templates").map { it.asJsonObject }.single { it.get("template_id").asString == "t-nda" }
        assertEquals(21, template.get("expiration_days").asInt)
        assertEquals("mei.lin@northwind.example", template.getAsJsonArray("actions").single().asJsonObject.get("recipient_email").asString)
        assertEquals("t-nda", editor.getStringExtra("template_id"))
        assertTrue(!editor.getBooleanExtra("isRequestCreated", true))
    }

    /**
     * A draft reopens with its fields, recipients and document; a recipient dragged first signs first, and send saves
     * the draft (PUT) before the editor opens on it.
     */
    @Test
    fun draftReopensAndIsSaved() {
        server.data().getAsJsonObject("sign").getAsJsonArray("requests").add(JsonParser.parseString("""{"request_id": "sr-draft",
            "request_name": "Supply agreement", "request_status": "draft", "description": "Q3 supply", "notes": "<b>Net 30</b>",
            "expiration_days": 20, "email_reminders": true, "reminder_period": 3, "is_sequential": true, "validity": -1,
            "document_ids": [{"document_id": "d-7001", "document_name": "Supply.pdf", "total_pages": 1, "document_order": "0"}],
            "actions": [{"action_id": "a-1", "action_type": "SIGN", "recipient_name": "Mei Lin", "recipient_email": "mei.lin@northwind.example", "signing_order": 1},
            {"action_id": "a-2", "action_type": "SIGN", "recipient_name": "Ravi Iyer", "recipient_email": "ravi@northwind.example", "signing_order": 2}]}"""))
        val activity = openCreator(Intent(app, ZSSDKCreatorActivity::class.java).putExtra("request_id", "sr-draft")).get()
        waitFor { activity.hasUploadedDocument() }
        assertEquals("Supply agreement", activity.binding.summaryInput.text.toString())
        assertEquals("Net 30", activity.binding.phoneInput.text.toString())
        assertEquals("20", activity.binding.nameInput.text.toString())
        assertEquals("mei.lin@northwind.example", activity.viewModel.recipients.value!!.first().recipientEmail)
        sendOption(activity, R.id.send_to_others_option)
        // The second recipient's order badge is dragged above the first.
        val list = activity.binding.recyclerView
        waitFor { list.findViewHolderForAdapterPosition(1) != null }
        val badge = (list.findViewHolderForAdapterPosition(1) as RecipientViewHolder).binding.orderLayout
        val at = IntArray(2).also { badge.getLocationInWindow(it) }
        val origin = IntArray(2).also { list.getLocationInWindow(it) }
        val x = (at[0] - origin[0] + badge.width / 2).toFloat()
        val y = (at[1] - origin[1] + badge.height / 2).toFloat()
        val top = list.findViewHolderForAdapterPosition(0)!!.itemView.top.toFloat()
        for ((action, toY) in listOf(MotionEvent.ACTION_DOWN to y, MotionEvent.ACTION_MOVE to y - 5, MotionEvent.ACTION_MOVE to top - 5, MotionEvent.ACTION_UP to top - 5)) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, toY, 0))
            ShadowLooper.idleMainLooper()
        }
        waitFor { activity.viewModel.recipients.value!!.first().recipientEmail == "ravi@northwind.example" }
        activity.binding.nameInput.setText("30")
        activity.binding.submitButton.performClick()
        val editor = editorIntent(activity)
        val draft = sign().getAsJsonArray("requests").map { it.asJsonObject }.single { it.get("request_id").asString == "sr-draft" }
        assertEquals(30, draft.get("expiration_days").asInt)
        assertEquals("Q3 supply", draft.get("description").asString)
        val actions = draft.getAsJsonArray("actions").map { it.asJsonObject }
        assertEquals(listOf("a-2" to 1, "a-1" to 2), actions.map { it.get("action_id").asString to it.get("signing_order").asInt })
        assertEquals("sr-draft", editor.getStringExtra("request_id"))
        assertTrue(!editor.getBooleanExtra("isRequestCreated", true))
    }

    /**
     * Document rows: the same file again is refused as a duplicate and its row goes; another file of the same name
     * replaces the first after the prompt, or, declined, stands for it; leaving asks, then deletes every uploaded document.
     */
    @Test
    fun duplicateAndReplacedDocumentsThenLeavingDeletesThem() {
        val activity = openCreator().get()
        pick(activity, "Lease.pdf", PDF)
        waitFor { activity.hasUploadedDocument() }
        val first = activity.uploadedDocumentsAdapter.currentList.single().documentId
        pick(activity, "Lease.pdf", PDF)
        dialog(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { activity.uploadedDocumentsAdapter.currentList.size == 1 }
        assertEquals(first, activity.uploadedDocumentsAdapter.currentList.single().documentId)

        pick(activity, "Lease.pdf", PDF + "3 0 obj << /Type /Page >> endobj\n")
        waitFor { activity.supportFragmentManager.findFragmentByTag("AlertDialogFragment") == null }
        dialog(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { activity.uploadedDocumentsAdapter.currentList.let { it.size == 1 && it[0].documentId != first && activity.hasUploadedDocument() } }
        val documents = sign().getAsJsonObject("documents")
        val second = activity.uploadedDocumentsAdapter.currentList.single().documentId
        assertTrue(!documents.has(first) && documents.has(second))
        // Declining the replace keeps the uploaded document: the new row stands for it.
        pick(activity, "Lease.pdf", PDF + "% signed copy\n")
        waitFor { activity.supportFragmentManager.findFragmentByTag("AlertDialogFragment") == null }
        dialog(activity).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitFor { activity.uploadedDocumentsAdapter.currentList.size == 1 && activity.hasUploadedDocument() }
        assertEquals(second, activity.uploadedDocumentsAdapter.currentList.single().documentId)

        activity.onBackPressedDispatcher.onBackPressed()
        dialog(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { activity.isFinishing }
        assertTrue(!documents.has(second))
    }

    private companion object {
        const val PDF = "%PDF-1.4\n1 0 obj << /Type /Page >> endobj\n2 0 obj << /Type /Page >> endobj\n%%EOF\n"
    }
}
