package app.dialog3

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zoho.sign.sdk.R

/**
 * Shown on error 8044: the account's e-mail address must be verified before signing.
 */
class ProfileEmailDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialAlertDialogBuilder(requireContext())
            .setMessage(R.string.zs_verify_email_message)
            .setPositiveButton(R.string.zssdk_ok) { _, _ -> dismiss() }
            .create()
    }
}
