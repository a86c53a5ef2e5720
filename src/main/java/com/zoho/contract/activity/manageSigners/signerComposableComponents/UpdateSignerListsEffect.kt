/*
 * Rebuilds two snapshot lists from current state, reading the values only when invoke runs.
 * Selected signers become the existing signers minus any with the excluded email. Filtered signers
 * become the candidates whose email matches no existing signer.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.zoho.contract.viewmodel.AddOrEditSignersList

class UpdateSignerListsEffect(
    private val selectedSigners: SnapshotStateList<AddOrEditSignersList>,
    private val excludedEmail: String?,
    private val filteredSigners: SnapshotStateList<AddOrEditSignersList>,
    private val existingSigners: MutableState<List<AddOrEditSignersList>>,
    private val candidates: MutableState<List<AddOrEditSignersList>>
) {
    fun invoke() {
        selectedSigners.clear()
        selectedSigners.addAll(existingSigners.value)

        excludedEmail?.let { email ->
            selectedSigners.removeIf { it.emailId == email }
        }

        filteredSigners.clear()
        filteredSigners.addAll(
            candidates.value.filterNot { candidate ->
                existingSigners.value.any { it.emailId == candidate.emailId }
            }
        )
    }
}
