/*
 * A no-argument action that asks the fragment's view model to download `url` under `fileName`.
 * Below Android 11 (API 30) it first checks storage permission and requests WRITE_EXTERNAL_STORAGE
 * if that is missing. On every version it needs a network connection, and without one it shows a
 * long toast. A null url does nothing, and any exception is dropped without notice.
 */
package app.contract.notification

import android.Manifest
import android.os.Build
import android.widget.Toast
import app.ui3.hasStoragePermission
import app.resources.AppResources

class DownloadPdfAction(
    val url: String?,
    val fragment: NotificationDetailFragment,
    val fileName: String,
) : Function0<Unit> {
    override fun invoke() {
        try {
            // From Android 11 (R) onward, this permission check is skipped completely and only the
            // network is checked.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                if (hasStoragePermission(fragment.requireActivity())) {
                    if (AppResources.isNetworkAvailable()) {
                        url?.let { fragment.viewModel.downloadFile(it, fileName) }
                    } else {
                        val message = AppResources.getString(2131952878)
                        Toast.makeText(
                            fragment.requireContext().applicationContext,
                            message,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } else {
                    // No download starts here. The request result is handled by the callback
                    // registered with the launcher.
                    fragment.activityResultLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            } else if (AppResources.isNetworkAvailable()) {
                url?.let { fragment.viewModel.downloadFile(it, fileName) }
            } else {
                val message = AppResources.getString(2131952878)
                Toast.makeText(
                    fragment.requireContext().applicationContext,
                    message,
                    Toast.LENGTH_LONG
                ).show()
            }
        } catch (e: Exception) {
            // Failures are ignored
        }
    }
}
