/*
 * Asks the shared view model to mark one notification read. On success, readState switches the row
 * to the colour a read row gets when first drawn; if the request fails, a long no_permission toast
 * is shown.
 */
package app.contract.notification

import com.zoho.contracts.notification.model.notificationresponsemodel.NotificationDetail
import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.zoho.contracts.R
import app.contract.ui4.showToast

suspend fun NotificationDetailFragment.markReadRequestAction(
    context: Context,
    detail: NotificationDetail?,
    readState: MutableState<Int>
){
    val notificationId = detail?.id.toString()
    if (viewModel.markAsRead(notificationId)) {
        val unreadBackground = R.color.unread_background
        readState.value = unreadBackground
    } else {
        val message = getString(R.string.no_permission)
        showToast(context, message, Toast.LENGTH_LONG)
    }
}
