/*
 * Signs in against a local StandInServer, uploads a cached PDF through the attachment screen
 * opened unsigned, then reopens that screen signed and taps the row's badge. Once the unique
 * download work succeeds, the test does the system service's part: it fetches the recorded request
 * with its headers, writes the file and broadcasts completion, then checks the bytes and the
 * toast. The setup points external storage at a temp folder first, and the teardown empties the
 * SDK's in-memory attachment store. A second test round-trips attachments through the offline
 * JSON.
 */
package signdownload

import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.signing2.SignRepository
import attachment.ui.AttachmentViewHolder
import com.zoho.contracts.ContractsApplication
import com.zoho.contracts.R
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.attachment.fragment.ZSSDKAttachmentActivity
import com.zoho.sign.sdk.database.ZSSDKInMemoryDatabase
import com.zoho.sign.sdk.extension.DocumentUploadStatus
import com.zoho.sign.sdk.network.NetworkProvider
import com.zoho.sign.sdk.network.domainmodel.DomainAttachment
import com.zoho.sign.sdk.network.domainmodel.DomainAttachmentPage
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentDetails
import com.zoho.sign.sdk.util.JsonUtil
import eb.ConfigurationSetup
import java.io.File
import java.net.URL
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServer
import support.startSignSdk
import support.connectWifi

/**
 * The request's owner opens a signed attachment field: the attachment's download badge has the
 * download worker hand the file to the system's download service, which saves it in Downloads and
 * tells the worker's receiver.
 */
@RunWith(RobolectricTestRunner::class)
class SignDownloadTest {
    /**
     * A new server is started before each test and stopped after it; its baseUrl goes to the token
     * request.
     */
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        // The SDK and repository singletons are cleared so startSignSdk in the test does not reuse
        // instances from an earlier test.
        ZSSDK.instance = null
        SignRepository.instance = null
        server = StandInServer.start(0)
        // As on a device, the public Downloads folder lies in the external storage root (the root of
        // the app's download provider), at one place for the whole run (the provider keeps its roots).
        java.nio.file.Paths.get(System.getProperty("java.io.tmpdir"), "robolectric-storage-" + ProcessHandle.current().pid()).let {
            // The folder name carries the process id, so both tests of one run share it while
            // separate test processes do not.
            org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(it)
            org.robolectric.shadows.ShadowEnvironment.setExternalStoragePublicDirectory(it)
        }
    }

    @After
    fun stopServer() {
        // Teardown stops the server, empties and drops the in-memory attachment store, then clears
        // NetworkProvider, so the next test finds none of this test's attachments.
        server.stop()
        // The SDK's attachment store lives as long as the process.
        ZSSDKInMemoryDatabase.instance?.getAttachmentDao()?.run { getAllAttachments().forEach { deleteById(it.localId) } }
        ZSSDKInMemoryDatabase.instance = null
        NetworkProvider.clearAllNetwork()
    }

    /**
     * This polls up to 200 times, idling the main looper before each check and sleeping 50 ms
     * between checks, which is about 10 seconds in all. A condition that turns true on the third
     * check returns after two sleeps. Unlike a silent timeout, it throws with the label.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        for (i in 0 until 200) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out: $what")
    }

    /**
     * signed and count select the screen's mode: unsigned with 0 gives the upload path, and signed
     * with 1 lists the uploaded file. The controller is returned so callers close it with use.
     */
    private fun open(app: ContractsApplication, signed: Boolean, count: Int) =
        Robolectric.buildActivity(ZSSDKAttachmentActivity::class.java, Intent(app, ZSSDKAttachmentActivity::class.java)
            .putExtra("request_id", "sr-6001").putExtra("action_id", "ac-1").putExtra("field_id", "fl-12")
            .putExtra("is_host", false).putExtra("is_signed", signed).putExtra("is_owner", true)
            .putExtra("uploaded_attachment_count", count)).setup().visible()

    @Test
    fun attachmentDownloadsToDownloads() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        // The system starts the app's start-up provider (WorkManager) with its process.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.zoho.contracts.androidx-startup")
        runBlocking { app.iamManager.requestToken(ConfigurationSetup.LOCAL_ACME, server.baseUrl()) }
        // Writes the signed-in account: a user id, an email and an access token that expires one
        // hour (3_600_000 ms) from now.
        app.getSharedPreferences("accounts_client", 0).edit().putString("zuid", "71000001")
            .putString("email", "priya.raman@northwind.example").putString("access_token", "at-signed-in")
            .putLong("expires_at", System.currentTimeMillis() + 3_600_000).commit()
        val dependencies = startSignSdk(app, serviceUrl = true)
        // The guest service URL is set to the same sign service URL that the returned API config
        // holds.
        dependencies.signSdk.setGuestServiceUrl(dependencies.apiConfig.signServiceUrl)
        connectWifi(app)

        // The field's file was attached while the request was being signed.
        val file = File(app.cacheDir, "Site survey.pdf").apply {
            // A small two-page PDF body; its bytes are compared with the downloaded file at the
            // end.
            writeText("%PDF-1.4\n1 0 obj << /Type /Page >> endobj\n2 0 obj << /Type /Page >> endobj\n%%EOF\n")
        }
        open(app, signed = false, count = 0).use {
            val upload = it.get()
            // The sheet's first section starts a picker for result; answering it with the file's
            // URI passes the file to the screen.
            upload.uploadDocOptionsSheetBinding.firstSection.performClick()
            val picker = shadowOf(upload).nextStartedActivityForResult
            shadowOf(upload).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            val dao = upload.viewModel.repository.inMemoryDatabase.getAttachmentDao()
            // A row reaching UPLOADED status means the server holds the file before the signed
            // view opens.
            waitFor("upload") { dao.getAllAttachments().any { it.status == DocumentUploadStatus.UPLOADED.status } }
        }

        // The preferences are read before the second screen so downloadId can be read after that
        // screen closes.
        val preferences = dependencies.signSdk.getZSSDKRepository().preferences
        open(app, signed = true, count = 1).use {
            val row = it.get().binding.itemList.findViewHolderForAdapterPosition(0) as AttachmentViewHolder
            row.binding.badge.performClick()
            // The worker's DownloadManager id is read from the SDK preferences only after the
            // unique work has SUCCEEDED.
            waitFor("download worker") { WorkManager.getInstance(app).getWorkInfosForUniqueWork("sign_sdk_download_worker").get()
                .singleOrNull()?.state == WorkInfo.State.SUCCEEDED }
        }
        val id = preferences.downloadId
        // Robolectric's DownloadManager only records requests, so the test performs the fetch
        // itself.
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        // The system's download service fetches the file with the worker's headers and saves it.
        val request = shadowOf(downloads.getRequest(id))
        // The URL and headers come only from the recorded request, so a successful read shows the
        // worker supplied what the server needs.
        val connection = URL(request.uri.toString()).openConnection()
        request.requestHeaders.forEach { connection.setRequestProperty(it.first, it.second) }
        // The parent folders are created first because Download may not yet exist under the temp
        // root.
        File(request.destination.path!!).apply { parentFile!!.mkdirs() }.writeBytes(connection.getInputStream().readBytes())
        request.status = DownloadManager.STATUS_SUCCESSFUL
        // Marking the request successful and broadcasting its id is what the worker's receiver
        // acts on; the looper idle delivers it.
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        ShadowLooper.idleMainLooper()

        assertTrue(request.destination.path!!.contains("/Download/Site survey.pdf"))
        assertTrue(file.readBytes().contentEquals(File(request.destination.path!!).readBytes()))
        val toast = ShadowToast.getLatestToast().view as ViewGroup
        // The toast's view is searched child by child for the SDK's download_completed text.
        assertTrue((0 until toast.childCount).any { (toast.getChildAt(it) as? TextView)?.text?.toString() == app.getString(com.zoho.sign.sdk.R.string.download_completed) })
    }

    @Test
    fun offlineCopyKeepsTheAttachments() {
        // Keep available offline writes the request's details to parser.txt; signing offline reads them back.
        val details = DomainDocumentDetails(requestId = "sr-6001", attachments = listOf(
            DomainAttachment("at-1", "Site survey.pdf", "fl-12", 1L, 2L, 1, 650L, listOf(DomainAttachmentPage("page-1", 1, true)))))
        // The details are serialised and parsed back, and the parsed attachment list, pages
        // included, must equal the original.
        val json = JsonUtil.getInstance().constructJsonFromDocumentDetails(details, "{}")!!
        assertEquals(details.attachments, JsonUtil.getInstance().parseDocumentDetailsFromJson(json)!!.attachments)
    }
}
