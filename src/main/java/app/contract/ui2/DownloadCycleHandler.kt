/*
 * Starts the document download for a negotiation cycle, passing the cycle number as text to
 * downloadDocx inside the view model's scope. On API 30 and above, only network availability is
 * checked. Below API 30, storage permission must be granted first. With no network, a long toast
 * shows a string resource instead. With no permission, the requester is launched and this call
 * ends without downloading.
 */
package app.contract.ui2

import android.Manifest
import android.content.Context
import android.os.Build
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.contract.viewmodel.ContractViewModel
import app.contract.viewmodel.downloadDocx
import app.resources.AppResources
import app.ui3.hasStoragePermission
import kotlinx.coroutines.launch

class DownloadCycleHandler(
    private val viewModel: ContractViewModel,
    private val context: Context,
    private val activity: FragmentActivity,
    private val permissionRequester: ManagedActivityResultLauncher<String, Boolean>
) : (String, Int) -> Unit {
    override fun invoke(url: String, cycle: Int) {
        if (Build.VERSION.SDK_INT >= 30) {
            if (AppResources.isNetworkAvailable()) {
                // For example, cycle 2 is sent as "2".
                val cycleNumber = cycle.toString()
                viewModel.viewModelScope.launch { viewModel.downloadDocx(url, cycleNumber) }

            }else{
                val message = AppResources.getString(2131952878)
                Toast.makeText(context.applicationContext, message, Toast.LENGTH_LONG).show()
            }

        }else {
            // Below API 30 the download needs the storage permission first
            if (hasStoragePermission(activity)) {
                if (AppResources.isNetworkAvailable()) {
                    val cycleNumber = cycle.toString()
                    viewModel.viewModelScope.launch { viewModel.downloadDocx(url, cycleNumber) }
                } else {
                    val message = AppResources.getString(2131952878)
                    Toast.makeText(
                        context.applicationContext,
                        message,
                        Toast.LENGTH_LONG
                    ).show()
                }

            } else {
                // The grant result goes to the launcher's own callback, not back into this method.
                permissionRequester.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }

    }


}
