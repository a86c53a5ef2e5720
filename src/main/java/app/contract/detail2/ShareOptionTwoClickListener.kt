/*
 * Bottom sheet option that calls the view model's downloadAttachment, choosing its path by API
 * level. From Android 11 it downloads at once. On older versions, a held permission with no
 * network shows a long toast instead, and a missing permission only launches the activity's
 * permission request.
 */
package app.contract.detail2

import android.Manifest
import android.os.Build
import android.view.View
import android.widget.Toast
import app.resources.AppResources
import app.ui3.hasStoragePermission
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.contract.R
import com.zoho.contract.activity.ContractDetailActivity

// Dismisses the sheet and starts the attachment download; below Android 11 the storage
// permission and the network are checked first
class ShareOptionTwoClickListener(
    private val bottomSheetDialog: BottomSheetDialog,
    private val contractDetailActivity: ContractDetailActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The sheet is dismissed first on every path, including when a permission request follows.
        bottomSheetDialog
            .dismiss()
        // From API 30 the legacy WRITE_EXTERNAL_STORAGE permission no longer governs shared
        // storage, and this branch skips both the permission and the network check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            contractDetailActivity
                .viewModel
                .downloadAttachment()
        } else if (hasStoragePermission(contractDetailActivity)) {
            if (AppResources.isNetworkAvailable()) {
                contractDetailActivity.viewModel.downloadAttachment()
            } else {
                val title = AppResources.getString(R.string.nointernet)
                Toast.makeText(
                    contractDetailActivity.applicationContext,
                    title,
                    Toast.LENGTH_LONG
                ).show()
            }
        } else {
            // Only the request is made here; this listener does not start the download after a
            // grant.
            contractDetailActivity.permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }
}
