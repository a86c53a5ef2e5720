/*
 * Handles an export request for a document url. When the network is up it starts DocxUploadAction
 * in the view model's coroutine scope, and offline it shows a toast instead. On Android 11 (API
 * 30) and later no permission is checked. On older versions a missing permission sends
 * WRITE_EXTERNAL_STORAGE to the supplied launcher, and the export is not retried here, so the
 * launcher's result handler decides what follows.
 */
package app.contract.ui4

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Build
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.contract.viewmodel.DocxUploadAction
import app.resources.AppResources
import app.ui3.hasStoragePermission
import com.zoho.contract.viewmodel.SignatureViewmodel
import kotlinx.coroutines.launch

class StorageExportAction(
    private val viewModel: SignatureViewmodel,
    private val context: Context,
    private val activity: FragmentActivity?,
    private val permissionRequester: ActivityResultLauncher<String>
) : (String, Int) -> Unit {
    override fun invoke(url: String, authetication: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (AppResources.isNetworkAvailable())
                // Launched in viewModelScope so the work is cancelled when the view model is
                // cleared.
                viewModel.viewModelScope.launch {
                    DocxUploadAction(viewModel, url, authetication)
                }
            else
                Toast.makeText(
                    context.applicationContext,
                    AppResources.getString(R.string.ui4_cant_fetch_agreements_try),
                    Toast.LENGTH_LONG
                ).show()
            // Returning here keeps newer versions out of the permission branch below.
            return
        }

        if (hasStoragePermission(activity as Activity)) {
            if (AppResources.isNetworkAvailable())
                viewModel.viewModelScope.launch {
                    DocxUploadAction(viewModel, url, authetication)
                }
            else
                Toast.makeText(
                    context.applicationContext,
                    AppResources.getString(R.string.ui4_cant_fetch_agreements_try),
                    Toast.LENGTH_LONG
                ).show()
        } else {
            permissionRequester.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }
}
