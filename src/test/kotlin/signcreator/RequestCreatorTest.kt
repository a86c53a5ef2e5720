package signcreator

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.auth.session.AuthSession
import auth.session2.AuthState
import app.di3.ContractsAppModule
import app.signing2.SignRepository
import com.google.gson.JsonObject
import com.zoho.contracts.ContractsApplication
import com.zoho.contracts.R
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
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.util.ReflectionHelpers
import standin.server.StandInServer
import support.startSignedIn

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
        val dependencies = (app.generatedComponent() as ContractsAppModule).signRepository.get()
        dependencies.signSdk.initialize(app.getString(R.string.signClientID), AuthSession(dependencies))
        dependencies.signSdk.setServiceUrl(dependencies.apiConfig.signServiceUrl)
        val wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI")
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi)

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

        // The new-type dialog hands its text to the creator, which creates the type and selects it.
        activity.onInputEntered(46, "Lease", "")
        val types = server.data().getAsJsonObject("sign").getAsJsonArray("requestTypes")
        fun leaseTypeId() = types.map { it.asJsonObject }.firstOrNull { it.get("request_type_name").asString == "Lease" }?.get("request_type_id")?.asString
        waitFor { leaseTypeId() != null && leaseTypeId() == activity.requestTypeId }
        val typeId = leaseTypeId()
        assertNotNull(typeId)
        assertEquals(typeId, activity.requestTypeId)

        // The recipients page; the recipient sheet hands the creator the recipient it filled in.
        activity.handleViewAction()
        activity.onRecipientSelected(-1, RecipientDetails(recipientName = "Mei Lin", recipientEmail = "mei.lin@northwind.example", signingOrder = 1))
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
        val action = request.getAsJsonArray("actions").single() as JsonObject
        assertEquals("mei.lin@northwind.example", action.get("recipient_email").asString)
        val editor = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("com.zoho.sign.sdk.editor.ZSSDKEditorActivity", editor.component!!.className)
        assertEquals(request.get("request_id").asString, editor.getStringExtra("request_id"))
        assertTrue(editor.getBooleanExtra("isRequestCreated", false))
        controller.pause().stop().destroy()
    }
}
