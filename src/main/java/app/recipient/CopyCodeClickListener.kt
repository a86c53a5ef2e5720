/*
 * Copies viewModel.domainName from the given VerificationTypeFragment to the system clipboard as
 * plain text labelled "clipboard", replacing the current primary clip, then confirms the copy with
 * a toast.
 */
package app.recipient

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.extension.showCustomToast

class CopyCodeClickListener(private val fragment: VerificationTypeFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val clipboard = fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip: ClipData = ClipData.newPlainText("clipboard", fragment.viewModel.domainName)
        clipboard.setPrimaryClip(clip)
        showCustomToast(fragment.requireContext(), fragment.getString(R.string.zs_code_copied))
    }
}
