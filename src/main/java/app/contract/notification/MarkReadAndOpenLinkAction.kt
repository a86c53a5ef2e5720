/*
 * Runs when a notification row is tapped. It starts marking the notification read and, without
 * waiting for that, opens the first contract link found in the parsed placeholders.
 */
package app.contract.notification

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.zoho.contracts.notification.model.notificationresponsemodel.NotificationDetail
import android.content.Context
import androidx.compose.runtime.MutableState
import com.zoho.contract.adapter.NotificationJsonConversion

fun NotificationDetailFragment.markReadAndOpenLinkAction(
    detail: NotificationDetail?,
    jsonConversions: List<NotificationJsonConversion>,
    context: Context,
    onViewLinkClick: (String) -> Unit,
    readState: MutableState<Int>
) {
    if (detail != null && !detail.is_read) {
        lifecycleScope.launch {
            markReadRequestAction(context, detail, readState)
        }
    } else {
        viewModel.notificationOpened.value = true
    }

    // User placeholders never open a link. Only the first remaining one with a contractApiName is
    // used, and if there is none nothing is opened.
    val contractConversions = jsonConversions.filter { it.type != "user" && it.contractApiName != null }
    val link = contractConversions.firstOrNull()?.contractApiName
    if (link != null) {
        onViewLinkClick(link)
    }
}
