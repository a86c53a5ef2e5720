/*
 * Opens the sign SDK's attachment screen for a guest signer's field and picks a small PDF from the
 * cache through the document picker. It then polls the screen's in-memory attachment table until
 * the upload is marked done. It checks that the stored row, the adapter's list and the title's
 * count label all agree on one uploaded file.
 */
package signattach

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.signing2.SignRepository
import com.zoho.contracts.ContractsApplication
import com.zoho.contracts.R
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.attachment.fragment.ZSSDKAttachmentActivity
import com.zoho.sign.sdk.extension.DocumentUploadStatus
import java.io.File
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
import support.startSignSdk
import support.connectWifi

/**
 * A signer attaches a file to an attachment field: the file picked in the upload options is
 * uploaded to the request's field, and the screen lists it as uploaded with the count label.
 */
@RunWith(RobolectricTestRunner::class)
class FieldAttachmentTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        // Both instances are cleared before each test, so no instance from an earlier test is
        // carried over into this one.
        ZSSDK.instance = null
        SignRepository.instance = null
        server = StandInServer.start(0)
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun pickedFileIsUploadedToTheField() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        // Guest signing requests go to this test's server under its sign/ path.
        startSignSdk(app, guestUrl = server.baseUrl() + "sign/")
        connectWifi(app)

        // As the signing screen opens it for a guest signer's attachment field.
        val intent = Intent(app, ZSSDKAttachmentActivity::class.java)
            .putExtra("request_id", "sr-6001").putExtra("action_id", "ac-1").putExtra("field_id", "fl-9")
            .putExtra("is_host", false).putExtra("is_signed", false).putExtra("is_owner", false)
            .putExtra("uploaded_attachment_count", 0)
        val activity = Robolectric.buildActivity(ZSSDKAttachmentActivity::class.java, intent).setup().visible().get()
        ShadowLooper.idleMainLooper()
        // The upload options sheet is shown at once when the screen opens.
        assertTrue(activity.uploadDocumentOptionsBottomSheet.isShowing)

        // The first option starts the system document picker, which the shadow records instead of
        // launching.
        activity.uploadDocOptionsSheetBinding.firstSection.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        val file = File(app.cacheDir, "Insurance certificate.pdf").apply {
            // The text holds two page objects, which matches the two pages asserted below.
            writeText("%PDF-1.4\n1 0 obj << /Type /Page >> endobj\n2 0 obj << /Type /Page >> endobj\n%%EOF\n")
        }
        // Delivers the picked file's URI to the screen as if the picker had returned it.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))

        val dao = activity.viewModel.repository.inMemoryDatabase.getAttachmentDao()
        // Polls up to 100 times with a 50 ms sleep, about 5 s, and stops as soon as any stored
        // attachment has the uploaded status.
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            if (dao.getAllAttachments().any { it.status == DocumentUploadStatus.UPLOADED.status }) break
            Thread.sleep(50)
        }
        // One more idle lets the adapter's list take in the last change to the table.
        ShadowLooper.idleMainLooper()
        // single throws unless exactly one attachment is stored.
        val stored = dao.getAllAttachments().single()
        assertEquals("listed: ${activity.adapter.currentList.map { it.status }}", DocumentUploadStatus.UPLOADED.status, stored.status)
        assertEquals("Insurance certificate.pdf", stored.attachmentName)
        assertEquals(2, stored.totalPages)
        assertEquals(1, activity.adapter.currentList.size)
        // The label's two placeholders are filled in order with 1 and 5, and the title must read
        // the same after this one upload.
        assertEquals(String.format(app.getString(com.zoho.sign.sdk.R.string.file_size_selection_label), "1", "5"), activity.binding.titleText.text.toString())
    }
}
