/*
 * Builds a status message for the signed-in user from the first approval cycle of a contract
 * workflow, or returns the sentinel "SHOW BUTTON" when no message applies. The public entry point
 * chooses a sequential or a parallel routine by the workflow type of cycles[0]. Each routine finds
 * the current user's group by comparing emails with
 * AppContextHolder.currentUserModelGlobal.currentUserEmail. It also finds delegations made to that
 * user, then tries action types in a fixed order. The private helpers turn the first matching
 * approval action into text through AppResources.getFormattedString.
 */
package com.zoho.contract.contractactivity.model.approvalactivity.myapprovalworkflow

import androidx.annotation.Keep
import app.resources.AppResources
import app.ui3.AppContextHolder

@Keep
data class ActivityApprovalWorkflow(
    val cycles: List<Cycle>
) {
    /**
     * User overload: returns "" when approvalActions is null or has no action of the given type.
     * Otherwise it formats messageRes with the user's displayName (or "") and the time of the
     * first action of that type.
     */
    private fun statusMessageConstruction(
        currentUserLevel: User,
        type: Int,
        messageRes: Int
    ): String {
        return currentUserLevel.approvalActions?.takeIf { arrayList ->
            arrayList.any { actions: ApprovalAction -> actions.type == type }
        }?.let {
            currentUserLevel.approvalActions?.find { param -> param.type == type }?.time.let {
                AppResources.getFormattedString(
                    messageRes,
                    currentUserLevel.displayName ?: "", it.toString()
                )
            }
        } ?: ""
    }

    /**
     * Takes the first delegation entry on this user whose "by" email is the current user's email,
     * or null if there is none.
     */
    private fun getDelegatedUser(currentUser: User): DelegateUserX? {
        return currentUser.delegation?.find { param ->
            param!!.by?.emailId == AppContextHolder.currentUserModelGlobal.currentUserEmail
        }
    }

    /**
     * Only the first cycle is read. An empty cycles list, or a workflow type other than 1 or 2,
     * returns "SHOW BUTTON".
     */
    fun getApprovalActionMessage(contractOwnerName: String?): String {
        if (!cycles.isEmpty()) {
            // Workflow type 1 is sequential, 2 is parallel
            if (this.cycles[0].contractworkflow.type == 1) {
                return getSequentialWorkflowStatus(contractOwnerName)
            } else if (this.cycles[0].contractworkflow.type == 2) {
                return getParallelWorkflowStatus(contractOwnerName)
            }
        }
        return "SHOW BUTTON"
    }

    /**
     * Parallel routine: checks are made on the current user's own actions rather than on the group
     * status, and the group status matters only as the last fallback.
     */
    private fun getParallelWorkflowStatus(contractOwnerName: String?): String {
        val users = this.cycles[0].contractworkflow.userGroups
        // If the user appears in more than one group, only the first matching group in list order
        // is used.
        val currentUserLevel = users.find { param: UserGroup ->
            param.users.any { user ->
                user.emailId == AppContextHolder.currentUserModelGlobal.currentUserEmail
            }
        }

        // Flattens every delegation across all groups and users whose "to" email is the current
        // user's, and keeps the first in group-then-user order.
        val currentUserDelegated = users.flatMap { userGroup: UserGroup ->
            userGroup.users.flatMap { user ->
                user.delegation?.filter { delegatedUser ->
                    delegatedUser!!.to?.emailId == AppContextHolder.currentUserModelGlobal.currentUserEmail
                } ?: emptyList()
            }
        }.firstOrNull()

        var statusMessage = ""
        var message = "SHOW BUTTON"

        // The let block ends in an assignment and so yields Unit, never null. The elvis branch
        // therefore runs only when the current user is in no group.
        currentUserLevel?.users?.find { user ->
            user.emailId == AppContextHolder.currentUserModelGlobal.currentUserEmail
        }?.let { currentUser ->
            val statusTime = currentUserLevel.statusTime ?: ""
            // Each step returns as soon as it produces non-blank text, so a type 3 action takes
            // priority over type 4, and type 4 over a delegation made by the user.
            statusMessage = statusMessageConstruction(
                currentUser,
                3,
                2131951769
            )
            if (statusMessage.isNotEmpty() || !statusMessage.isBlank()) {
                return statusMessage
            }
            statusMessage = statusMessageConstruction(
                currentUser,
                4,
                2131953108
            )
            if (statusMessage.isNotEmpty() || !statusMessage.isBlank()) {
                return statusMessage
            }
            statusMessage = getDelegatedUser(currentUser).let { delegateUserX ->
                if (delegateUserX != null) {
                    AppResources.getFormattedString(
                        2131952134,
                        delegateUserX.to?.displayName ?: "", delegateUserX.time ?: ""
                    )
                } else statusMessage
            }
            if (statusMessage.isNotEmpty() || !statusMessage.isBlank()) {
                return statusMessage
            }
            // Only group status 33 yields the message built from the contract owner's name and the
            // group's statusTime. Any other status gives the sentinel.
            statusMessage = when (currentUserLevel.status) {
                33 -> {
                    AppResources.getFormattedString(
                        2131953089,
                        contractOwnerName ?: "", statusTime
                    )
                }
                else -> "SHOW BUTTON"
            }
            message = statusMessage
        } ?: currentUserDelegated?.let { delegateUserX ->
            val approved = delegateUserX.approvalActions!!.find { action -> action.type == 3 }
            val rejected = delegateUserX.approvalActions!!.find { action -> action.type == 4 }
            val halt = delegateUserX.approvalActions!!.find { action -> action.type == 6 }
            val delegated = delegateUserX.approvalActions!!.find { action -> action.type == 9 }

            // statusMessage is reused here to hold the delegate's display name, which becomes the
            // first format argument.
            statusMessage = delegateUserX.to?.displayName ?: ""
            // The order is type 3, then 4, then 9, then 6. For example, an entry with both a type
            // 6 and a type 9 action yields the type 9 message.
            message = when {
                approved != null -> {
                    AppResources.getFormattedString(
                        2131951769,
                        statusMessage, approved.time
                    )
                }
                rejected != null -> {
                    AppResources.getFormattedString(
                        2131953108,
                        statusMessage, rejected.time
                    )
                }
                delegated != null -> {
                    AppResources.getFormattedString(
                        2131952134,
                        statusMessage, delegated.time
                    )
                }
                halt != null -> {
                    AppResources.getFormattedString(
                        2131953089,
                        statusMessage, halt.time
                    )
                }
                else -> "SHOW BUTTON"
            }
        }
        // Stays "SHOW BUTTON" when the user is neither in a group nor the target of any
        // delegation.
        return message
    }

    /**
     * Sequential routine: unlike the parallel one, it branches on the group's status first. It
     * uses the group overload of the helpers, which can match any user in the group, not only the
     * current one.
     */
    private fun getSequentialWorkflowStatus(contractOwnerName: String?): String {
        val users = this.cycles[0].contractworkflow.userGroups
        val currentUserLevel = users.find { param: UserGroup ->
            param.users.any { user ->
                user.emailId == AppContextHolder.currentUserModelGlobal.currentUserEmail
            }
        }
        // Built the same way as in the parallel routine, but it is used only when the current user
        // belongs to no group.
        val currentUserDelegated = users.flatMap { userGroup: UserGroup ->
            userGroup.users.flatMap { user ->
                user.delegation?.filter { delegatedUser ->
                    delegatedUser!!.to?.emailId == AppContextHolder.currentUserModelGlobal.currentUserEmail
                } ?: emptyList()
            }
        }.firstOrNull()

        when (currentUserLevel) {
            null -> {
                return currentUserDelegated?.let { delegateUserX ->
                    val approved = delegateUserX.approvalActions!!.find { action -> action.type == 3 }
                    val rejected = delegateUserX.approvalActions!!.find { action -> action.type == 4 }
                    val halt = delegateUserX.approvalActions!!.find { action -> action.type == 6 }
                    val delegate = delegateUserX.approvalActions!!.find { action -> action.type == 9 }

                    val delegatedUserName = delegateUserX.to?.displayName ?: ""
                    // The first branch whose condition holds wins, so the first non-null action in
                    // this order wins.
                    when {
                        approved != null -> {
                            AppResources.getFormattedString(
                                2131951769,
                                delegatedUserName, approved.time
                            )
                        }
                        rejected != null -> {
                            AppResources.getFormattedString(
                                2131953108,
                                delegatedUserName, rejected.time
                            )
                        }
                        delegate != null -> {
                            AppResources.getFormattedString(
                                2131952134,
                                delegatedUserName, delegate.time
                            )
                        }
                        halt != null -> {
                            AppResources.getFormattedString(
                                2131953089,
                                delegatedUserName, halt.time
                            )
                        }
                        else -> "SHOW BUTTON"
                    }
                } ?: "SHOW BUTTON"
            }
            else -> {
                // The user's group was found, so the result depends on its status code, tested in
                // the order 32, 35, 33, then delegation.
                var message = ""
                val statusTime = currentUserLevel.statusTime
                when {
                    // The result is returned even when empty. A status 32 group with no type 3
                    // action in any user therefore yields "" rather than the sentinel.
                    currentUserLevel.status == 32 -> {
                        message = statusMessageConstruction(
                            currentUserLevel,
                            3,
                            2131951769
                        )
                        return message
                    }
                    currentUserLevel.status == 35 -> {
                        message = statusMessageConstruction(
                            currentUserLevel,
                            4,
                            2131953108
                        )
                        return message
                    }
                    // Status 33 falls through type 3, then type 4, then a delegation made by the
                    // current user. If none of these gives text, it ends with the owner-name
                    // message built with the group's statusTime.
                    currentUserLevel.status == 33 -> {
                        message = statusMessageConstruction(
                            currentUserLevel,
                            3,
                            2131951769
                        )
                        if (!message.isBlank()) {
                            return message
                        }
                        message = statusMessageConstruction(
                            currentUserLevel,
                            4,
                            2131953108
                        )
                        if (!message.isBlank()) {
                            return message
                        }
                        message = getDelegatedUser(currentUserLevel)?.let { user ->
                            AppResources.getFormattedString(
                                2131952134,
                                user.to?.displayName ?: "", user.time ?: ""
                            )
                        } ?: AppResources.getFormattedString(
                            2131953089,
                            contractOwnerName ?: "",
                            statusTime
                        )
                        return message
                    }
                    // This is true whenever the user's delegation list is non-null, even when it
                    // is empty. If no entry was made by this user, the method returns "SHOW BUTTON".
                    getIsCurrentUserDelegated(currentUserLevel) == true -> {
                        message = when (getDelegatedUser(currentUserLevel) != null) {
                            true -> {
                                getDelegatedUser(currentUserLevel)
                                    .let { delegatedUserX: DelegateUserX? ->
                                        AppResources.getFormattedString(
                                            2131952134,
                                            delegatedUserX?.to?.displayName ?: "",
                                            delegatedUserX?.time ?: ""
                                        )
                                    }
                            }
                            else -> "SHOW BUTTON"
                        }
                        return message
                    }
                    else -> return "SHOW BUTTON"
                }
            }
        }
    }

    /**
     * Returns true when the current user is in the group and that user's delegation list is
     * non-null. Any exception thrown during the lookup gives false.
     */
    private fun getIsCurrentUserDelegated(currentUserLevel: UserGroup): Boolean {
        return try {
            currentUserLevel.users.find { user ->
                user.emailId == AppContextHolder.currentUserModelGlobal.currentUserEmail
            }?.delegation != null
        } catch (e: Exception) {
            false
        }
    }

    /**
     * UserGroup overload: finds the current user inside the group, then that user's first
     * delegation entry whose "by" email is the current user. It returns null if either lookup
     * fails.
     */
    private fun getDelegatedUser(currentUserLevel: UserGroup): DelegateUserX? {
        return currentUserLevel.users.find { param: User ->
            param.emailId == AppContextHolder.currentUserModelGlobal.currentUserEmail
        }.let { it?.delegation?.find { param1 ->
            param1!!.by?.emailId == AppContextHolder.currentUserModelGlobal.currentUserEmail
        } }
    }

    /**
     * UserGroup overload: scans users in list order and takes the first with an action of the
     * given type, whoever that user is.
     */
    private fun statusMessageConstruction(
        currentUserLevel: UserGroup,
        type: Int,
        messageRes: Int
    ): String {
        // Example: with users A, whose actions are [type 4 at t1], and B, whose actions are [type
        // 3 at t2], a call with type 3 picks B. It formats B's displayName with "t2".
        return currentUserLevel.users.find { user: User ->
            user.approvalActions?.any { actions: ApprovalAction ->
                actions.type == type
            } == true
        }?.let {
            // Within the chosen user, only the first action of the type supplies the time.
            it.approvalActions?.find { param -> param.type == type }?.time.let { time ->
                AppResources.getFormattedString(
                    messageRes,
                    it.displayName ?: "",
                    time.toString()
                )
            }
        } ?: ""
    }

    /**
     * Formats with the name of the person the delegation went to ("to"), not the one who made it.
     */
    private fun delegateGroupMessageConstruction(
        currentUser: DelegateUserX,
        type: Int,
        messageRes: Int
    ): String {
        // The return inside let exits the method with the formatted text.
        currentUser.approvalActions?.takeIf { arrayList ->
            arrayList.any { delegatedUser: ApprovalAction -> delegatedUser.type == type }
        }?.let {
            currentUser.approvalActions?.find { param -> param.type == type }?.time.let {
                return AppResources.getFormattedString(
                    messageRes,
                    currentUser.to?.displayName ?: "", it.toString()
                )
            }
        }
        // Reached when approvalActions is null or holds no action of the requested type.
        return ""
    }
}
