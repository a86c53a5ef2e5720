/*
 * Starts a contract document download and picks its path by platform level. On API 30 (R) and
 * later it downloads straight away if the network is up. Below that it first needs storage
 * permission; if hasStoragePermission reports none, it asks for WRITE_EXTERNAL_STORAGE through the
 * caller's launcher and does not download. Both download paths set visibleState to false when
 * downloadContractDocument calls back, and both show a long no-internet toast when offline.
 */
package app.approvals.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import app.contract.detail.ContractApprovalViewModel

internal class StorageDownloadAction(
    activity: Activity,
    private val viewModel: ContractApprovalViewModel,
    private val type: Int?,
    private val id: String?,
    private val name: String?,
    private val url: String?,
    private val context: Context,
    private val permissionLauncher: ActivityResultLauncher<String>,
    private val visibleState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (app.resources.AppResources.isNetworkAvailable()) {
                val idChanged = visibleState
                val callback = fun(_: Boolean) {
                    idChanged.value = false
                }
                downloadContractDocument(
                    viewModel,
                    type,
                    id,
                    name,
                    url,
                    callback
                )
            } else {
                val noInternet = app.resources.AppResources.getString(
                    R.string.contractfiles_no_internet_access
                )
                android.widget.Toast.makeText(
                    context.applicationContext,
                    noInternet,
                    android.widget.Toast.LENGTH_LONG
                ).show()
            }
            // Returning here keeps API 30+ devices out of the permission branch below.
            return
        }

        // Below API 30 the context passed in must be an Activity, because this cast throws
        // otherwise.
        val host = context as Activity
        if (app.ui3.hasStoragePermission(host)) {
            if (app.resources.AppResources.isNetworkAvailable()) {
                val idChanged = visibleState
                val callback = fun(_: Any?) {
                    idChanged.value = false
                }
                downloadContractDocument(
                    viewModel,
                    type,
                    id,
                    name,
                    url,
                    callback
                )
            } else {
                val noInternet = app.resources.AppResources.getString(
                    R.string.contractfiles_no_internet_access
                )
                android.widget.Toast.makeText(
                    context.applicationContext,
                    noInternet,
                    android.widget.Toast.LENGTH_LONG
                ).show()
            }
        } else {
            // This tap starts no download; the launcher's result handler decides what happens
            // after the user answers.
            permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }
}
