package signsubmit

import android.graphics.Bitmap
import androidx.test.core.app.ApplicationProvider
import app.signing.EditorViewModel
import app.signing2.SignRepository
import com.zoho.contracts.ContractsApplication
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.network.Failure
import com.zoho.sign.sdk.network.Success
import com.zoho.sign.sdk.network.ZSSDKNetworkResponse
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentDetails
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer
import support.startSignSdk

/**
 * Signing submit path: a guest signer's request loads through the sign SDK's repository, the
 * editor's view model builds the signer's recipients from it, and the submit signs the signer's action;
 * once the other signer declines, a further submit is refused.
 */
@RunWith(RobolectricTestRunner::class)
class GuestSignSubmitTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        ZSSDK.instance = null
        SignRepository.instance = null
        server = StandInServer.start(0)
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Fetches request sr-6001 as action ac-1. A non-Success response fails the test with the
     * response in the message, so callers only ever get details.
     */
    private fun details(repository: SignRepository): DomainDocumentDetails {
        val response: ZSSDKNetworkResponse<DomainDocumentDetails> = runBlocking { repository.fetchGuestDocumentDetails("sr-6001", "ac-1", true) }
        assertTrue("details: $response", response is Success)
        return (response as Success).data
    }

    @Test
    fun guestSubmitSignsTheActionAndDeclinedRequestRefusesIt() {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        startSignSdk(app, guestUrl = server.baseUrl() + "sign/")
        val repository = ZSSDK.getInstance().getZSSDKRepository()

        val loaded = details(repository)
        assertEquals("Initech order form", loaded.requestName)
        val editor = EditorViewModel()
        editor.requestId = loaded.requestId
        editor.documentDetails = loaded
        editor.loadRecipients("You", loaded.attachments, loaded.actions, loaded.documentFields)
        // A blank 40 by 20 bitmap serves as the drawn signature.
        val signature = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888)

        val submitted = runBlocking {
            repository.submitSignatures("sr-6001", "ac-1", editor.recipientList, signature, null, null, 0, null, null)
        }
        assertTrue("submit: $submitted", submitted is Success)
        val after = details(repository)
        // Only ac-1 is signed here, so the request stays "inprogress" while ac-2 is still open.
        assertEquals("SIGNED", after.actions.single { it.actionId == "ac-1" }.actionStatus)
        assertEquals("inprogress", after.requestStatus)

        val declined = runBlocking { repository.rejectGuestSigning("sr-6001", "ac-2", "Wrong price") }
        assertTrue("decline: $declined", declined is Success)
        assertEquals("declined", details(repository).requestStatus)
        val again = runBlocking {
            repository.submitSignatures("sr-6001", "ac-1", editor.recipientList, signature, null, null, 0, null, null)
        }
        // The same submit is now refused with error code 4010. A Success here would fail the cast
        // instead.
        assertEquals(4010, (again as Failure).e.errorCode)
    }
}
