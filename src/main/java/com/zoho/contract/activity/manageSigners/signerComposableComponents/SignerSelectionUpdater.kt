/*
 * Rebuilds resultList with the signers a picker may offer. It keeps the entries in
 * availableSignersState that no other slot in allSignersState already uses, and marks the
 * selectedEmail entry as selected. If that entry is missing, it adds the matching interparty
 * signer, then stores the selected entry in selectedSignerState.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.zoho.contract.viewmodel.AddOrEditSignersList
import kotlinx.coroutines.CoroutineScope
import app.contract.viewmodel.SignersViewModel

class SignerSelectionUpdater(
    private val resultList: SnapshotStateList<AddOrEditSignersList>,
    private val viewModel: SignersViewModel,
    private val selectedEmail: String?,
    private val selectedSignerState: MutableState<AddOrEditSignersList?>,
    private val allSignersState: MutableState<kotlin.collections.List<AddOrEditSignersList>>,
    private val availableSignersState: MutableState<kotlin.collections.List<AddOrEditSignersList>>
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {

        // The list is cleared first, so running this again replaces the entries instead of
        // appending duplicates.
        resultList.clear()

        // Find selected signer
        val selectedSigner = viewModel._interpartySigners.value.firstOrNull { it.emailId == selectedEmail }

        // Filter available list (hide others except selected)

        val otherSelected = allSignersState.value
            .map { it.emailId }
            .toMutableSet()
            .apply { remove(selectedEmail) }

        // Example: all=[a,b], available=[a,b,c], selected=b gives otherSelected={a} and
        // baseList=[b,c], with only b marked as selected.
        val baseList = availableSignersState.value
            .filterNot { it.emailId in otherSelected }

        resultList.addAll(
            baseList.map { it.copy(selected = it.emailId == selectedEmail) }
        )

        // Ensure selected exists
        if (selectedEmail != null && (resultList.isEmpty() || !resultList.any { it.emailId == selectedEmail })) {
            // The fallback adds an entry only if the interparty list holds that email, and it goes
            // at the end of the list.
            selectedSigner?.let {
                resultList.add(it.copy(selected = true))
            }
        }

        // The result is null when selectedEmail is null or is found in neither source.
        selectedSignerState.value =
            resultList.firstOrNull { it.emailId == selectedEmail }
    }
}
