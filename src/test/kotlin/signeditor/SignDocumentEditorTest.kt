package signeditor

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import app.editor.listeners.RejectRequestFunction
import app.signing2.SignRepository
import auth.session2.AuthState
import com.google.gson.JsonParser
import com.zoho.contracts.ContractsApplication
import com.zoho.contracts.R
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import com.zoho.sign.sdk.util.SignUtils2
import credential.ChooseTarget
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.io.ByteArrayOutputStream
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import sign.flow2.DomainUserSettingsCallback
import standin.server.StandInServer
import support.startSignedIn
import support.startSignSdk
import support.connectWifi

/**
 * A request sent to the signed-in user opens in the editor's signing mode; the signer taps the
 * signature field, draws a signature, accepts the legal terms and finishes; the sign server marks the
 * action signed and the editor shows the signed status. The overflow menu's decline opens the decline sheet.
 */
// Native graphics: an unsigned field's empty value decodes to no image, as on a device.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class SignDocumentEditorTest {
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

    /** Opens sr-6001 in the editor's signing mode for the signed-in user, as the contract detail does. */
    private fun openSigningEditor(): ActivityController<ZSSDKEditorActivity> {
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        startSignedIn(app, server)
        waitFor { app.iamManager.stateFlow.value is AuthState.LoggedIn }
        val dependencies = startSignSdk(app, serviceUrl = true)
        // Nothing in the tree sets the signer's (guest) URL; it is the sign server's, as in GuestSignSubmitTest.
        dependencies.signSdk.setGuestServiceUrl(server.baseUrl() + "sign/")
        // The app fetches the sign account's settings before it opens the editor (contract detail's
        // UserSettingsFetcher); the editor reads them from the SDK's table.
        runBlocking { dependencies.signSdk.getUserSettings(DomainUserSettingsCallback({}, {})) }
        connectWifi(app)

        // No screen of the tree opens a received request; it is opened with the extras the editor reads.
        val intent = Intent(app, ZSSDKEditorActivity::class.java)
            .putExtra("request_id", "sr-6001").putExtra("action_id", "ac-1").putExtra("has_to_sign", true)
        return Robolectric.buildActivity(ZSSDKEditorActivity::class.java, intent).setup().visible()
    }

    @Test
    fun signerSignsTheFieldAndTheActionIsSigned() {
        val controller = openSigningEditor()
        val editor = controller.get()
        try {
            val vm = editor.editorViewModel
            fun page() = editor.editorBinding.editorViewPager.findViewWithTag<View>("Page" + editor.editorBinding.editorViewPager.currentItem)
            fun signatureKey() = vm.currentFields.entries.firstOrNull { it.value?.fieldType == "Signature" }?.key
            waitFor { signatureKey()?.let { page()?.findViewById<View>(it) } != null }
            assertEquals("Initech order form", vm.documentDetails!!.requestName)
            // Each button that signing shows carries its word: the bottom bar's and the toolbar's finish.
            val bar = editor.editorBinding
            assertEquals(listOf("Sign document", "Save", "Send", "Send", "Done"),
                listOf(bar.editorStartSignBtn, bar.saveButton, bar.finishDraftBtn, bar.sendOrFinishBtn, bar.primaryActionButton, bar.actionButton, bar.doneButton)
                    .filter { it.isShown }.map { it.text.toString() })
            assertEquals("Finish", bar.editorActionButton.text.toString())
            // Drawn but unsigned, the signature field holds no value yet.
            assertEquals(false, vm.hasSignatureOrInitialText())

            // The signer taps the signature field on the page; the chooser sheet opens, and draw is picked.
            val card = page()!!.findViewById<View>(signatureKey()!!)!!
            card.findViewById<View>(com.zoho.sign.sdk.R.id.image_container_view)!!.performClick()
            ShadowLooper.idleMainLooper()
            val chooser = editor.supportFragmentManager.findFragmentByTag("bottom_sheet_credential_update_chooser")
            assertNotNull(chooser)
            generateSequence { shadowOf(editor).nextStartedActivityForResult }.count()
            val flex = (chooser!!.requireView() as ViewGroup).getChildAt(0) as ViewGroup
            flex.getChildAt(0).performClick()
            ShadowLooper.idleMainLooper()

            // The drawing pad hands back its bitmap through SignUtils2, as the credential screen does.
            val pad = shadowOf(editor).nextStartedActivityForResult
            assertEquals(ChooseTarget.SIGNATURE, pad.intent.getSerializableExtra("intent_extra_credential_for"))
            SignUtils2.getInstance().bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888)
            shadowOf(editor).receiveResult(pad.intent, Activity.RESULT_OK, Intent().putExtra("intent_extra_credential_for", ChooseTarget.SIGNATURE))
            ShadowLooper.idleMainLooper()
            assertEquals("true", vm.currentFields[signatureKey()]!!.fieldName)

            // Finish asks for the legal terms first; once they are accepted, finish submits.
            editor.editorBinding.editorActionButton.performClick()
            ShadowLooper.idleMainLooper()
            val terms = editor.supportFragmentManager.findFragmentByTag("terms_and_conditions_bottom_sheet")
            // The sheet's page shows the sign server's legal terms.
            val termsPage = shadowOf(terms!!.requireView().findViewById<WebView>(com.zoho.sign.sdk.R.id.legal_terms_web_view))
            waitFor { termsPage.lastLoadDataWithBaseURL != null }
            assertTrue(termsPage.lastLoadDataWithBaseURL.data.contains("By signing you agree to sign electronically."))
            terms.requireView().findViewById<View>(com.zoho.sign.sdk.R.id.legal_terms_negative_button)!!.performClick()
            ShadowLooper.idleMainLooper()
            assertTrue(editor.editorBinding.editorActionButton.isEnabled)
            editor.editorBinding.editorActionButton.performClick()

            fun status() = server.data().getAsJsonObject("sign").getAsJsonArray("requests").map { it.asJsonObject }
                .first { it.get("request_id").asString == "sr-6001" }.getAsJsonArray("actions").map { it.asJsonObject }.first { it.get("action_id").asString == "ac-1" }.get("action_status").asString
            waitFor { status() == "SIGNED" && editor.supportFragmentManager.findFragmentByTag("signedDocumentStatusSheet") != null }
            assertEquals("SIGNED", status())
            assertNotNull(editor.supportFragmentManager.findFragmentByTag("signedDocumentStatusSheet"))
        } finally {
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun overflowDeclineOpensTheDeclineSheet() {
        val controller = openSigningEditor()
        val editor = controller.get()
        try {
            waitFor { editor.editorViewModel.documentDetails != null }
            // The toolbar's overflow holds "More"; its decline item is tapped as the menu does.
            val more = editor.editorBinding.editorToolBar.menu.findItem(com.zoho.sign.sdk.R.id.menuDownloadOptions)!!.subMenu!!
            assertTrue(more.findItem(com.zoho.sign.sdk.R.id.menuDeclineRequest)!!.isVisible)
            assertTrue(more.performIdentifierAction(com.zoho.sign.sdk.R.id.menuDeclineRequest, 0))
            ShadowLooper.idleMainLooper()
            assertNotNull(editor.supportFragmentManager.findFragmentByTag("decline_request_bottom_sheet"))
        } finally {
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun declinedRequestClosesTheEditorWithTheServerMessage() {
        val controller = openSigningEditor()
        val editor = controller.get()
        try {
            waitFor { editor.editorViewModel.documentDetails != null }
            // The decline sheet's submit hands its reason to the editor's reject, as ReasonSubmitClickListener does.
            RejectRequestFunction(editor)("Wrong price")
            waitFor { editor.isFinishing }
            assertTrue(editor.isFinishing)
            // A declined request shows no signed status; the editor closes with the server's message as its result.
            assertNull(editor.supportFragmentManager.findFragmentByTag("signedDocumentStatusSheet"))
            val result = JsonParser.parseString(shadowOf(editor).resultIntent.getStringExtra("result_data")).asJsonObject
            assertEquals("success", result.get("message").asString)
            assertEquals(96, result.get("resultCode").asInt)
        } finally {
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun visibleSignatureScreenOpensAgainAfterBack() {
        val controller = openSigningEditor()
        val editor = controller.get()
        try {
            val vm = editor.editorViewModel
            waitFor { vm.documentDetails != null }
            // The request asks for a visible signature with a reason, as its visible-sign settings set.
            vm.isSignatureOnly = true
            vm.allowSignReasonOverride = true
            fun screen() = editor.supportFragmentManager.findFragmentByTag("visible_signature_fragment")
            editor.openSignatureCapture(-1, "Signature")
            ShadowLooper.idleMainLooper()
            assertNotNull(screen())
            editor.onBackPressedDispatcher.onBackPressed()
            ShadowLooper.idleMainLooper()
            assertNull(screen())
            editor.openSignatureCapture(-1, "Signature")
            ShadowLooper.idleMainLooper()
            assertTrue(editor.editorBinding.fragmentContainerView.isShown)
        } finally {
            controller.pause().stop().destroy()
        }
    }

    /** A stored signature or initial image, as the field's value carries it. */
    private fun encodedImage(width: Int, height: Int): String {
        val out = ByteArrayOutputStream()
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out)
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }

    @Test
    fun storedSignatureAndInitialKeepTheirImageRatio() {
        val controller = openSigningEditor()
        val editor = controller.get()
        try {
            val vm = editor.editorViewModel
            waitFor { vm.documentDetails != null }
            // The editor hands a field's stored image to the view model when it draws the field.
            vm.setSignatureImage(encodedImage(150, 100), "Signature", "Jane Signer")
            vm.setSignatureImage(encodedImage(100, 150), "Initial", "Jane Signer")
            assertEquals(1.5f, vm.signatureAspectRatio, 0.001f)
            assertEquals(2 / 3f, vm.initialAspectRatio, 0.001f)
        } finally {
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun resetWhileVisibleSigningKeepsTheSignatureRatio() {
        val controller = openSigningEditor()
        val editor = controller.get()
        try {
            val vm = editor.editorViewModel
            waitFor { vm.documentDetails != null }
            vm.isSignatureOnly = true
            vm.setSignatureImage(encodedImage(150, 100), "Signature", "Jane Signer")
            vm.resetSignatureBitmaps()
            assertEquals(1.5f, vm.signatureAspectRatio, 0.001f)
        } finally {
            controller.pause().stop().destroy()
        }
    }
}
