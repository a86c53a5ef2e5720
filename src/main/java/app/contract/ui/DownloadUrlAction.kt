/*
 * Starts a document download for a URL and file id, used as a function value taking those two
 * arguments. On Android R (API 30) and later only network availability is checked. Older versions
 * first need storage permission, and without it the supplied launcher requests
 * WRITE_EXTERNAL_STORAGE instead of downloading. With no network, a long toast warns and nothing
 * is launched. The download runs as DocxDownloadTask in the view model's scope, so it is cancelled
 * when that view model is cleared.
 */
package app.contract.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Build
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.contract.viewmodel.ApprovalViewModel2
import app.contract.viewmodel.DocxDownloadTask
import app.resources.AppResources
import app.ui3.hasStoragePermission
import androidx.activity.result.ActivityResultLauncher
import kotlinx.coroutines.launch

class DownloadUrlAction(
    private val viewModel: ApprovalViewModel2,
    private val context: Context,
    private val activity: FragmentActivity?,
    private val storagePermissionLauncher: ActivityResultLauncher<String?>
) : Function2<String, Int, Unit> {

    override fun invoke(url: String, fileId: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (AppResources.isNetworkAvailable()) {
                viewModel.viewModelScope.launch(block = DocxDownloadTask(viewModel, url, fileId))
            } else {
                val msg = AppResources.getString(R.string.warn_no_connection)
                Toast.makeText(context.applicationContext, msg, Toast.LENGTH_LONG).show()
            }
        } else {
            // On this path activity must be non-null, because the cast to Activity throws on null.
            if (hasStoragePermission(activity as Activity)) {
                if (AppResources.isNetworkAvailable()) {
                    viewModel.viewModelScope.launch(block = DocxDownloadTask(viewModel, url, fileId))
                } else {
                    val msg = AppResources.getString(R.string.warn_no_connection)
                    Toast.makeText(context.applicationContext, msg, Toast.LENGTH_LONG).show()
                }
            } else {
                // Nothing is downloaded here; this path only asks for the permission.
                storagePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }
}
