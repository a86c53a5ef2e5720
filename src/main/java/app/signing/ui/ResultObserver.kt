package app.signing.ui

import com.zoho.sign.sdk.extension.N0

internal class ResultObserver(private val fragment: UploadDocumentFragment) : h.b_2<Boolean> {

    /**
     * True starts the write-permission check; false only shows the permission-required message.
     */
    override fun a(result: Boolean) {
        if (result) {
            fragment.checkWritePermissionAndStart()
        } else {
            fragment.requireContext().N0(fragment.getString(R.string.zs_permission_required_message))
        }
    }
}
