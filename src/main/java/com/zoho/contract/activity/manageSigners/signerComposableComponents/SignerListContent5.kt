package com.zoho.contract.activity.manageSigners.signerComposableComponents

import app.api.UrlProvider
import com.zoho.contract.viewmodel.AddOrEditSignersList
import java.util.ArrayList

class SignerListContent5(
    val signers: ArrayList<AddOrEditSignersList>,
    val currentSigner: AddOrEditSignersList,
    val onEdit: (AddOrEditSignersList) -> Unit,
    val onDelete: (AddOrEditSignersList) -> Unit,
    val itemStyle: UrlProvider
) : (I.A_2) -> Unit {
    override fun invoke(lazyListScope: I.A_2) {
        val signerList = signers
        val size = signerList.size
        val contentType = SignerItemClickHandler(NullReturningFunction.instance, signerList)
        val deleteAction = onDelete
        val style = itemStyle
        val current = currentSigner
        val editAction = onEdit
        val content = SignerItemContent(signerList, current, editAction, deleteAction, style)
        // The item count is signers.size read when invoked. Each item's content comes from
        // SignerItemContent over the same list, currentSigner and the edit and delete callbacks.
        lazyListScope.d(size, null, contentType, l0.a_2(-632812321, true, content))
    }
}
