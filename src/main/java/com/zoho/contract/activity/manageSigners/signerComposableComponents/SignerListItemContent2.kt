package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.zoho.contract.viewmodel.AddOrEditSignersList
import app.api.UrlProvider
import coil.ImageLoader

/**
 * Item content for a lazy list of signers: renders the signer at a given index with
 * [renderSignerDetails].
 *
 * In edit mode ([isEditable]) the row is enabled only when the signer's user is enabled;
 * otherwise it is always enabled. The role value passed on is `2` in edit mode and `1` otherwise.
 */
internal class SignerListItemContent2(
    private val signers: List<AddOrEditSignersList>,
    private val isEditable: Boolean,
    private val idFormatter: UrlProvider,
    private val fieldStyle: ImageLoader,
    private val showDivider: Boolean,
    private val onSignerClick: (AddOrEditSignersList) -> Unit,
    private val onRemoveClick: (AddOrEditSignersList) -> Unit,
    private val onRoleChange: (AddOrEditSignersList, String) -> Unit
) {
    /**
     * Composes the signer row at [index]. The callbacks are remembered per signer and
     * callback, and passed on to [renderSignerDetails].
     */
    @Composable
    fun LazyItemScope.Content(index: Int) {
        // index must be within signers, or this throws.
        val signer = signers[index]
        val isEnabled =
            if (isEditable) signer.isUserEnabled else true

        // A null zuid reaches the provider as the string "null", while userId below falls back to
        // 0.
        val avatarUrl =
            idFormatter.getFileDownloadUrl(signer.zuid.toString())

        val userId = signer.zuid?.toLong() ?: 0L

        // A null name or email is shown as an empty string.
        val name = signer.name.orEmpty()

        val email = signer.emailId.orEmpty()

        val group = signer.group

        val role = if (isEditable) 2 else 1

        val isRowTappable = isEnabled

        // Each wrapper is remembered per signer and callback, so a row keeps the same instance
        // across recompositions until either changes.
        val onRemoveEmpty = remember(onSignerClick, signer) {
            InvokeSelectSigner(
                signer,
                onSignerClick
            )
        }

        // This is a shared stateless instance, so it needs no keys.
        val onRemoveClicked = remember { NoOpAction2.instance }

        val canRemovePredicate = remember(onRemoveClick, signer) {
            InvokeSignerCallbackAction(
                signer,
                onRemoveClick
            )
        }

        val canRemoveAction = remember(onRoleChange, signer) {
            { text: String -> onRoleChange(signer, text) }
        }

        renderSignerDetails(
            isRowTappable,
            fieldStyle,
            avatarUrl,
            userId,
            name,
            email,
            role,
            showDivider,
            isEditable,
            group,
            onRemoveEmpty,
            onRemoveClicked,
            canRemovePredicate,
            canRemoveAction
        )
    }
}
