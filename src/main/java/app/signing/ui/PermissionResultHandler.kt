package app.signing.ui

import com.zoho.sign.sdk.extension.showCustomToast

class PermissionResultHandler(
    private val owner: ActionFragment
) : androidx.activity.result.ActivityResultCallback<Any?> {
    override fun onActivityResult(value: Any?) {
        if (value as Boolean) {
            ActionFragment.openFilePicker(owner)
        } else {
            val context = owner.requireContext()
            showCustomToast(context, owner.getString(R.string.txt_permission_denied))
        }
    }
}
