/*
 * Adds one lazy list row per signer, building the row content once and sharing it across every
 * row.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.foundation.lazy.LazyListScope
import app.api.UrlProvider
import com.zoho.contract.viewmodel.AddOrEditSignersList
import java.util.ArrayList

class SignerListContent5(
    val signers: ArrayList<AddOrEditSignersList>,
    val currentSigner: AddOrEditSignersList,
    val onEdit: (AddOrEditSignersList) -> Unit,
    val onDelete: (AddOrEditSignersList) -> Unit,
    val itemStyle: UrlProvider
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        val signerList = signers
        val size = signerList.size
        // SignerItemClickHandler receives a copy of the list, so later changes to signers do not
        // reach it, and the handler fills the contentType slot of items.
        val contentType = SignerItemClickHandler(NullReturningFunction as (AddOrEditSignersList?) -> Any?, ArrayList<AddOrEditSignersList?>(signerList))
        val deleteAction = onDelete
        val style = itemStyle
        val current = currentSigner
        val editAction = onEdit
        val content = SignerItemContent(signerList, current, editAction, deleteAction, style)
        // Passing a null key means rows are identified by their position in the list.
        lazyListScope.items(size, null, contentType) { index -> content(this, index) }
    }
}
