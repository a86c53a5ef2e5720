/*
 * Starts the termination letter download when tapped. On Android 11 (API level R) and later it
 * downloads directly. On older versions it first needs storage permission and then a network
 * connection, and it shows a connection-error toast when offline.
 */
package app.hilt

import android.os.Build
import android.view.View
import android.widget.Toast
import app.resources.AppResources
import app.ui3.hasStoragePermission

class StorageAccessClickListener(private val fragment: StorageFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val vm = fragment.viewModel
            vm.downloadTerminationLetter()
        } else {
            val activity = fragment.requireActivity()
            if (hasStoragePermission(activity)) {
                if (AppResources.isNetworkAvailable()) {
                    val vm = fragment.viewModel
                    vm.downloadTerminationLetter()
                } else {
                    val msg = AppResources.getString(R.string.ds_inv_connect_error_header)
                    val ctx = fragment.requireContext()
                    Toast.makeText(ctx.applicationContext, msg, Toast.LENGTH_LONG).show()
                }
            } else {
                // The download is not started here, and PermissionResultCallback only reacts to a
                // refusal, so after granting, the user has to tap again to download.
                fragment.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE")
            }
        }
    }
}
