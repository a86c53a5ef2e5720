/*
 * Reacts to a yes/no result. True starts downloadContractDocument with the stored type, id, name
 * and url, and false shows a long toast with a no-access message.
 */
package app.approvals.ui

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.contract.detail.ContractApprovalViewModel

class DownloadConfirmationHandler(
    activity: Activity,
    private val viewModel: ContractApprovalViewModel,
    private val type: Int?,
    private val id: String?,
    private val name: String?,
    private val url: String?,
    private val context: Context,
    private val visibleState: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            val idChanged = visibleState
            val vm = viewModel
            // The callback ignores its argument and sets visibleState to false, so whatever that
            // flag controls is hidden when the download code calls back.
            val callback = fun(_: Any?) {
                idChanged.value = false
            }
            downloadContractDocument(
                vm,
                type,
                id,
                name,
                url,
                callback
            )
        } else {
            val noAccess = app.resources.AppResources.getString(
                R.string.contract_storage_permission_noaccess
            )
            Toast.makeText(context.applicationContext, noAccess, Toast.LENGTH_LONG).show()
        }
    }
}
