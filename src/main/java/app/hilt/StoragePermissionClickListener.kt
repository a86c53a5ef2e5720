/*
 * Runs the same version-, permission- and network-gated termination letter download as
 * StorageAccessClickListener. On every tap it also launches ObligationActionResultHandler in the
 * view model's scope, whichever branch was taken.
 */
package app.hilt

import android.os.Build
import android.view.View
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.contract.viewmodel.ObligationActionResultHandler
import app.resources.AppResources
import app.ui3.hasStoragePermission
import kotlinx.coroutines.launch

class StoragePermissionClickListener(private val fragment: StorageFragment) : View.OnClickListener {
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
                fragment.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE")
            }
        }
        // This runs even when the download was skipped for missing permission or no network, and
        // because it runs in viewModelScope it outlives the fragment's view.
        val vm = fragment.viewModel
        vm.viewModelScope.launch { ObligationActionResultHandler(vm).invoke() }
    }
}
