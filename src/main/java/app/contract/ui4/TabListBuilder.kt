/*
 * Works out once, at construction, which DraftSheetHandler entries to show for a contract status,
 * user role, approval state and role list. Each branch starts from a fresh copy of all enum
 * entries in declaration order and removes entries by position, so the result depends on that
 * order. Branches are tried top to bottom: admin or account owner, then approval flow, then users
 * with no approver role, then approvers who are obligation owners, then everyone else.
 */
package app.contract.ui4

import contract.status.ContractStatuses
import util.StringUtils

class TabListBuilder(
    status: String?,
    role: String?,
    isApprovalFlow: Boolean,
    currentApprovalStatus: Int?,
    enablePublicSignURL: Boolean?,
    contractRoleList: ArrayList<String>,
) {

    /**
     * Can be empty: an approval flow with an unhandled status, or an unmatched role list, yields
     * no tabs.
     */
    val tabs: List<DraftSheetHandler>

    init {
        val isAdminRole = ContractStatuses.isAdmin(role) || ContractStatuses.isAccountOwner(role)

        // Tabs are removed by index, highest first, so the remaining indices stay valid.
        tabs = when {
            // Admin or account owner
            isAdminRole -> {
                // Statuses that are active, signed, expired, terminated or "Termination initiated"
                // (compared ignoring case) take the else path, where index 2 is dropped unless
                // enablePublicSignURL is true; null counts as not enabled.
                DraftSheetHandler.entries.toMutableList().also { list ->
                    if (!ContractStatuses.isActive(status) && !ContractStatuses.isSigned(status) && !ContractStatuses.isExpired(status) && !ContractStatuses.isTerminated(status) && (!StringUtils.isValid(status) || !status.equals("Termination initiated", true))) {
                        listOf(9, 7, 2).sortedDescending().forEach { list.removeAt(it) }
                    } else {
                        if (enablePublicSignURL != true) {
                            list.removeAt(2)
                        }
                    }
                }
            }

            // Approver
            isApprovalFlow -> {
                // Uses let rather than also, so the inner when's result becomes the list and the
                // else case can return an empty one.
                DraftSheetHandler.entries.toMutableList().let { list ->
                    when (currentApprovalStatus) {
                        1 -> {
                            when {
                                // Example: a non-active contract with the public URL enabled skips
                                // this case and loses only 9 and 7, while an active one with the
                                // URL enabled keeps every tab.
                                !ContractStatuses.isActive(status) && enablePublicSignURL != true -> listOf(9, 7, 2).sortedDescending().forEach(list::removeAt)

                                !ContractStatuses.isActive(status) -> listOf(9, 7).sortedDescending().forEach(list::removeAt)

                                enablePublicSignURL != true -> listOf(7, 2).sortedDescending().forEach(list::removeAt)
                            }
                            list
                        }

                        2, 3, 4 -> {
                            when {
                                // For statuses 2 to 4, a non-active contract loses only index 9,
                                // whatever enablePublicSignURL is.
                                !ContractStatuses.isActive(status) -> listOf(9).sortedDescending().forEach(list::removeAt)

                                enablePublicSignURL != true -> listOf(7, 2).sortedDescending().forEach(list::removeAt)
                            }
                            list
                        }

                        else -> {
                            // Any other status, null included, gives no tabs.
                            mutableListOf<DraftSheetHandler>()
                        }
                    }
                }
            }

            // Not an approver
            !ContractStatuses.hasApproverRole(contractRoleList) && !(contractRoleList.size > 0 && contractRoleList.contains("delegated-approver")) && !(contractRoleList.size > 0 && contractRoleList.contains("previous-approver")) -> {

                // Reached only when the list has no approver role and neither "delegated-approver"
                // nor "previous-approver".
                if (ContractStatuses.hasObligationOwnerRole(contractRoleList)) {
                    DraftSheetHandler.entries.toMutableList().also { list ->
                        if (ContractStatuses.isActive(status)) {
                            // Active keeps positions 0, 9 and 10 onward; otherwise only 0 and 10
                            // onward remain.
                            listOf(8, 7, 6, 5, 4, 3, 2, 1).sortedDescending().forEach(list::removeAt)
                        } else {
                            listOf(9, 8, 7, 6, 5, 4, 3, 2, 1).sortedDescending().forEach(list::removeAt)
                        }
                    }
                }

                // Collaborators
                else if (ContractStatuses.hasCollaboratorRole(contractRoleList) || (contractRoleList.size > 0 && contractRoleList.contains("view-collaborator")) || (contractRoleList.size > 0 && contractRoleList.contains("comment-collaborator"))) {
                    // The first match wins. This keeps 0, 1 and anything past 10,
                    // "write-collaborator" also keeps 8, and "fillfields-collaborator" keeps only
                    // 0. Index 10 needs at least 11 entries, or removeAt throws.
                    DraftSheetHandler.entries.toMutableList().also { list ->
                        listOf(10, 9, 8, 7, 6, 5, 4, 3, 2).sortedDescending().forEach(list::removeAt)
                    }
                } else if (contractRoleList.size > 0 && contractRoleList.contains("write-collaborator")) {
                    DraftSheetHandler.entries.toMutableList().also { list ->
                        listOf(10, 9, 7, 6, 5, 4, 3, 2).sortedDescending().forEach(list::removeAt)
                    }
                } else if (contractRoleList.size > 0 && contractRoleList.contains("fillfields-collaborator")) {
                    DraftSheetHandler.entries.toMutableList().also { list ->
                        listOf(10, 9, 8, 7, 6, 5, 4, 3, 2, 1).sortedDescending().forEach(list::removeAt)
                    }
                } else if (contractRoleList.size > 0 && contractRoleList.contains("comment-fillfields-collaborator")) {
                    DraftSheetHandler.entries.toMutableList().also { list ->
                        listOf(10, 9, 8, 7, 6, 5, 4, 3, 2).sortedDescending().forEach(list::removeAt)
                    }
                } else {
                    mutableListOf()
                }
            }

            // Approver && Obligation Owner
            ContractStatuses.hasApproverRole(contractRoleList) && ContractStatuses.hasObligationOwnerRole(contractRoleList) -> {
                // Keeps positions 0, 3, 6 and 10 onward.
                DraftSheetHandler.entries.toMutableList().also { list ->
                    listOf(9, 8, 7, 5, 4, 2, 1).sortedDescending().forEach(list::removeAt)
                }
            }

            // Other approvers
            else -> {
                // Also reached when only "delegated-approver" or "previous-approver" marks the
                // user as an approver; keeps 0, 3, 6 and anything past 10.
                DraftSheetHandler.entries.toMutableList().also { list ->
                    listOf(10, 9, 8, 7, 5, 4, 2, 1).sortedDescending().forEach(list::removeAt)
                }
            }
        }
    }
}
