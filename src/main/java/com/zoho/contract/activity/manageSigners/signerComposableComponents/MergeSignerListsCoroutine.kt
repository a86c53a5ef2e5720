/*
 * Rebuilds the drag list and the hidden list from the signer state lists, so that each email
 * address appears only once across them.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import com.zoho.contract.viewmodel.AddOrEditSignersList
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

suspend fun mergeSignerListsCoroutine(
    dragSignersList: SnapshotStateList<AddOrEditSignersList>,
    hiddenSignersList: SnapshotStateList<AddOrEditSignersList>,
    interSignerList: MutableState<List<AddOrEditSignersList>>,
    thirdSignerList: MutableState<List<AddOrEditSignersList>>,
    filteredSignerList: MutableState<List<AddOrEditSignersList>>
) {
    // The snapshot is taken before clearing so the existing signers end up last; distinctBy keeps
    // the first entry for each email, so inter and third entries win over older ones.
    val previousSigners = dragSignersList.toList()
    dragSignersList.clear()
    dragSignersList.addAll(
        (interSignerList.value + thirdSignerList.value + previousSigners)
            .distinctBy { it.emailId }
    )
    // The hidden list gets the filtered signers whose email is not in the rebuilt drag list; for
    // example, filtered A and B with drag A leaves B.
    hiddenSignersList.clear()
    hiddenSignersList.addAll(
        filteredSignerList.value.filter { second ->
            dragSignersList.none { first ->
                first.emailId == second.emailId
            }
        }
    )
}
