/*
 * Renders one row of a lazy signer list: the row for the given index is clickable and reports that
 * user, and shows the signer's details with an avatar image. Only the select callback does real
 * work; the other callbacks passed to renderSignerDetails are fixed no-op objects, and the signer
 * type and required flag are fixed values. A missing name or email shows as empty text and a
 * missing id as 0.
 */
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
import coil.Coil
import coil.ImageLoader
import app.ui3.UiUtils
import com.zoho.contract.viewmodel.AddOrEditSignersList

class SignerListItemContent(
    private val users: ArrayList<AddOrEditSignersList>,
    private val onUserClick: (AddOrEditSignersList) -> Unit,
    private val avatarLoader: ImageLoader?,
    private val formatter: UrlProvider,
    private val onRemoveClick: (AddOrEditSignersList) -> Unit
) {
    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {
        // index must be within users, so the lazy list's item count has to come from this same
        // list or this throws IndexOutOfBoundsException.
        val listItem = users[index]
        // Keyed on the callback and the item, so the click lambda is rebuilt only when either
        // changes and the modifier stays stable across recompositions.
        val onClick = remember(onUserClick, listItem) { { onUserClick(listItem) } }
        Column(
            modifier = UiUtils.addClickable(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 0.dp),
                onClick
            )
        ) {
            // Falls back to the app-wide Coil loader for the current context when no loader was
            // supplied.
            val imageLoader = avatarLoader ?: Coil.imageLoader(LocalContext.current)
            val updateSelectedSigningOrder = remember { NoOpAction4.INSTANCE as () -> Unit }
            val performRemoveUserAction = remember { NoOpAction.instance }
            val updateSigningOrderList = remember { NoOpThirdAction.instance }
            val performRecipientfunction = remember { NoOpStringAction }
            // Rebuilt whenever the item or onRemoveClick changes, so the select callback never
            // refers to a previous row's signer.
            val updateUsersList = remember(onRemoveClick, listItem) { PassSignerZuid(listItem, onRemoveClick) }
            renderSignerDetails(
                imageLoader = imageLoader,
                userImageUrl = formatter.getFileDownloadUrl(listItem.zuid.toString()),
                signerId = listItem.zuid ?: 0L,
                name = listItem.name ?: "",
                email = listItem.emailId ?: "",
                signerType = -1,
                required = false,
                onRemoveOrgSignerClicked = updateSelectedSigningOrder,
                onEditRepUser = performRemoveUserAction,
                onEditUserClicked = updateSigningOrderList,
                onSignOrderChanged = performRecipientfunction,
                onSelect = updateUsersList
            )
        }
    }
}
