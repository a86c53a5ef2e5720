package signcloud

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.signing.ui.ActionFragment
import app.signing.ui.physicalSignedUpload
import app.signing2.SignRepository
import auth.session2.AuthState
import com.zoho.contracts.ContractsApplication
import com.zoho.contracts.R
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.NetworkStatus
import java.io.File
import java.util.Base64
import kotlinx.coroutines.launch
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
import support.startSignedIn
import support.startSignSdk
import support.connectWifi

/**
 * Print and sign: the signer of a received request picks "print & sign" in the editor's signing
 * mode, chooses the copy signed on paper in the sheet and uploads it; the sign server keeps the file
 * on the signer's action, which waits for the owner's approval.
 */
@RunWith(RobolectricTestRunner::class)
class PrintAndSignTest {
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
    fun signerUploadsTheWetSignedCopy() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        startSignedIn(app, server)
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }
        startSignSdk(app, serviceUrl = true, guestUrl = server.baseUrl() + "sign/")
        connectWifi(app)

        // The editor opens the received request in signing mode, as SignDocumentEditorTest does.
        val intent = Intent(app, ZSSDKEditorActivity::class.java)
            .putExtra("request_id", "sr-6001").putExtra("action_id", "ac-1").putExtra("has_to_sign", true)
        // Resumed but not yet shown: no layout pass draws the pages, which the print-and-sign steps do not need.
        val controller = Robolectric.buildActivity(ZSSDKEditorActivity::class.java, intent).create().start().postCreate(null).resume()
        val editor = controller.get()
        ShadowLooper.idleMainLooper()

        // The menu's print & sign item opens the print-and-sign sheet for the signer's action.
        shadowOf(editor).clickMenuItem(R.id.menuPrint)
        ShadowLooper.idleMainLooper()
        val sheet = editor.supportFragmentManager.findFragmentByTag("print_and_physically_sign_document_bottom_sheet") as ActionFragment
        assertEquals("sr-6001", sheet.viewModel.requestId)
        assertEquals("ac-1", sheet.viewModel.signerId)

        // The signer picks the scanned copy from the device.
        val file = File(app.cacheDir, "Order form signed.pdf").apply { writeText("%PDF-1.4\n1 0 obj << /Type /Page >> endobj\n%%EOF\n") }
        val view = sheet.requireView()
        view.findViewById<android.view.View>(R.id.choose_file_card)!!.performClick()
        view.findViewById<android.view.View>(R.id.device_option)!!.performClick()
        val picker = shadowOf(editor).nextStartedActivityForResult
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        ShadowLooper.idleMainLooper()
        assertTrue(view.findViewById<android.view.View>(R.id.submit_button)!!.isEnabled)

        // The upload's click listener (MultiActionClickListener, out of the build with its other branch) posts
        // the loading state and starts the upload; the test does what its branch 0 does.
        sheet.viewModel.apply {
            networkState.value = NetworkState.loading("", "upload_physically_signed_signer_document")
            viewModelScope.launch { physicalSignedUpload(app) }
        }
        waitFor { sheet.viewModel.networkState.value?.status != NetworkStatus.LOADING }
        assertEquals(NetworkStatus.SUCCESS, sheet.viewModel.networkState.value?.status)

        val request = server.data().getAsJsonObject("sign").getAsJsonArray("requests").map { it.asJsonObject }
            .first { it.get("request_id").asString == "sr-6001" }
        val action = request.getAsJsonArray("actions").map { it.asJsonObject }.first { it.get("action_id").asString == "ac-1" }
        assertEquals("PRINTSIGN_PENDING", action.get("action_status").asString)
        val upload = action.getAsJsonObject("manual_sign")
        assertEquals("Order form signed.pdf", upload.get("file_name").asString)
        assertTrue(file.readBytes().contentEquals(Base64.getDecoder().decode(upload.get("file").asString)))
        controller.pause().stop().destroy()
    }
}
