package signcreator

import android.app.Activity
import android.content.Intent
import android.net.Uri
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
 * J46: a new sign request from a document: the picked PDF is uploaded, a new document type is
 * created and chosen, a recipient is added, and send creates the request with the document, the
 * recipient and the type; the creator then opens the editor on the created request.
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
    fun documentIsUploadedAndSentToARecipient() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        startSignedIn(app, server)
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }
        // The landing screen starts the sign SDK and the main screen gives it the environment's service URL.
        startSignSdk(app, serviceUrl = true)
        connectWifi(app)

        // No screen of the tree starts the creator; it is opened as the SDK declares it, with no extras.
        val controller = Robolectric.buildActivity(ZSSDKCreatorActivity::class.java).setup().visible()
        val activity = controller.get()
        waitFor { activity.viewModel.currentUser != null }

        activity.binding.primaryButton.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        val file = File(app.cacheDir, "Office Lease.pdf").apply {
            writeText("%PDF-1.4\n1 0 obj << /Type /Page >> endobj\n2 0 obj << /Type /Page >> endobj\n%%EOF\n")
        }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        waitFor { activity.hasUploadedDocument() }
        val uploaded = activity.uploadedDocumentsAdapter.currentList.single()
        assertEquals(DocumentUploadStatus.UPLOADED.status, uploaded.status)
        assertEquals("Office Lease", activity.binding.summaryInput.text.toString())
        assertEquals("1", activity.binding.footerText.text.toString())

        // The recipients page; the recipient sheet hands the creator the recipient it filled in.
        activity.handleViewAction()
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
        val action = request.getAsJsonArray("actions").single() as JsonObject
        assertEquals("mei.lin@northwind.example", action.get("recipient_email").asString)
        val editor = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("com.zoho.sign.sdk.editor.ZSSDKEditorActivity", editor.component!!.className)
        assertEquals(request.get("request_id").asString, editor.getStringExtra("request_id"))
        assertTrue(editor.getBooleanExtra("isRequestCreated", false))
        controller.pause().stop().destroy()
    }
}
