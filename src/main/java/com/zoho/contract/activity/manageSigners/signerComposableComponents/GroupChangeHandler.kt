/*
 * Checks the group number typed for a signer and, when sorting is enabled, stores it and checks
 * that all combined signers' groups start at 1 with no gaps. The whole body runs only while
 * sorting is enabled. Invalid input sets `error` on the passed signer object in place. Valid input
 * updates the email-keyed map and the signer's group, then calls `assignGroupNumbers`. It then
 * shows at most one problem message in a snackbar and finally calls `validateSigners`.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.material3.SnackbarHostState
import com.zoho.contract.viewmodel.AddOrEditSignersList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.resources.AppResources
import app.contract.viewmodel.SignersViewModel

/**
 * Class to handle group no changes
 *
 * @param messageHost Holds the state of the Snackbar
 * @param coroutineScope Holds the instance of CoroutineScope
 * @param viewModel Instance of SignersViewModel
 */
class GroupChangeHandler(private val viewModel: SignersViewModel, private val coroutineScope: CoroutineScope, private val messageHost: SnackbarHostState): (AddOrEditSignersList, String) -> Unit{
    override fun invoke(user: AddOrEditSignersList, groupText: String) {

        // A null message means no problem, so nothing is shown; `showSnackbar` suspends, so it
        // runs in a launched coroutine.
        val onShowError: (String?) -> Unit = { message ->
            if (message != null) {
                coroutineScope.launch { messageHost.showSnackbar(message) }
            }
        }

        if (viewModel.sortingEnabledState.value) {

            val groupNo = groupText.toIntOrNull()
            // Clears any earlier error, so a valid entry removes a stale message.
            user.error = null

            // Validate group number
            when {
                // Blank text or "0" resets the group to 0; non-numeric text such as "abc" or
                // negatives such as "-3" fall to the next branch and keep the old group.
                groupText.isBlank() || groupNo == 0 -> {

                    user.group = 0
                    user.error = "Group number is required"
                }
                groupNo == null || groupNo < 1 -> {

                    user.error = "Group must be \u2265 1"
                }
                else -> {

                    viewModel.groupNumberByEmail[user.emailId] = groupNo
                    user.group = groupNo
                    viewModel.assignGroupNumbers()

                    // Check for group number violations
                    val errorMessage = when {

                        viewModel.sortingEnabledState.value -> {

                            val groupNumbers = viewModel.getCombinedSigners()
                                .map { it.group }

                            when {
                                groupNumbers.any { it <= 0 } -> {

                                    AppResources.getString(2131952575)
                                }
                                else -> {

                                    val uniqueGroups = groupNumbers.distinct().sorted()

                                    when {

                                        // For example, groups [2, 3] have no group 1, so the
                                        // message names the signer just edited.
                                        uniqueGroups.first() != 1 -> {

                                            AppResources.getFormattedString(
                                                2131953467,
                                                user.name ?: ""
                                            )
                                        }
                                        else -> {


                                            val max = uniqueGroups.last()
                                            // For example, groups [1, 1, 3] give unique [1, 3] and
                                            // missing [2], so the signers with group 3 are named.
                                            val missing = (1..max).filter { it !in uniqueGroups }
                                            if (missing.isNotEmpty()) {
                                                val violating = viewModel.getCombinedSigners()
                                                    .filter { it.group > missing.first() }
                                                AppResources.getFormattedString(
                                                    2131953467,
                                                    violating.joinToString(", ") { it.name ?: "" }
                                                )
                                            } else null
                                        }
                                    }
                                }
                            }
                        }

                        else -> null
                    }

                    onShowError(errorMessage)
                    viewModel.validateSigners()
                }
            }
        }
    }
}
