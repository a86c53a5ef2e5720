package app.contract.ui2

import android.os.Build
import android.widget.Toast
import app.resources.AppResources
import app.ui3.hasStoragePermission

/**
 * Stores the requested URL and name on the fragment, then downloads at once on API 30 and above.
 * On lower APIs it downloads if storage permission is held and the network is up, and shows a
 * no-network toast if the network is down. Without the permission, it asks for write storage
 * permission.
 */
class DownloadRequestHandler(private val fragment: AgreementHistoryFragment) : (String, String) -> Unit {
    override fun invoke(url: String, name: String) {
        // These are saved before any branch, so startPendingDownload and the later permission
        // callback can read them.
        this.fragment.pendingUrl = url
        this.fragment.pendingName = name
        try {
            when {
                Build.VERSION.SDK_INT >= 30 -> fragment.startPendingDownload()
                hasStoragePermission(fragment.requireActivity()) -> if (AppResources.isNetworkAvailable()) {
                    fragment.startPendingDownload()
                } else {
                    val ctx = fragment.requireContext()
                    Toast.makeText(ctx.applicationContext, AppResources.getString(R.string.zcontracts_im_menu_no_network), Toast.LENGTH_LONG).show()
                }
                else -> fragment.resultLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE")
            }
        } catch (e: Exception) {
        }
    }
}
