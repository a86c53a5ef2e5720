package app.signing.ui

import com.zoho.sign.sdk.extension.showCustomToast

class PermissionResultHandler(
    private val owner: ActionFragment
) : h.b_2<Any?> {
    override fun a(value: Any?) {
        if (value as Boolean) {
            ActionFragment.openFilePicker(owner)
        } else {
            val context = owner.requireContext()
            context.showCustomToast(owner.getString(R.string.txt_permission_denied))
        }
    }
}
