package signcloud

import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import app.auth.session.AuthSession
import app.contacts.LegalTermsFragment
import app.di3.ContractsAppModule
import app.signing.ui.EMudhraDialog
import app.signing.ui.OtpDialogFragment
import app.signing2.SignRepository
import auth.session2.AuthState
import com.google.gson.JsonObject
import com.zoho.contracts.ContractsApplication
import com.zoho.contracts.R
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.util.ReflectionHelpers
import sign.flow2.DomainUserSettingsCallback
import standin.server.StandInServer
import support.startSignedIn

/**
 * J49 (cloud signing): the sign server lets the signer of a received request sign through one cloud provider;
 * finishing in the editor (legal terms accepted) signs through it.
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
    private fun finishWithProvider(provider: Int, name: String, pin: Boolean): ActivityController<ZSSDKEditorActivity> {
        server.data().getAsJsonObject("sign").getAsJsonObject("settings").getAsJsonArray("allowed_cloud_providers").add(JsonObject().apply {
            addProperty("cloud_provider_id", provider); addProperty("cloud_provider_name", name); addProperty("icon_url", ""); addProperty("allow_org_users", true)
            add("settings", JsonObject()); if (pin) addProperty("pin", "set")
        })
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        startSignedIn(app, server)
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }
        val dependencies = (app.generatedComponent() as ContractsAppModule).signRepository.get()
        dependencies.signSdk.initialize(app.getString(R.string.signClientID), AuthSession(dependencies))
        dependencies.signSdk.setServiceUrl(dependencies.apiConfig.signServiceUrl)
        dependencies.signSdk.setGuestServiceUrl(server.baseUrl() + "sign/")
        // The app fetches the sign account's settings before it opens the editor (as in SignDocumentEditorTest).
        runBlocking { dependencies.signSdk.getUserSettings(DomainUserSettingsCallback({}, {})) }
        val wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI")
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi)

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
     * A one-time-password provider (Infocert, 50): the provider sends a password, the OTP dialog takes the one
     * the provider sent, and the signing call carries it; the sign server signs the action only with it.
     */
    @Test
    fun signerSignsWithTheProvidersOneTimePassword() {
        val controller = finishWithProvider(50, "Infocert", pin = true)
        try {
            val editor = controller.get()
            waitFor { editor.supportFragmentManager.findFragmentByTag("otpReader") != null }
            val dialog = editor.supportFragmentManager.findFragmentByTag("otpReader") as OtpDialogFragment
            val sent = action().getAsJsonObject("cloud_otp")
            assertEquals(sent.get("transaction_id").asString, dialog.transactionId)

            // The signer types the password the provider sent; submit is enabled at its eight digits.
            assertFalse(dialog.binding.btnOtpSubmit.isEnabled)
            dialog.binding.edtTextOtpInput.setText(sent.get("otp").asString)
            assertTrue(dialog.binding.btnOtpSubmit.isEnabled)
            dialog.binding.btnOtpSubmit.performClick()
            waitFor { editor.supportFragmentManager.findFragmentByTag("signedDocumentStatusSheet") != null }
            assertTrue(editor.supportFragmentManager.findFragmentByTag("signedDocumentStatusSheet") != null)
            assertEquals("SIGNED", action().get("action_status").asString)
            assertEquals(50, action().getAsJsonObject("cloud_sign").get("cloud_provider_id").asInt)
        } finally {
            controller.pause().stop().destroy()
        }
    }

    /**
     * eMudhra (20): after the signer confirms, the sign server starts a two-step signing and the editor opens the
     * provider's signing page with the transaction it answered.
     */
    @Test
    fun signerConfirmsAndTheEmudhraPageOpensOnTheTransaction() {
        val controller = finishWithProvider(20, "eMudhra", pin = false)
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
