/*
 * Turns a parsed approval-workflow payload into display data and flags. The payload is a list of
 * cycles, each with one contract workflow made of user groups, users and delegations.
 * fetchApprovalCycles walks every cycle and emits one ApprovalData per user and per delegate. Each
 * entry gets a StatusHolder label built from numeric group and action codes, and the entries of
 * each cycle are grouped by their levelStatus value. Type 1 workflows number their levels and get
 * labels from fetchUserGroupAndHeaderStatus, while other types share the key "-1" and build labels
 * inline. getApprovalCounts and the reminder helpers read only the first cycle, and
 * getReminderUserList rebuilds reminderList, the one mutable field, on each call.
 */
package com.zoho.contract.model.approvalcycledata

import app.resources.AppResources
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import com.zoho.contract.R
import com.zoho.contract.model.UserDetails
import com.zoho.contract.model.contractapprovalworkflowdata.Errors

@Keep
data class ApprovalResponse(
    val cycles: List<Cycle>,
    @field:SerializedName("Errors") val errors: Errors
) {
    /**
     * Holds the result of the latest getReminderUserList call. Each call replaces it with a new
     * list, so a list returned earlier is not changed by later calls.
     */
    private var reminderList = ArrayList<UserDetails>()


    /**
     * Builds the header and level texts for one group of a type 1 workflow from the group's
     * numeric status. rejectedData is a one-based level number shown in the rejection text, and -1
     * selects the text without a number. Returns null when there are no cycles, the workflow is
     * null, the group index is out of range or the status has no case. It also returns null when a
     * 32 or 35 group has no matching action, or a 33 group has no actions at all.
     */
    private fun fetchUserGroupAndHeaderStatus(cycleIndex: Int, userGroupIndex :Int, reviewerStatus: String?,rejectedData: Int): StatusHolder? {
        // The null check guards only the workflow, so cycleIndex must already be a valid index
        // into cycles.
        if (cycles.isEmpty() || cycles[cycleIndex].contractworkflow == null) return null
        val contractWorkflow = cycles[cycleIndex].contractworkflow
        val groups = contractWorkflow.userGroups
        val mainStatus = contractWorkflow.status
        val group = groups.getOrNull(userGroupIndex) ?: return null
        // Picks which skipped text a status 37 group gets: with 4 groups, only index 3 counts as
        // last.
        val isLastGroup = groups.size - 1 == userGroupIndex
        return when (group.status) {
            // In progress sets only the header text and leaves the level text null.
            12 -> {
                StatusHolder(AppResources.getString(R.string.zc_txt_in_progress), null)
            }
            32 -> {
                // Every type 3 action of every user overwrites status, so the label is set once
                // any user raised comments and stays null otherwise.
                var status: StatusHolder? = null
                group.users.forEach { userData ->
                    userData.approvalActions?.forEach { approvalActions ->
                        if (approvalActions.type == 3)
                            status = StatusHolder(AppResources.getString(
                                R.string.po_zc_sts_title_raised_comments), null)
                    }
                }
                status
            }
            // Unlike the other cases, every action of any type overwrites status, so the action
            // visited last, across users in order, picks the text. A last action of type 6 shows
            // that user's name and time, while a last action of type 3 shows the plain approved
            // text.
            33 -> {
                var status: StatusHolder? = null
                group.users.forEach { userData ->
                    userData.approvalActions?.forEach { approvalActions ->
                        when (approvalActions.type) {
                            5 -> {
                                // dropLast(8) removes the final eight characters of the time
                                // string before it is shown, and a shorter string becomes empty.
                                val reviwerTime = approvalActions.time.dropLast(8)
                                // With a reviewer name the text names the reviewer and time;
                                // without one it falls back to the plain approved text.
                                status = StatusHolder(null, reviewerStatus?.let { reviwer ->
                                    AppResources.getFormattedString(R.string.po_zc_txt_approved_comment, reviwer, reviwerTime)
                                } ?: AppResources.getString(R.string.po_zc_txt_shown_approved))
                            }
                            6 -> {
                                status = StatusHolder(null, AppResources.getFormattedString(
                                    R.string.po_zc_txt_approved_comment, userData.displayName, approvalActions.time.dropLast(8)))
                            }
                            else -> {
                                status = StatusHolder(null, AppResources.getString(R.string.po_zc_txt_shown_approved))
                            }
                        }
                    }
                }
                status
            }
            // Same scan as status 32, but it looks for type 4 actions and shows the rejected
            // header.
            35 -> {
                var status: StatusHolder? = null
                group.users.forEach { userData ->
                    userData.approvalActions?.forEach { approvalActions ->
                        if (approvalActions.type == 4)
                            status = StatusHolder(AppResources.getString(
                                R.string.po_zc_sts_title_rejected), null)
                    }
                }
                status
            }
            // A status 36 group takes its level text from the overall workflow status rather than
            // its own actions. Status 2 and unknown values both show the in-queue text.
            36 -> {
                when (mainStatus) {
                    2 -> {
                        StatusHolder(null, AppResources.getString(R.string.po_zc_txt_group_in_queue))

                    }
                    33 -> {
                        StatusHolder(null, levelStatus = AppResources.getString(R.string.po_zc_sts_title_group_recalled))

                    }
                    35 -> {
                        // fetchApprovalCycles always passes its counter plus one, so from that
                        // caller this value is at least 1.
                        if (rejectedData != -1) {
                            StatusHolder(null, AppResources.getFormattedString(R.string.po_zc_txt_group_rejection2, rejectedData))
                        } else {
                            StatusHolder(null, AppResources.getString(R.string.po_zc_txt_rejection))
                        }
                    }
                    else -> {
                        StatusHolder(null, levelStatus = AppResources.getString(R.string.po_zc_txt_group_in_queue))

                    }
                }
            }
            // Both branches set the header to the literal "Skipped"; only the level text depends
            // on whether this is the final group.
            37 -> {
                if (isLastGroup) {
                    StatusHolder("Skipped", AppResources.getString(R.string.zc_txt_skipped_level))
                } else {
                    StatusHolder("Skipped",AppResources.getString(R.string.zc_txt_skipped_level2))
                }
            }
            else -> null
        }
    }

    /**
     * Copies each action's type and time into ApprovalActionData, with the last two arguments
     * fixed to false and null. A null list gives an empty list.
     */
    private fun parseUserActions(actions: List<ApprovalAction>?): List<ApprovalActionData> {
        return actions?.map {
            ApprovalActionData(it.type, it.time, false, null)
        } ?: emptyList()
    }
    /**
     * True only when the response holds two or more cycles; a single cycle means there is no
     * earlier cycle to show.
     */
    fun checkForApprovalHistory():Boolean{
        return cycles.size > 1

    }

    /**
     * Returns one map per cycle, in cycle order, from a level key to that key's entries;
     * mutableMapOf keeps keys in insertion order. Each user adds one entry, followed by one entry
     * per delegation in order of their order field. reviewerStatus only changes the wording of
     * approval texts. An empty cycles list gives an empty result.
     */
    fun fetchApprovalCycles(reviewerStatus: String?): List<Map<String, List<ApprovalData>>> {
        val tempApprovalCycles = ArrayList<MutableMap<String, MutableList<ApprovalData>>>()
        if (cycles.isNotEmpty()) {
            cycles.forEachIndexed { index, cycle ->
                val totalData = ArrayList<ApprovalData>()
                // Each cycle must carry a contractworkflow here, because it is read without a null
                // check.
                val approvalWorkflow = cycle.contractworkflow.userGroups
                val workFlowType = cycle.contractworkflow.type
                // Any workflow status other than 0 marks every entry of this cycle as completion
                // status.
                val isCompletionStatus = cycle.contractworkflow.status != 0
                val contractNumber = cycle.contractworkflow.number
                val documentUrl = cycle.contractworkflow.downloadUrl
                // Type 1 workflows number their levels from 1 and take labels from
                // fetchUserGroupAndHeaderStatus; every other type uses the else branch.
                if (workFlowType == 1) {
                    // Index of the last rejected group, passed on as a one-based level
                    var reviewerStatusCounter = 0
                    // Example: groups in statuses 33, 35, 36 pass rejectedData 1, 2, 2, because
                    // the counter only moves at the rejected group at index 1. With no rejected
                    // group, every call passes 1.
                    approvalWorkflow.forEachIndexed { groupIndex, user ->
                        val levelNumber = "${groupIndex + 1}"
                        val userGroupStatus = user.status
                        if (userGroupStatus != null && userGroupStatus == 35){
                            reviewerStatusCounter = groupIndex
                        }
                        // Computed once per group and shared by all of that group's users and
                        // their delegates.
                        val userGroupStatusLabel =
                            fetchUserGroupAndHeaderStatus(index, groupIndex, reviewerStatus, reviewerStatusCounter+1)

                        user.users.forEach { userData ->
                            val name = userData.displayName
                            val id = userData.zuid
                            val userAction = ArrayList<ApprovalActionData>()
                            userAction.addAll(parseUserActions(userData.approvalActions))
                            val isDelegate = false
                            // The user's own entry carries the name of the first delegation in
                            // list order, or null when there is none.
                            val delegationRakeDisabled =
                                userData.delegation?.firstOrNull()?.to?.displayName
                            totalData.add(
                                ApprovalData(
                                    isCompletionStatus,
                                    levelNumber,
                                    id, name,
                                    delegationRakeDisabled,
                                    isDelegate,
                                    userAction,
                                    userGroupStatusLabel,
                                    contractNumber,
                                    documentUrl,
                                    cycles[index].contractworkflow.status
                                )
                            )
                            // Delegations are walked sorted by order, and each delegate entry
                            // carries the next delegate's name in that order, with null for the
                            // last. For orders 2, 1, 3, order 1 points to order 2, order 2 points
                            // to order 3, and order 3 points to none.
                            userData.delegation?.sortedBy { it.order }?.forEachIndexed { delegationKey, delegation ->
                                val delegationUserName = delegation.to.displayName
                                val delegationUserId = delegation.to.zuid
                                val delegationUserAction = ArrayList<ApprovalActionData>()
                                delegationUserAction.addAll(parseUserActions(delegation.approvalActions))
                                val isDelegation = true
                                val delegationCancelledName = if (delegationKey < userData.delegation.size - 1) {
                                    userData.delegation.sortedBy { it.order }[delegationKey + 1].to.displayName

                                } else {
                                    null
                                }

                                totalData.add(
                                    ApprovalData(
                                        isCompletionStatus,
                                        levelNumber,
                                        delegationUserId,
                                        delegationUserName,
                                        delegationCancelledName,
                                        isDelegation,
                                        delegationUserAction,
                                        userGroupStatusLabel,
                                        contractNumber,
                                        documentUrl,
                                        cycles[index].contractworkflow.status
                                    )
                                )
                            }
                        }
                    }
                } else {
                    // Other workflow types build labels per user instead of per group and key
                    // every entry with "-1".
                    approvalWorkflow.forEach { user ->
                        user.users.forEach { userData ->
                            val length = userData.approvalActions
                            // The action with the highest type number stands in as the latest one,
                            // so types 3 and 5 together give 5.
                            val latestApprovalAction = length?.sortedByDescending { it.type }?.firstOrNull()
                            var customLabel: String? = null
                            if (latestApprovalAction?.type == 5 || latestApprovalAction?.type == 6) {
                                customLabel = AppResources.getString(R.string.po_zc_txt_shown_approved)

                            }
                            // Status 12 appends a space and the first cycle's count from
                            // getApprovalCounts, such as "2/5". Statuses 33 and 36 and unknown
                            // values give an empty header.
                            val userGroupStatus = when (user.status) {
                                12 -> {
                                    AppResources.getString(R.string.zc_txt_in_progress) +
                                        " " +
                                        getApprovalCounts()
                                }
                                32 -> {
                                    AppResources.getString(R.string.po_zc_sts_title_raised_comments)
                                }
                                33 -> {
                                    ""
                                }
                                35 -> {
                                    AppResources.getString(R.string.po_zc_sts_title_rejected)
                                }
                                36 -> {
                                    ""
                                }
                                37 -> {
                                    AppResources.getString(R.string.po_zc_sts_title_skipped)
                                }
                                else -> {
                                    ""
                                }
                            }
                            // The action-based label survives only when the group status is 2 and
                            // the latest action is type 5 or 6. Otherwise status 33 forces the
                            // approved text and every other status clears it, so status 35 with a
                            // type 5 action ends with a null level text.
                            if (user.status != 2 || customLabel == null) {
                                customLabel = if (user.status == 33) {
                                    AppResources.getString(R.string.po_zc_txt_shown_approved)
                                } else {
                                    null
                                }
                            }
                            val groupAndHeaderStatusLabel = StatusHolder(userGroupStatus, customLabel)

                            val name = userData.displayName
                            val id = userData.zuid
                            val userAction = ArrayList<ApprovalActionData>()
                            userAction.addAll(parseUserActions(userData.approvalActions))
                            val isDelegate = false
                            val delCrossKey = userData.delegation?.firstOrNull()?.to?.displayName

                            // Every entry in this branch, users and delegates alike, shares the
                            // level key "-1".
                            val levelKey = "-1"
                            totalData.add(
                                ApprovalData(
                                    isCompletionStatus,
                                    levelKey,
                                    id,
                                    name,
                                    delCrossKey,
                                    isDelegate,
                                    userAction,
                                    groupAndHeaderStatusLabel,
                                    contractNumber,
                                    documentUrl,
                                    cycles[index].contractworkflow.status
                                )
                            )
                            // Delegates get the same next-delegate naming as the type 1 branch,
                            // but each one gets its own level text from its highest-type action.
                            userData.delegation?.sortedBy { it.order }?.forEachIndexed { delegationIndex, delegation ->
                                val delegationName = delegation.to.displayName
                                val groupId = delegation.to.zuid
                                val actions = ArrayList<ApprovalActionData>()
                                actions.addAll(parseUserActions(delegation.approvalActions))
                                val isDelegationAvailable = true

                                val delegationRakeDisabled= if (delegationIndex < userData.delegation.size - 1) {
                                    userData.delegation.sortedBy { it.order }[delegationIndex + 1].to.displayName
                                } else {
                                    null
                                }
                                // Types 3 and 4 name the delegate with the trimmed time, and type
                                // 5 joins the reviewer text and the approved text with ".". Type 6
                                // names the delegate, while any other type, or no actions at all,
                                // leaves the level text null.
                                val delegationStatusLabel = delegation.approvalActions.sortedByDescending { it.type }.firstOrNull()?.let {
                                    when (it.type) {
                                        3 -> {
                                            AppResources.getFormattedString(R.string.po_zc_sts_title_single_action, delegation.to.displayName, it.time.dropLast(8))
                                        }
                                        4 -> {
                                            AppResources.getFormattedString(R.string.po_zc_txt_shown_recalled, delegation.to.displayName, it.time.dropLast(8))
                                        }
                                        5 -> {
                                            val actionTime = it.time.dropLast(8)
                                            if (reviewerStatus != null) {
                                                AppResources.getFormattedString(
                                                        R.string.po_zc_txt_approved_comment,
                                                        reviewerStatus,
                                                        actionTime
                                                    ) +
                                                    "." +
                                                    AppResources.getString(R.string.po_zc_txt_shown_approved)
                                            } else {
                                                AppResources.getString(R.string.po_zc_txt_shown_approved)
                                            }
                                        }
                                        6 -> {
                                            AppResources.getFormattedString(R.string.po_zc_txt_approved_comment, delegation.to.displayName, it.time.dropLast(8))
                                        }
                                        else -> {
                                            null
                                        }
                                    }
                                }

                                // copy keeps the group header but swaps in the delegate's own
                                // level text, so a delegate's label can differ from that of the
                                // user it stands in for.
                                totalData.add(
                                    ApprovalData(
                                        isCompletionStatus,
                                        levelKey,
                                        groupId,
                                        delegationName,
                                        delegationRakeDisabled,
                                        isDelegationAvailable,
                                        actions,
                                        groupAndHeaderStatusLabel.copy(
                                            levelStatus = delegationStatusLabel
                                        ),
                                        contractNumber,
                                        documentUrl,
                                        cycles[index].contractworkflow.status
                                    )
                                )
                            }
                        }
                    }
                }
                // One map is appended per cycle, so the map at index exists before entries are
                // sorted into it.
                if (tempApprovalCycles.size <= index) {
                    tempApprovalCycles.add(mutableMapOf())
                }
                // Entries are grouped by their levelStatus value, with null collected under "-1";
                // entries sharing a value keep the order they were built in.
                totalData.forEach { data ->
                    val levelStatus = data.levelStatus ?: "-1"
                    if (tempApprovalCycles[index].containsKey(levelStatus)) {
                        tempApprovalCycles[index][levelStatus]?.add(data)
                    } else {
                        val statusData = ArrayList<ApprovalData>()
                        statusData.add(data)
                        tempApprovalCycles[index][levelStatus] = statusData
                    }
                }
            }
        }
        return tempApprovalCycles
    }


    /**
     * Reports the first cycle's approvers as "dropped/total", or an empty string when the dropped
     * count is 0, which includes the case of no cycles. Type 1 counts groups, and other types
     * count users.
     */
    fun getApprovalCounts(): String {
        var droppedCount = 0
        var totalApprovers: Int

        val currentCycle = cycles.getOrNull(0)
        val isParallel = currentCycle?.contractworkflow?.type == 1
        val groups = currentCycle?.contractworkflow?.userGroups ?: emptyList()


        // Example for type 1: groups in statuses 12, 36 and 33 give "2/3".
        if (isParallel) {
            totalApprovers = groups.size
            groups.forEach { group ->
                if (group.status == 12 || group.status == 36) droppedCount++
            }
        } else {
            // The total is the number of users across all groups, whatever the group status.
            totalApprovers = 0
            groups.forEach { group ->
                totalApprovers += group.users.size
            }
            // Counts only users in status 12 groups that have no type 3 or 4 action of their own
            // and none on any delegation. Two such users out of five in total give "2/5".
            groups.forEach { group ->
                if (group.status == 12) {
                    group.users.forEach { user ->
                        val isUserHasAction = user.approvalActions?.any { it.type == 3 || it.type == 4 } ?: false
                        val isDelegationHasRequiredActions = user.delegation?.any { del ->
                            val delPerm = del.approvalActions.any { it.type == 3 || it.type == 4 }
                            delPerm
                        } ?: false
                        if (!isUserHasAction && !isDelegationHasRequiredActions) {
                            droppedCount++
                        }
                    }
                }
            }
        }
        val result = "${droppedCount}/${totalApprovers}"
        return if (droppedCount==0) "" else result
    }

    /**
     * Collects reminder recipients from the first cycle's status 12 groups. A user is included
     * when it has no type 9 action, and every delegation target is included whether or not it has
     * acted. The returned list is the same instance stored in reminderList.
     */
    fun getReminderUserList(): ArrayList<UserDetails> {
        reminderList = ArrayList()
        if (cycles.isNotEmpty()) {
            reminderList.clear()
            val groups = cycles[0].contractworkflow.userGroups
            groups.forEach { group ->
                if (group.status == 12) {
                    group.users.forEach { user ->
                        val isUserHasAction = user.approvalActions?.any { it.type == 9 } ?: false
                        if (!isUserHasAction) {
                            // zuid is asserted non-null, so a listed user without one makes this
                            // call throw.
                            reminderList.add(UserDetails(user.displayName, user.id, user.emailId, user.zuid!!))
                        }
                        // Delegation targets are added even when their user was left out for
                        // having a type 9 action.
                        user.delegation?.forEach { delegationUser ->
                            reminderList.add(UserDetails(delegationUser.to.displayName, delegationUser.to.id, delegationUser.to.emailId, delegationUser.to.zuid))
                        }
                    }
                }
            }
        }
        return reminderList
    }

    /**
     * Returns the first cycle's workflow type, or null when there are no cycles.
     */
    fun getWorkFLowType()=if (cycles.isNotEmpty()) cycles[0].contractworkflow.type else null

    /**
     * True only while the first cycle's workflow has status 2 and a group awaits action. For type
     * 1 that means any group in status 12, and for other types only the first group counts.
     */
    fun shouldShowReminderIcon():Boolean {
        if (cycles.isEmpty()) {
            return false
        } else {
            val currentWorkFlow = cycles.getOrNull(0)?.contractworkflow
            // A null workflow also fails this check, which lets the compiler treat currentWorkFlow
            // as non-null below.
            if (currentWorkFlow?.status != 2){
                return false
            }
            val type = currentWorkFlow.type
            val groups = currentWorkFlow.userGroups
            return if (type == 1) {
                groups.any { it.status == 12 }
            } else {
                if (groups.isEmpty()) {
                    return false
                } else {
                    groups[0].status == 12
                }
            }
        }


    }
}
