/*
 * Runs when the signer selection is confirmed. It joins the selected signers and groups, and if
 * any group fails filter or two entries share an email, it raises duplicateState and stays on the
 * screen. Otherwise it clears the flag, appends the named and emailed representative entries to
 * the view model's _representatives, resets the input list and pops the back stack.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.navigation.NavController
import com.zoho.contract.viewmodel.AddOrEditSignersList
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.contract.viewmodel.SignersViewModel

class SignerDuplicateCheck(
    val viewModel: SignersViewModel,
    val navController: NavController,
    val signersState: State<List<AddOrEditSignersList>>,
    val groupsState: State<List<AddOrEditSignersList>>,
    val filter: (AddOrEditSignersList) -> Boolean,
    val duplicateState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {

        val selectedSigners = signersState.value
        val selectedGroups = groupsState.value

        val allSigners = selectedSigners + selectedGroups

        // Only groups are checked against filter; selected signers are not.
        val errorActive = selectedGroups.any { !filter.invoke(it) }

        val mapByEmail = LinkedHashMap<String?, MutableList<AddOrEditSignersList>>()

        for (person in allSigners) {

            val email = person.emailId?.lowercase()

            mapByEmail.getOrPut(email) { mutableListOf() }.add(person)
        }

        val duplicates = LinkedHashMap<String, MutableList<AddOrEditSignersList>>()

        for (entry in mapByEmail.entries) {
            val email = entry.key
            val group = entry.value

            if (email != null && email.isNotEmpty() && group.size > 1) {
                duplicates[email] = group
            }
        }

        if (!errorActive && duplicates.isEmpty()) {

            duplicateState.value = false

            val mainSigners = viewModel._representativeList.value!!
            val eligible = mainSigners

                .asSequence()

                .filter {
                    // Entries missing a name or an email are dropped here and not reported.
                    !it.name.isNullOrBlank() &&

                            !it.emailId.isNullOrBlank()
                }

                .toList()

            if (viewModel.groupingEnabledState.value) {

                val combined = viewModel.getCombinedSigners()

                val alreadyGrouped = combined.any { it.group > 0 }

                // When no combined signer has a group above 0, the new entries get groups 1, 2, 3
                // by position; otherwise assignGroup picks a group for each one.
                eligible.forEachIndexed { idx, person ->

                    if (!alreadyGrouped) {
                        person.group = idx + 1
                    } else {
                        viewModel.assignGroup(person)
                    }
                }
            }

            val representatives = viewModel._representatives

            val updatedList = representatives.value!!.toMutableList()

            updatedList.addAll(eligible)

            representatives.value = updatedList

            viewModel.validateGroupSequence()

            // Replaces the entered rows with a single blank entry.
            viewModel._representativeList.value = listOf(AddOrEditSignersList())

            viewModel.updateHasChanges()

            // popBackStack() runs only after a successful save.
            navController.popBackStack()

        } else {

            duplicateState.value = true

            if (duplicates.isNotEmpty()) {

                duplicateState.value = true
            }
        }
    }
}
