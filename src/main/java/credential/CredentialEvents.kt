package credential

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.activity.result.contract.ActivityResultContract
import com.zoho.sign.sdk.profile.activities.ZSSDKCredentialCreationActivity
import com.zoho.sign.sdk.util.SignUtils2
import java.io.ByteArrayOutputStream

/**
 * Opens the credential-creation screen for one signature, initial or stamp and hands back what it
 * made. The screen passes its bitmap through SignUtils2.bitmap and names the target in its result.
 */
class CredentialEvents : ActivityResultContract<CredentialEvents.Input, CredentialEvents.CredentialResult>() {

    sealed class Input(val target: ChooseTarget, val action: ChooserAction, val defaultText: String)

    /** A launch that pre-fills the typed credential with the signer's name. */
    class UserNameChangedEvent(target: ChooseTarget, action: ChooserAction, name: String) :
        Input(target, action, name)

    /** [reason] is the default text the launch carried (the visible-signature form's reason). */
    class CredentialResult(val success: Boolean, val target: ChooseTarget?, val bitmap: Bitmap?, val reason: String = "") {
        /** The made credential as PNG bytes, or null when nothing was made. */
        val byteArray: ByteArray?
            get() = bitmap?.let { image ->
                ByteArrayOutputStream().also { image.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
            }
    }

    private var launchedText = ""

    override fun createIntent(context: Context, input: Input): Intent =
        Intent(context, ZSSDKCredentialCreationActivity::class.java)
            .putExtra("intent_extra_credential_for", input.target)
            .putExtra("intent_extra_credential_from", input.action)
            .putExtra("intent_extra_default_text", input.defaultText)
            .also { launchedText = input.defaultText }

    override fun parseResult(resultCode: Int, intent: Intent?): CredentialResult {
        val target = intent?.getSerializableExtra("intent_extra_credential_for") as? ChooseTarget
        val success = resultCode == Activity.RESULT_OK
        return CredentialResult(success, target, if (success) SignUtils2.getInstance().bitmap else null, launchedText)
    }
}
