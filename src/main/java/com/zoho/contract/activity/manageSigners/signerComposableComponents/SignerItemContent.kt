/*
 * Renders one signer row of a lazy list. It takes the signer at the given index and marks it
 * selected when its email matches selectedSigner's. Its photo URL, id, name and email go to
 * renderSignerDetails inside a full-width clickable column. Clicks go to a
 * ConditionalSignerAction, which gets the selection flag, both signer actions and this row's
 * signer.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.api.UrlProvider
import com.zoho.contract.viewmodel.AddOrEditSignersList
import app.ui3.UiUtils
import coil.Coil

class SignerItemContent(val signers: ArrayList<AddOrEditSignersList>, val selectedSigner: AddOrEditSignersList?, val unitAction: (AddOrEditSignersList) -> Unit, val voidAction: (AddOrEditSignersList) -> Unit, val zuidFormatter: UrlProvider) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Reads the list by position, so index must be within signers.
        val user = this.signers[index]
        // Selection is matched by email, so every row sharing that email shows as selected. With
        // no selected signer, no row is selected.
        val isSelected = this.selectedSigner?.let { user.emailId == it.emailId } ?: false
        val fillMaxWidth = Modifier.fillMaxWidth(1f).padding(top = 8.dp)
        val conditionalSignerAction = ConditionalSignerAction(isSelected, this.unitAction, user, this.voidAction)
        val addClickable = UiUtils.addClickable(fillMaxWidth, conditionalSignerAction)
        Column(modifier = addClickable) {

            val imageLoader = Coil.imageLoader(LocalContext.current)

            // A null zuid turns into the text "null" here, while signerId below falls back to 0.
            val profilePhotoUrl = zuidFormatter.getFileDownloadUrl(user.zuid.toString())
            val zuid = user.zuid ?: 0L

            // A null name or email is shown as an empty string.
            val name = user.name ?: ""
            val emailId = user.emailId ?: ""

            // Passes 4 as the signer type for a selected row and -1 otherwise.
            val selectedSignerIcon = if (isSelected) 4 else -1

            // Every row gets the same shared instances, none tied to this signer, so the column
            // click is the row's only per-signer handler.
            val leftClick = NoOpUnitAction.instance
            val rightClick = NoOpVoidAction.instance
            val compactMode = NoOpReturnAction.instance
            val errorCallback = IgnoreStringCallback

            renderSignerDetails(
                imageLoader = imageLoader,
                userImageUrl = profilePhotoUrl,
                signerId = zuid,
                name = name,
                email = emailId,
                signerType = selectedSignerIcon,
                required = false,
                onRemoveOrgSignerClicked = leftClick,
                onEditRepUser = rightClick,
                onEditUserClicked = compactMode,
                onSignOrderChanged = errorCallback
            )
        }
    }

}
