/*
 * Turns a list of sign activities into two views: grouped signer rows per cycle, and a list of
 * signers who can get a reminder. Each activity's inter-party signers, their delegates and its
 * third-party signers are flattened into AllSignersList entries. parseSignerToGroup groups those
 * entries by order and adds display text read from AppResources. fetchReminderSignerList reads
 * only the newest cycle whose status is not 36. It refills the shared reminderList field each time
 * it runs.
 */
package com.zoho.contract.model.signactivitycycle

import com.google.gson.annotations.SerializedName
import app.resources.AppResources
import androidx.annotation.Keep
import com.zoho.contract.model.UserDetails
import com.zoho.contract.model.contractapprovalworkflowdata.Errors

@Keep
data class SignActicityCycleResponse(
        val signActivities : List<SignActivity>,
        @SerializedName("Errors")
        val errors: Errors
) {
    /**
     * Public and mutable; fetchReminderSignerList clears and refills this same list, so any
     * reference a caller kept from an earlier call changes with it.
     */
    var reminderList = ArrayList<UserDetails>()

    /**
     * Flattens one activity's signers into one list. Each inter-party signer comes first, then its
     * delegates, then all third-party signers. An empty result comes back when signActivities is
     * empty or when this activity has status 36.
     */
    private fun allSignersLists(activityPageSignData: SignActivity): List<AllSignersList> {
        if(signActivities.isNotEmpty()) {
            // Status 36 activities contribute no signers here. parseSignerToGroup also drops them
            // before it calls this method.
            if (activityPageSignData.status != 36) {
                val allProcessSigners =
                        activityPageSignData.signers.interpartySigners.flatMap {
                            // The signer's own entry points at its first delegate by order. For
                            // example, with delegates D2 (order 2) and D1 (order 1) it points at
                            // D1, and the delegate entries follow as D1 then D2.
                            listOf(
                                    AllSignersList(
                                            it.actions,
                                            it.displayName,
                                            it.emailId,
                                            it.id,
                                            it.isOrgUser,
                                            it.order,
                                            it.zuid,
                                            delegatedSignerData = it.delegatedSigners?.sortedBy { it.order }?.firstOrNull()
                                    )
                            ) + (it.delegatedSigners?.sortedBy { it.order }?.mapIndexed { index, delegatedSignersItem ->
                                AllSignersList(
                                    delegatedSignersItem.actions,
                                    delegatedSignersItem.displayName,
                                    delegatedSignersItem.emailId,
                                    null,
                                    null,
                                    it.order,
                                    null,
                                    true,
                                    it.delegatedSigners?.sortedBy { it.order }?.getOrNull(index + 1)
                                )
                            } ?: listOf())
                        } +
                                activityPageSignData.signers.thirdpartySigners.map {
                                    // Third-party entries pass null for isOrgUser and zuid and
                                    // leave the remaining constructor arguments at their defaults.
                                    AllSignersList(
                                            it.actions,
                                            it.displayName,
                                            it.emailId,
                                            it.id,
                                            null,
                                            it.order,
                                            null
                                    )
                                }
                // Delegate entries reuse their parent's order, so a signer and its delegates
                // always land in the same group when grouped by order.
                return allProcessSigners
            } else return emptyList()
        }else{
            return emptyList()
        }
    }

    /**
     * Builds the same flattening as allSignersLists, but for only one activity: the one with the
     * highest cycleNumber among those whose status is not 36. It returns empty when there is no
     * such activity.
     */
    private fun allSignersLists1(): List<AllSignersList> {
        if(signActivities.isNotEmpty()) {
            // Sorting by descending cycleNumber makes find return the newest cycle that passes the
            // check. A newer cycle with status 36 is skipped in favour of an older one.
            signActivities.sortedByDescending { activityData -> activityData.cycleNumber }
                    .find { it.status != 36 }?.let {
                val allProcessSigners =
                        it.signers.interpartySigners.flatMap {
                            listOf(
                                    AllSignersList(
                                            it.actions,
                                            it.displayName,
                                            it.emailId,
                                            it.id,
                                            it.isOrgUser,
                                            it.order,
                                            it.zuid,
                                            delegatedSignerData = it.delegatedSigners?.sortedBy { it.order }?.firstOrNull()
                                    )
                            ) + (it.delegatedSigners?.sortedBy { it.order }?.mapIndexed { index, delegatedSignersItem ->
                                AllSignersList(
                                    delegatedSignersItem.actions,
                                    delegatedSignersItem.displayName,
                                    delegatedSignersItem.emailId,
                                    null,
                                    null,
                                    it.order,
                                    null,
                                    true,
                                    it.delegatedSigners?.sortedBy { it.order }?.getOrNull(index + 1)
                                )
                            } ?: listOf())
                        } +
                                it.signers.thirdpartySigners.map {
                                    AllSignersList(
                                            it.actions,
                                            it.displayName,
                                            it.emailId,
                                            it.id,
                                            null,
                                            it.order,
                                            null
                                    )
                                }
                return allProcessSigners
            }?: return emptyList()
        } else{
            return emptyList()
        }

    }

    /**
     * Collects reminder candidates from the newest cycle that is not status 36 and returns the
     * shared reminderList field, not a new list.
     */
    fun fetchReminderSignerList(): ArrayList<UserDetails>{
        val reminderList = this.reminderList ?: ArrayList()
        // Clearing first means repeated calls do not pile up duplicate entries.
        reminderList.clear()
                if (signActivities.isNotEmpty()){
                    // allSignersLists1 runs once for this check and again for the filter below, so
                    // the flattening is computed twice per call.
                    if (allSignersLists1().isNotEmpty()) {
                        // Entries with a delegatedSignerData are dropped, and so are entries with
                        // no actions. An entry stays only if none of its actions has type 4, 5 or
                        // 6.
                        allSignersLists1().filter { it.delegatedSignerData == null}.filter {
                            if (it.actions.isNotEmpty()) {
                                val actionsList = setOf(4, 5, 6)
                                !it.actions.any {
                                    it.type in actionsList
                                }
                            } else {
                                false
                            }
                        }.forEach {
                            // The time of the first type-3 action, or null if there is none, is
                            // stored as signUserViewedStatus.
                            val lastSentTime = it.actions.find { it.type == 3 }?.time
                            reminderList.add(UserDetails(
                                    it.displayName,
                                    it.id,
                                    it.emailId,
                                    it.zuid,
                                    signUserViewedStatus = lastSentTime
                            ))
                        }
                    }
            }
        return reminderList
    }

    /**
     * Produces one GroupedSignersResponse per activity whose status is not 36, newest cycle first.
     * Each response holds that cycle's signers grouped by ascending order. Empty signActivities
     * gives an empty list.
     */
    fun parseSignerToGroup(): List<GroupedSignersResponse> =
            if (signActivities.isNotEmpty()) {
                signActivities.sortedByDescending { activityData -> activityData.cycleNumber }
                        .filter { it.status != 36 }.map { activityPageSignData ->
                            val signers = allSignersLists(activityPageSignData)
                            // toSortedMap orders the groups by ascending order value. For example,
                            // orders 3, 1, 3 become groups 1 and 3.
                            val signersByOrder = signers
                                    .groupBy { it.order }
                                    .toSortedMap()
                            // True when every signer in the cycle shares one order. It is passed
                            // into the response and decides below whether infoString is kept.
                            val hasSingleGroup = signersByOrder.keys.size == 1
                            signersByOrder.entries.firstOrNull { entry ->
                                entry.value.any { it.actions.isNotEmpty() && it.actions.none { it.type == 4 || it.type == 5 } }
                            }?.key
                            val groupedSignsList: List<GroupedSigners> = signersByOrder
                                    .map { (order: Int, signersList: List<AllSignersList>) ->
                                        val signerDataList = signersList.map {
                                            SignerData(
                                                    zuid = it.zuid,
                                                    userName = it.displayName,
                                                    userEmailId = it.emailId,
                                                    hasDelegateUser = it.delegatedSignerData !=null,
                                                    userDelegatedName = it.delegatedSignerData?.displayName,
                                                    userAction = it.actions.map {
                                                        SignActionData(
                                                                it.type,
                                                                it.time,
                                                                it.message
                                                        )
                                                    },
                                                    isDelegateUser = it.isDelegateUser
                                            )
                                        }
                                        val status = activityPageSignData.status
                                        val signServiceStatus = activityPageSignData.signServiceStatus

                                        // Counts entries without a delegate that have no action 4
                                        // or 5. Example: three such entries, one holding action 4,
                                        // gives 2.
                                        val signedUserCount = signerDataList.count { data ->
                                            data.hasDelegateUser.not() &&
                                                    data.userAction?.any { userAction -> userAction?.actionDone == 4 || userAction?.actionDone == 5 } != true
                                        }
                                        // Delegate entries take part in neither count; only
                                        // entries without a delegate are counted.
                                        val placeholderUserCount = signerDataList.count { data -> !data.hasDelegateUser }
                                        // Branches are checked in order, so a group where any
                                        // signer has no actions gets null even if another signer
                                        // has action 5.
                                        val actionText = when {
                                            signersList.any { it.actions.isEmpty() } -> null
                                            signersList.any { it.actions.any { it.type == 5 } } -> AppResources.getString(2131952113)
                                            // The text is the resource string plus
                                            // "signedUserCount/placeholderUserCount", for example
                                            // "… 2/3". Status 33 and 10 suppress it.
                                            signersList.any { it.actions.none { it.type == 4 } } -> {
                                                if (status == 33) null
                                                else if (status == 10) null
                                                else "${AppResources.getString(2131951737)} $signedUserCount/$placeholderUserCount"
                                            }
                                            else -> AppResources.getString(2131953284)
                                        }
                                        // Status-specific info text for the group. For status 33
                                        // the choice depends on signServiceStatus instead of
                                        // actionText.
                                        val infoString = when (status) {
                                            10 -> AppResources.getString(2131952981)
                                            33 -> when (signServiceStatus) {
                                                51 -> AppResources.getString(2131953254)
                                                100, 56 -> AppResources.getString(2131953253)
                                                54, 55, 57 -> null
                                                else -> AppResources.getString(2131951881)
                                            }
                                            // String.equals on a nullable receiver returns false
                                            // for null, so a null actionText also takes the second
                                            // branch. Only the final actionText string gives null
                                            // here.
                                            34 -> {
                                                if (actionText.equals(AppResources.getString(2131952113))) AppResources.getString(2131951878)
                                                else if (!actionText.equals(AppResources.getString(2131953284))) AppResources.getString(2131951878)
                                                else null
                                            }
                                            else -> {
                                                // For order 3 with no actions in the group and a
                                                // null actionText, the formatted string gets 2.
                                                // Order 1 gives null because order - 1 is 0.
                                                if (signersList.any { it.actions.isNotEmpty() }) null
                                                else if (actionText == null && order - 1 != 0 && order - 1 >= 0)
                                                    AppResources.getFormattedString(2131953498, order - 1)
                                                else null
                                            }
                                        }
                                        // infoString is dropped whenever actionText is set, unless
                                        // the cycle has only one group.
                                        GroupedSigners(
                                                order,
                                                signerDataList,
                                                actionText,
                                                infoString.takeIf { actionText == null || hasSingleGroup }
                                        )
                                    }
                            // Each response carries the cycle's number, its downloadURL, the
                            // single-group flag and the ordered groups.
                            GroupedSignersResponse(
                                    activityPageSignData.cycleNumber,
                                    activityPageSignData.downloadURL,
                                    hasSingleGroup,
                                    groupedSignsList
                            )
                        }
            } else emptyList()

    /**
     * Looks only at the first activity as received, not the highest cycleNumber, and returns false
     * for an empty list.
     */
    fun shouldShowReminderIcon(): Boolean {
       return signActivities.isNotEmpty() && signActivities[0].status == 12
    }
}
