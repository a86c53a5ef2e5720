package signcloud

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import app.contacts.LegalTermsFragment
import app.signing.ui.EMudhraDialog
import app.signing2.SignRepository
import auth.session2.AuthState
import com.google.gson.JsonObject
import com.zoho.contracts.ContractsApplication
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import sign.flow2.DomainUserSettingsCallback
import standin.server.StandInServer
import support.connectWifi
import support.startSignSdk
import support.startSignedIn

/**
 * Cloud signing: the sign server lets the signer of a received request sign through one cloud provider;
 * finishing in the editor (legal terms accepted) signs through it. The OTP providers (40, 50) and Singpass (60)
 * are not among those the editor's provider filter keeps, so the OTP dialog is not reached from the app.
 */
@RunWith(RobolectricTestRunner::class)
class CloudSigningTest {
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

    private fun action(): JsonObject = server.data().getAsJsonObject("sign").getAsJsonArray("requests").map { it.asJsonObject }
        .first { it.get("request_id").asString == "sr-6001" }.getAsJsonArray("actions").map { it.asJsonObject }.first { it.get("action_id").asString == "ac-1" }

    /** Opens the received request sr-6001 in the editor with [provider] as the one allowed cloud provider, and finishes. */
    private fun finishWithProvider(provider: Int, name: String): ActivityController<ZSSDKEditorActivity> {
        server.data().getAsJsonObject("sign").getAsJsonObject("settings").getAsJsonArray("allowed_cloud_providers").add(JsonObject().apply {
            addProperty("cloud_provider_id", provider); addProperty("cloud_provider_name", name); addProperty("icon_url", ""); addProperty("allow_org_users", true)
            add("settings", JsonObject())
        })
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        startSignedIn(app, server)
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }
        val dependencies = startSignSdk(app, serviceUrl = true, guestUrl = server.baseUrl() + "sign/")
        // The app fetches the sign account's settings before it opens the editor (as in SignDocumentEditorTest).
        runBlocking { dependencies.signSdk.getUserSettings(DomainUserSettingsCallback({}, {})) }
        connectWifi(app)

        val intent = Intent(app, ZSSDKEditorActivity::class.java)
            .putExtra("request_id", "sr-6001").putExtra("action_id", "ac-1").putExtra("has_to_sign", true)
        // Resumed but not yet shown, so no layout pass draws the pages: the cloud signing steps need none.
        val controller = Robolectric.buildActivity(ZSSDKEditorActivity::class.java, intent).create().start().postCreate(null).resume()
        val editor = controller.get()
        waitFor { editor.editorViewModel.filteredCloudProviders.isNotEmpty() }
        assertEquals(listOf(provider), editor.editorViewModel.filteredCloudProviders.map { it.cloudProviderId })

        // Finishing asks the signer to accept the legal terms first; pressed again, it signs through the provider.
        editor.editorBinding.editorActionButton.performClick()
        waitFor { editor.supportFragmentManager.findFragmentByTag("terms_and_conditions_bottom_sheet") != null }
        (editor.supportFragmentManager.findFragmentByTag("terms_and_conditions_bottom_sheet") as LegalTermsFragment).binding!!.negativeButton.performClick()
        ShadowLooper.idleMainLooper()
        editor.editorBinding.editorActionButton.performClick()
        return controller
    }

    /**
     * eMudhra (20): after the signer confirms, the sign server starts a two-step signing and the editor opens the
     * provider's signing page with the transaction it answered.
     */
    @Test
    fun signerConfirmsAndTheEmudhraPageOpensOnTheTransaction() {
        val controller = finishWithProvider(20, "eMudhra")
        try {
            val editor = controller.get()
            waitFor { editor.supportFragmentManager.findFragmentByTag("AlertDialogFragment") != null }
            val confirm = editor.supportFragmentManager.findFragmentByTag("AlertDialogFragment") as DialogFragment
            (confirm.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            waitFor { editor.supportFragmentManager.findFragmentByTag("sign_sdk_e_sign_web_view") != null }
            val page = editor.supportFragmentManager.findFragmentByTag("sign_sdk_e_sign_web_view") as EMudhraDialog
            assertEquals("SIGNING_INITIATED", action().get("action_status").asString)
            assertEquals(action().getAsJsonObject("cloud_sign").get("txn_ref").asString, page.requireArguments().getString("transaction_reference"))
            val url = "file:///android_asset/thirdPartySigningScript/eMudhraOrAadhaar.html"
            assertEquals(url, shadowOf(page.binding.webView).lastLoadedUrl)
            val html = editor.assets.open(url.removePrefix("file:///android_asset/")).bufferedReader().readText()
            assertTrue(html.contains("function eMudhraOrAadhaarScript(") && html.contains("function pauseAudio("))
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
