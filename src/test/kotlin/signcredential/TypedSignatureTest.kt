/*
 * Builds the credential-creation screen in font mode with native graphics on, edits the prefilled
 * text, picks a colour and saves. It then checks the finish result and reads the bitmap that the
 * save leaves in the SignUtils2 singleton. The singletons are reset before the SDK starts, so no
 * state from another test carries over.
 */
package signcredential

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import app.signing2.SignRepository
import com.zoho.contracts.ContractsApplication
import com.zoho.contracts.R
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.profile.activities.ZSSDKCredentialCreationActivity
import com.zoho.sign.sdk.util.SignUtils2
import credential.ChooseTarget
import credential.ChooserAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import support.startSignSdk

/**
 * A signature made from typed text: the font picker shows the name, the chosen colour and
 * style are drawn into a bitmap trimmed to the text, handed back with RESULT_OK for the signature.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TypedSignatureTest {

    @Test
    fun typedNameBecomesTheSignatureImage() {
        ZSSDK.instance = null
        SignRepository.instance = null
        val app = ApplicationProvider.getApplicationContext<ContractsApplication>()
        startSignSdk(app)
        // This is cleared so that a non-null bitmap after save can only come from this run.
        SignUtils2.getInstance().bitmap = null

        // The extras choose the signature target, the font chooser and the text prefilled into the
        // name field, which is asserted below.
        val intent = Intent(app, ZSSDKCredentialCreationActivity::class.java)
            .putExtra("intent_extra_credential_for", ChooseTarget.SIGNATURE)
            .putExtra("intent_extra_credential_from", ChooserAction.FONT)
            .putExtra("intent_extra_default_text", "Ann Lee")
        // setup() takes the activity through create, start and resume, and visible() attaches its
        // window so clicks work; idling the looper then runs work the screen posted.
        val activity = Robolectric.buildActivity(ZSSDKCredentialCreationActivity::class.java, intent).setup().visible().get()
        ShadowLooper.idleMainLooper()

        val name = activity.findViewById<EditText>(com.zoho.sign.sdk.R.id.edit_text)!!
        assertEquals("Ann Lee", name.text.toString())
        name.setText("Jo")
        activity.findViewById<View>(com.zoho.sign.sdk.R.id.color_secondary)!!.performClick()
        // The colour is clicked before save, so the drawn ink uses it; idling after save runs the
        // posted finish before the result is read.
        activity.findViewById<View>(com.zoho.sign.sdk.R.id.save_button)!!.performClick()
        ShadowLooper.idleMainLooper()

        assertTrue(activity.isFinishing)
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals(ChooseTarget.SIGNATURE, result.resultIntent.getSerializableExtra("intent_extra_credential_for"))
        val image = SignUtils2.getInstance().bitmap!!
        // Pixels are gathered column by column, so pixels.first below finds the topmost opaque
        // pixel of the leftmost inked column.
        val pixels = (0 until image.width).flatMap { x -> (0 until image.height).map { y -> image.getPixel(x, y) } }
        val inked = pixels.count { Color.alpha(it) != 0 }
        // Size and count only feed the failure message of the two assertions.
        val info = "${image.width}x${image.height}, $inked inked"
        // Trimmed to the ink: the first column has ink; the ink is the red pen's.
        assertTrue(info, (0 until image.height).any { Color.alpha(image.getPixel(0, it)) != 0 })
        // Only a fully opaque pixel is sampled, so the red channel is compared where the ink has
        // full alpha.
        assertEquals(info, 0xD3, Color.red(pixels.first { Color.alpha(it) == 255 }))
    }
}
