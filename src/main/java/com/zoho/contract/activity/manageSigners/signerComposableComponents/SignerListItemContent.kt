package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.api.UrlProvider
import app.ui3.UiUtils
import com.zoho.contract.viewmodel.AddOrEditSignersList

/**
 * Renders one entry of users as a clickable signer row. Only row click and removal reach the
 * caller; the other row actions are no-ops.
 */
class SignerListItemContent(
    private val users: ArrayList<AddOrEditSignersList>,
    private val onUserClick: (AddOrEditSignersList) -> Unit,
    private val avatarLoader: H3.g_2?,
    private val formatter: UrlProvider,
    private val onRemoveClick: (AddOrEditSignersList) -> Unit
) {
    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {
        // index must lie within users, or this throws IndexOutOfBoundsException.
        val listItem = users[index]
        // Keyed on the item as well as the callback, so a different signer at the same index gets
        // a fresh click lambda.
        val onClick = remember(onUserClick, listItem) { { onUserClick(listItem) } }
        Column(
            modifier = UiUtils.addClickable(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 0.dp),
                onClick
            )
        ) {
            // When no loader is injected, one is built from the current context.
            val imageLoader = avatarLoader ?: H3.a_2.a(LocalContext.current)
            // These four actions are fixed no-op objects, so reordering and recipient actions do
            // nothing from this row.
            val updateSelectedSigningOrder = remember { NoOpAction4 }
            val performRemoveUserAction = remember { NoOpAction }
            val updateSigningOrderList = remember { NoOpThirdAction }
            val performRecipientfunction = remember { NoOpStringAction }
            // Removal is bound to this row's signer and is rebuilt when the item changes.
            val updateUsersList = remember(onRemoveClick, listItem) { PassSignerZuid(listItem, onRemoveClick) }
            // Null name and email become empty strings, and a null zuid becomes 0L for user_id.
            renderSignerDetails(
                currentUserImageLoader = imageLoader,
                currentUserImageUrl = formatter.formatZuid(listItem.zuid.toString()),
                user_id = listItem.zuid ?: 0L,
                name = listItem.name ?: "",
                emailId = listItem.emailId ?: "",
                adapterPosition = -1,
                isUserActive = false,
                updateSelectedSigningOrder = updateSelectedSigningOrder,
                performRemoveUserAction = performRemoveUserAction,
                updateSigningOrderList = updateSigningOrderList,
                performRecipientfunction = performRecipientfunction,
                updateUsersList = updateUsersList
            )
        }
    }
}
