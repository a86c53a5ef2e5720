/*
 * Turns one approval response into the contract screen's state by writing flags and texts into the
 * shared view model. The single suspend call, update, first gets the signed-in user's id. It then
 * walks only the first approval cycle's workflow, choosing branches by workflow type and status,
 * user group status, user match, highest approval action type and delegations. Along the way it
 * sets the loading, refreshing, owner action, info, bottom bar, negotiate and renew flags, plus
 * the approval, status and info texts. Writes happen in walk order, so a later group, user or
 * delegation can overwrite what an earlier one set, and a closing system status check hides the
 * action widgets last. Without cycles, or outside the approval pending stage, the view model's
 * updateActionButtons runs instead.
 */
package app.contract.viewmodel

import app.R
import app.resources.AppResources.getString
import com.zoho.contract.model.approvalcycledata.ApprovalAction
import com.zoho.contract.model.approvalcycledata.ApprovalResponse
import contract.status.ContractStatuses.hasContractOwnerRole
import contract.status.ContractStatuses.isApprovalPending
import contract.status.ContractStatuses.isApprovalRecalled
import contract.status.ContractStatuses.isApprovalRejected
import contract.status.ContractStatuses.isApproved
import contract.status.ContractStatuses.isExpired

/**
 * Pairs one approval response with the view model whose flags and texts it sets. The response is
 * only read and never written, and all of the work happens in update.
 */
class ApprovalStateUpdater(
    private val viewModel: ContractViewModel2,
    private val approvalResponse: ApprovalResponse
) {

    /**
     * Gets the current user's id from a session refresh, then applies the response in one pass and
     * returns nothing. The refresh sits outside the try, so a failure there reaches the caller.
     * Anything thrown later is swallowed and leaves every value already set in place. For example,
     * the pending state written in case1 a stays on screen when that user's approval action list
     * then turns out to be null.
     */
    suspend fun update() {

        // Every user and delegate below is matched by comparing the text form of their zuid with
        // this value, so the refresh has to finish before the walk starts.
        val zuid = viewModel.iamManager
            .refreshSession()
            ?.zUid

        // The try covers the whole walk. A `!!` on a null action or delegation list, or reading
        // the first element of an empty sorted list, ends the update early with nothing reported.
        // The closing system status check is then skipped as well.
        try {
            // Only cycles[0] is ever read. With no cycles, or when stageApiName is not approval
            // pending, none of the flags below are written here. The approval pending check also
            // gates the system status override at the end of this branch.
            if (
                approvalResponse.cycles.isNotEmpty() &&
                isApprovalPending(viewModel.stageApiName)
            ) {

                // =====================================================
                // case - 1 : type == 1
                // =====================================================
                if (approvalResponse.cycles[0].contractworkflow.type == 1) {

                    // ===================
                    // contract status == 2
                    // ===================
                    if (approvalResponse.cycles[0].contractworkflow.status == 2) {

                        // In a type 1 workflow with status 2, every user group is visited by index
                        // in list order, and each group's status picks one branch. The values left
                        // at the end therefore come from the last group whose branch wrote them.
                        // Example: a status 12 group that turns the reminder info on, followed by
                        // a status 37 group, ends with info hidden.
                        for (j in approvalResponse.cycles[0].contractworkflow.userGroups.indices) {

                            // A status 12 group compares each of its users with the current user.
                            // A user who does not match still runs the c/d branch below, so the
                            // order of users in the group decides the result.
                            if (approvalResponse.cycles[0].contractworkflow.userGroups[j].status == 12) {

                                // Users are visited in order until one matches. Example with users
                                // A and B, current user B and an owner on an unexpired stage: A
                                // takes the non-matching branch and sets the awaiting text. B then
                                // matches, cases a and b run over that, and the break ends the
                                // loop. If the current user is A, B is never reached.
                                for (l in approvalResponse.cycles[0].contractworkflow.userGroups[j].users.indices) {

                                    // The user's zuid is converted to text before it is compared
                                    // with the session id, so ids that only differ in type still
                                    // match.
                                    if (
                                        approvalResponse
                                            .cycles[0]
                                            .contractworkflow
                                            .userGroups[j]
                                            .users[l]
                                            .zuid
                                            ?.toString()
                                            .equals(zuid)
                                    ) {

                                        // ---------------- case1 a ----------------
                                        if (viewModel.systemStatusCode != 10) {

                                            // This owner branch runs only when systemStatusCode is
                                            // not 10. It shows the user's own pending state first,
                                            // and the action loop below can replace that with the
                                            // awaiting text when a type 9 action is present.
                                            if (hasContractOwnerRole(viewModel.userRoles)) {

                                                // Loading, refreshing and owner action all turn on
                                                // together with the pending approval text. Every
                                                // branch in this method that sets the awaiting text
                                                // also turns loading and owner action off again.
                                                viewModel.loadingVisible.setValue(true)
                                                viewModel.refreshingVisible.setValue(true)
                                                viewModel.ownerActionVisible.setValue(true)

                                                viewModel.approvalText.setValue(
                                                    getString(R.string.your_approval_is_pending)

                                                )

                                                if (hasContractOwnerRole(viewModel.userRoles))
                                                    viewModel.infoVisible.setValue(true)

                                                // The reminder title and subtitle stay set even when
                                                // a later branch turns infoVisible off. Only
                                                // visibility changes, and no code here clears these
                                                // texts.
                                                viewModel.infoText.setValue(
                                                    getString(R.string.reminder_approval_request_on_behalf_reviewer)
                                                )

                                                viewModel.infoSubtitle.setValue(
                                                    getString(R.string.reminder_approver_action_be_notified)
                                                )

                                                // A fresh list for this matched user holds only the
                                                // user's own actions, so actions from other users or
                                                // from delegations never mix in.
                                                val workFlowApprovers =
                                                    mutableListOf<ApprovalAction>()
                                                workFlowApprovers.clear()

                                                // approvalActions must not be null here. A null list
                                                // throws at the `!!`, the catch ends the update, and
                                                // the pending state written just above remains.
                                                for (i in approvalResponse
                                                    .cycles[0]
                                                    .contractworkflow
                                                    .userGroups[j]
                                                    .users[l]
                                                    .approvalActions!!.indices
                                                ) {

                                                    approvalResponse
                                                        .cycles[0]
                                                        .contractworkflow
                                                        .userGroups[j]
                                                        .users[l]
                                                        .approvalActions?.get(i)?.let {
                                                            workFlowApprovers.add(it)
                                                        }

                                                    // The sort and the type check run inside the
                                                    // collecting loop, once per added action.
                                                    // sortedByActions[0] is therefore the highest type
                                                    // among the actions added so far. Example: types 1,
                                                    // 9, 2 give tops of 1, 9, 9, so the type 9 branch
                                                    // runs on the second and third passes. The result
                                                    // matches a single check over the full list. If
                                                    // nothing has been added yet, [0] throws and the
                                                    // catch ends the update.
                                                    val sortedByActions =
                                                        workFlowApprovers.sortedByDescending {
                                                            it.type
                                                        }

                                                    // Only type 9 changes anything. Any other highest
                                                    // type keeps the pending state set above.
                                                    when (sortedByActions[0].type) {

                                                        // A type 9 action among this owner's own actions
                                                        // replaces the pending state with the awaiting text.
                                                        // Refresh stays on, while loading, owner action and
                                                        // info turn off.
                                                        9 -> {
                                                            viewModel.infoVisible.setValue(false)
                                                            viewModel.loadingVisible.setValue(false)
                                                            viewModel.refreshingVisible.setValue(true)
                                                            viewModel.ownerActionVisible.setValue(false)

                                                            viewModel.approvalText.setValue(
                                                                getString(
                                                                    R.string.awaiting_approval_exception

                                                                )
                                                            )
                                                        }
                                                    }
                                                }
                                            } else {

                                                // Non-owners never get the reminder info. The loop
                                                // below hides the rest only when a type 9 action is
                                                // present, and otherwise leaves the other flags as
                                                // they were.
                                                viewModel.infoVisible.setValue(false)

                                                val workFlowApprovers =
                                                    mutableListOf<ApprovalAction>()
                                                workFlowApprovers.clear()

                                                // Uses the same per-action sort as the owner branch.
                                                // A null list throws at the same `!!`, and the
                                                // highest type is taken cumulatively in the same
                                                // way.
                                                for (i in approvalResponse
                                                    .cycles[0]
                                                    .contractworkflow
                                                    .userGroups[j]
                                                    .users[l]
                                                    .approvalActions!!.indices
                                                ) {

                                                    approvalResponse
                                                        .cycles[0]
                                                        .contractworkflow
                                                        .userGroups[j]
                                                        .users[l]
                                                        .approvalActions?.get(i)?.let {
                                                            workFlowApprovers.add(it)
                                                        }

                                                    val sortedByActions =
                                                        workFlowApprovers.sortedByDescending {
                                                            it.type
                                                        }

                                                    // With a type 9 action, info, loading, refreshing
                                                    // and owner action all go false. Unlike the owner
                                                    // case, no approval text is set.
                                                    if (sortedByActions[0].type == 9) {

                                                        viewModel.infoVisible.setValue(false)
                                                        viewModel.loadingVisible.setValue(false)
                                                        viewModel.refreshingVisible.setValue(false)
                                                        viewModel.ownerActionVisible.setValue(false)

                                                    }
                                                }
                                            }
                                        }

                                        // ---------------- case1 b ----------------
                                        if (approvalResponse
                                                .cycles[0]
                                                .contractworkflow
                                                .userGroups[j]
                                                .users[l]
                                                .delegation != null
                                        ) {

                                            // Runs for every matching user after case1 a,
                                            // regardless of systemStatusCode, which only gates
                                            // case1 a. Each delegation is judged on its own and in
                                            // order, so the last delegation whose highest type
                                            // hits a branch decides the final values.
                                            for (m in approvalResponse
                                                .cycles[0]
                                                .contractworkflow
                                                .userGroups[j]
                                                .users[l]
                                                .delegation!!.indices
                                            ) {

                                                // A new list per delegation keeps each delegation's
                                                // actions apart from the user's own actions and from
                                                // other delegations.
                                                val workFlowApproversNew =
                                                    mutableListOf<ApprovalAction>()
                                                workFlowApproversNew.clear()

                                                // A null delegation entry or a null approvalActions
                                                // list makes the chain null and throws at the `!!`.
                                                // The catch then ends the update.
                                                for (i in approvalResponse
                                                    .cycles[0]
                                                    .contractworkflow
                                                    .userGroups[j]
                                                    .users[l]
                                                    .delegation?.get(m)
                                                    ?.approvalActions!!.indices
                                                ) {

                                                    approvalResponse
                                                        .cycles[0]
                                                        .contractworkflow
                                                        .userGroups[j]
                                                        .users[l]
                                                        .delegation?.get(m)
                                                        ?.approvalActions?.get(i)?.let {
                                                            workFlowApproversNew.add(it)
                                                        }
                                                }

                                                    // Unlike case1 a, the sort runs once, after the
                                                    // delegation's whole list has been collected.
                                                    // firstOrNull makes an empty action list match no
                                                    // branch instead of throwing.
                                                    val sortedByActions =
                                                        workFlowApproversNew.sortedByDescending {
                                                            it.type
                                                        }

                                                    // The highest type decides. Types 1 or 2, 3
                                                    // and 9 all give the awaiting text with refresh
                                                    // shown, and type 4 gives the declined status with
                                                    // the bottom bar. Every branch needs
                                                    // systemStatusCode other than 10 and the owner role,
                                                    // so non-owners get nothing from delegations.
                                                    when (sortedByActions.firstOrNull()?.type) {

                                                        // A type 1 or 2 delegation replaces any pending
                                                        // state that case1 a wrote for this owner with the
                                                        // awaiting state.
                                                        1,2 -> {
                                                            if (viewModel.systemStatusCode != 10 &&
                                                                hasContractOwnerRole(viewModel.userRoles)
                                                            ) {

                                                                viewModel.loadingVisible.setValue(false)
                                                                viewModel.refreshingVisible.setValue(true)
                                                                viewModel.ownerActionVisible.setValue(false)
                                                                viewModel.approvalText.setValue(getString(R.string.awaiting_approval_exception))
                                                                viewModel.infoVisible.setValue(false)

                                                            }
                                                        }

                                                        3 -> {
                                                            if (viewModel.systemStatusCode != 10 &&
                                                                hasContractOwnerRole(viewModel.userRoles)
                                                            ) {

                                                                viewModel.loadingVisible.setValue(false)
                                                                viewModel.refreshingVisible.setValue(true)
                                                                viewModel.ownerActionVisible.setValue(false)

                                                                viewModel.approvalText.setValue(
                                                                    getString(R.string.awaiting_approval_exception)
                                                                )

                                                                viewModel.infoVisible.setValue(false)
                                                            }
                                                        }

                                                        9 -> {
                                                            if (viewModel.systemStatusCode != 10 &&
                                                                hasContractOwnerRole(viewModel.userRoles)
                                                            ) {

                                                                viewModel.ownerActionVisible.setValue(false)
                                                                viewModel.loadingVisible.setValue(false)
                                                                viewModel.refreshingVisible.setValue(true)

                                                                viewModel.infoVisible.setValue(false)

                                                                viewModel.approvalText.setValue(
                                                                    getString(R.string.awaiting_approval_exception)
                                                                )
                                                            }
                                                        }

                                                        // Type 4 outranks 1 to 3 in the sort but not 9, so
                                                        // with a type 9 action anywhere in the list only the
                                                        // type 9 branch runs.
                                                        4 -> {
                                                            // The declined message goes into statusText, not
                                                            // approvalText, so approvalText keeps whatever an
                                                            // earlier branch wrote. Negotiate and renew are
                                                            // cleared as well.
                                                            if (viewModel.systemStatusCode != 10 &&
                                                                hasContractOwnerRole(viewModel.userRoles)
                                                            ) {

                                                                viewModel.loadingVisible.setValue(false)
                                                                viewModel.refreshingVisible.setValue(false)
                                                                viewModel.ownerActionVisible.setValue(false)
                                                                viewModel.negotiateFlag.setValue(false)
                                                                viewModel.renewVisible.setValue(false)
                                                                viewModel.bottomBarVisible.setValue(true)
                                                                viewModel.infoVisible.setValue(false)

                                                                viewModel.statusText.setValue(
                                                                    getString(R.string.approval_declied)
                                                                )
                                                            }
                                                        }
                                                    }
                                            }
                                        }
                                        // Leaves the user loop once the first matching user has
                                        // run cases a and b. Later users in this group, including
                                        // a repeated entry with the same zuid, are never visited.
                                        // The group loop then continues with the next group.
                                        break
                                    }

                                    // ---------------- case1 c / d ----------------
                                    else {

                                        // A user who does not match the session id still changes
                                        // the screen for owners on a stage that is not expired.
                                        // This runs for each non-matching user ahead of the match.
                                        // When the current user is not in the group at all, it
                                        // runs for every user in the group.
                                        if (
                                            hasContractOwnerRole(viewModel.userRoles) &&
                                            !isExpired(viewModel.stageApiName)
                                        ) {

                                            // The default for an owner who is not this user is the
                                            // awaiting text, with refresh on and owner action,
                                            // info and loading off. The delegation check below can
                                            // restore the pending state when the current user is
                                            // this user's delegate.
                                            if (isApprovalPending(viewModel.stageApiName)) {

                                                viewModel.refreshingVisible.setValue(true)
                                                viewModel.approvalText.setValue(
                                                    getString(R.string.awaiting_approval_exception)
                                                )

                                                viewModel.ownerActionVisible.setValue(false)
                                                viewModel.infoVisible.setValue(false)
                                                viewModel.loadingVisible.setValue(false)

                                                if (approvalResponse
                                                        .cycles[0]
                                                        .contractworkflow
                                                        .userGroups[j]
                                                        .users[l]
                                                        .delegation != null
                                                ) {

                                                    // Each delegation of this user is checked in order,
                                                    // and more than one can target the current user.
                                                    // Each match is tested against its own actions, so a
                                                    // later match can turn the pending state on after an
                                                    // earlier one left the awaiting defaults.
                                                    for (k in approvalResponse
                                                        .cycles[0]
                                                        .contractworkflow
                                                        .userGroups[j]
                                                        .users[l]
                                                        .delegation!!.indices
                                                    ) {

                                                        // The delegate's target zuid is compared as text
                                                        // with the session id. A missing delegation or
                                                        // target is converted with toString instead of being
                                                        // skipped.
                                                        if (zuid == approvalResponse
                                                                .cycles[0]
                                                                .contractworkflow
                                                                .userGroups[j]
                                                                .users[l]
                                                                .delegation?.get(k)?.to?.zuid.toString()
                                                        ) {
                                                            // data holds only the types of this delegation's
                                                            // actions, duplicates included. The code below tests
                                                            // only whether a type is present.
                                                            val data = buildList {
                                                                // Here l is each approval action, and it hides the
                                                                // user index only inside the loop body. The users[l]
                                                                // in the range expression is still evaluated with
                                                                // the outer user index. A null action list throws at
                                                                // the `!!`.
                                                                for (l in approvalResponse
                                                                    .cycles[0]
                                                                    .contractworkflow
                                                                    .userGroups[j]
                                                                    .users[l]
                                                                    .delegation?.get(k)?.approvalActions!!) {
                                                                    add(l.type)
                                                                }
                                                            }
                                                            // delegated actions of type 3, 4 or 9 leave the state unchanged
                                                            if (!data.contains(3) && !data.contains(4) && !data.contains(9)) {
                                                                // Example: a delegation with action types 1 and 2
                                                                // brings back the pending state with owner actions
                                                                // and reminder info, overriding the awaiting
                                                                // defaults above. Types 1 and 3 leave the awaiting
                                                                // defaults in place.
                                                                if (hasContractOwnerRole(viewModel.userRoles)) {

                                                                    viewModel.loadingVisible.setValue(true)
                                                                    viewModel.refreshingVisible.setValue(true)
                                                                    viewModel.ownerActionVisible.setValue(true)
                                                                    viewModel.approvalText.setValue(getString(R.string.your_approval_is_pending))

                                                                    if (hasContractOwnerRole(viewModel.userRoles)) {
                                                                        viewModel.infoVisible.setValue(true)
                                                                    }

                                                                    viewModel.infoText.setValue(
                                                                        getString(R.string.reminder_approval_request_on_behalf_reviewer)
                                                                    )
                                                                    viewModel.infoSubtitle.setValue(
                                                                        getString(R.string.reminder_approver_action_be_notified)
                                                                    )
                                                                }
                                                            }
                                                        }
                                                    }
                                                }

                                            } else if (isApprovalRecalled(viewModel.stageApiName)) {

                                                // For a recalled stage, refresh turns off and the
                                                // recall message goes to statusText with the bottom
                                                // bar on, rather than to approvalText.
                                                viewModel.refreshingVisible.setValue(false)
                                                viewModel.bottomBarVisible.setValue(true)
                                                viewModel.statusText.setValue(
                                                    getString(R.string.request_recalled)
                                                )
                                                viewModel.infoVisible.setValue(false)
                                                viewModel.ownerActionVisible.setValue(false)

                                            } else if (isApprovalRejected(viewModel.stageApiName)) {

                                                // For a rejected stage, the declined message is
                                                // written to approvalText with refresh left on, and
                                                // negotiate and renew are cleared. The bottom bar is
                                                // not touched here.
                                                viewModel.refreshingVisible.setValue(true)
                                                viewModel.approvalText.setValue(
                                                    getString(R.string.approval_declied)
                                                )
                                                viewModel.ownerActionVisible.setValue(false)
                                                viewModel.negotiateFlag.setValue(false)
                                                viewModel.renewVisible.setValue(false)
                                                viewModel.infoVisible.setValue(false)
                                                viewModel.ownerActionVisible.setValue(false)

                                            } else if (isApproved(viewModel.stageApiName)) {

                                                // For an approved stage, only refresh, owner action
                                                // and info are switched off, and no text is set.
                                                viewModel.refreshingVisible.setValue(false)
                                                viewModel.ownerActionVisible.setValue(false)
                                                viewModel.infoVisible.setValue(false)
                                            }
                                        }
                                    }
                                }
                            }

                            // userGroups status == 36
                            else if (approvalResponse.cycles[0].contractworkflow.userGroups[j].status == 36) {

                                // In a status 36 group, every user whose zuid matches gives the
                                // awaiting state, provided the current user is an owner and the
                                // stage is not expired. forEach has no break, so a repeated match
                                // only writes the same values again.
                                approvalResponse
                                    .cycles[0]
                                    .contractworkflow
                                    .userGroups[j]
                                    .users
                                    .indices
                                    .forEach { k ->

                                        if (
                                            approvalResponse
                                                .cycles[0]
                                                .contractworkflow
                                                .userGroups[j]
                                                .users[k]
                                                .zuid
                                                ?.toString()
                                                .equals(zuid)
                                        ) {

                                            if (
                                                hasContractOwnerRole(viewModel.userRoles) &&
                                                !isExpired(viewModel.stageApiName)
                                            ) {

                                                viewModel.loadingVisible.setValue(false)
                                                viewModel.refreshingVisible.setValue(true)
                                                viewModel.ownerActionVisible.setValue(false)
                                                viewModel.approvalText.setValue(
                                                    getString(R.string.awaiting_approval_exception)
                                                )
                                                viewModel.infoVisible.setValue(false)
                                            }
                                        }
                                    }
                            }

                            // userGroups status == 32
                            else if (approvalResponse.cycles[0].contractworkflow.userGroups[j].status == 32) {

                                // A status 32 group applies only when systemStatusCode is not 10.
                                // A matching owner gets the awaiting state, and a matching
                                // non-owner gets loading, refresh, owner action and info all off.
                                // Non-matching users change nothing.
                                approvalResponse
                                    .cycles[0]
                                    .contractworkflow
                                    .userGroups[j]
                                    .users
                                    .indices
                                    .forEach { k ->

                                        if (
                                            approvalResponse
                                                .cycles[0]
                                                .contractworkflow
                                                .userGroups[j]
                                                .users[k]
                                                .zuid
                                                ?.toString()
                                                .equals(zuid)
                                        ) {

                                            if (viewModel.systemStatusCode != 10) {

                                                if (hasContractOwnerRole(viewModel.userRoles)) {

                                                    viewModel.loadingVisible.setValue(false)
                                                    viewModel.refreshingVisible.setValue(true)
                                                    viewModel.ownerActionVisible.setValue(false)
                                                    viewModel.approvalText.setValue(
                                                        getString(R.string.awaiting_approval_exception)
                                                    )
                                                    viewModel.infoVisible.setValue(false)

                                                } else {

                                                    viewModel.loadingVisible.setValue(false)
                                                    viewModel.refreshingVisible.setValue(false)
                                                    viewModel.ownerActionVisible.setValue(false)
                                                    viewModel.infoVisible.setValue(false)
                                                }
                                            }
                                        }
                                    }
                            }

                            // userGroups status == 33
                            else if (approvalResponse.cycles[0].contractworkflow.userGroups[j].status == 33) {

                                // In a status 33 group, a matching owner on a stage that is not
                                // expired gets the recall message in statusText and four flags
                                // turned off. bottomBarVisible is not written here, unlike in the
                                // workflow status 33 branch further down.
                                approvalResponse
                                    .cycles[0]
                                    .contractworkflow
                                    .userGroups[j]
                                    .users
                                    .indices
                                    .forEach { k ->

                                        if (
                                            approvalResponse
                                                .cycles[0]
                                                .contractworkflow
                                                .userGroups[j]
                                                .users[k]
                                                .zuid
                                                ?.toString()
                                                .equals(zuid)
                                        ) {

                                            if (
                                                hasContractOwnerRole(viewModel.userRoles) &&
                                                !isExpired(viewModel.stageApiName)
                                            ) {

                                                viewModel.statusText.setValue(
                                                    getString(R.string.request_recalled)
                                                )
                                                viewModel.refreshingVisible.setValue(false)
                                                viewModel.loadingVisible.setValue(false)
                                                viewModel.infoVisible.setValue(false)
                                                viewModel.ownerActionVisible.setValue(false)
                                            }
                                        }
                                    }
                            }

                            // userGroups status == 35
                            else if (approvalResponse.cycles[0].contractworkflow.userGroups[j].status == 35) {

                                // A status 35 group follows the status 32 pattern, but owners get
                                // the declined message in approvalText with refresh on and
                                // negotiate and renew cleared. Non-owners get the same all-off
                                // flags as in status 32.
                                approvalResponse
                                    .cycles[0]
                                    .contractworkflow
                                    .userGroups[j]
                                    .users
                                    .indices
                                    .forEach { k ->

                                        if (
                                            approvalResponse
                                                .cycles[0]
                                                .contractworkflow
                                                .userGroups[j]
                                                .users[k]
                                                .zuid
                                                ?.toString()
                                                .equals(zuid)
                                        ) {

                                            if (viewModel.systemStatusCode != 10) {

                                                if (hasContractOwnerRole(viewModel.userRoles)) {

                                                    viewModel.loadingVisible.setValue(false)
                                                    viewModel.refreshingVisible.setValue(true)
                                                    viewModel.ownerActionVisible.setValue(false)
                                                    viewModel.approvalText.setValue(
                                                        getString(R.string.approval_declied)
                                                    )

                                                    viewModel.ownerActionVisible.setValue(false)
                                                    viewModel.negotiateFlag.setValue(false)
                                                    viewModel.renewVisible.setValue(false)
                                                    viewModel.infoVisible.setValue(false)

                                                } else {

                                                    viewModel.loadingVisible.setValue(false)
                                                    viewModel.refreshingVisible.setValue(false)
                                                    viewModel.ownerActionVisible.setValue(false)
                                                    viewModel.infoVisible.setValue(false)
                                                }
                                            }
                                        }
                                    }
                            }
                            else if(approvalResponse.cycles[0].contractworkflow.userGroups[j].status == 37) {
                                // A status 37 group hides info without checking any user, role or
                                // stage. This also hides reminder info turned on by an earlier
                                // group in this loop.
                                viewModel.infoVisible.setValue(false)
                            }
                        }
                    }

                    // contract status == 32
                    else if (approvalResponse.cycles[0].contractworkflow.status == 32) {

                        // Workflow status 32 hides loading, refresh, bottom bar and info for
                        // everyone. It checks no user, role or stage and sets no text.
                        viewModel.loadingVisible.setValue(false)
                        viewModel.refreshingVisible.setValue(false)
                        viewModel.bottomBarVisible.setValue(false)
                        viewModel.infoVisible.setValue(false)
                    }

                    // contract status == 35
                    else if (approvalResponse.cycles[0].contractworkflow.status == 35) {

                        // In workflow status 35, an owner on a stage that is not expired gets the
                        // declined message in statusText with the bottom bar on. Negotiate, renew,
                        // owner action, loading, refresh and info all turn off.
                        if (
                            hasContractOwnerRole(viewModel.userRoles) &&
                            !isExpired(viewModel.stageApiName)
                        ) {

                            viewModel.loadingVisible.setValue(false)
                            viewModel.refreshingVisible.setValue(false)
                            viewModel.bottomBarVisible.setValue(true)
                            viewModel.infoVisible.setValue(false)
                            viewModel.negotiateFlag.setValue(false)
                            viewModel.renewVisible.setValue(false)
                            viewModel.ownerActionVisible.setValue(false)
                            viewModel.statusText.setValue(
                                getString(R.string.approval_declied)
                            )
                        }
                    }

                    // contract status == 33
                    else if (approvalResponse.cycles[0].contractworkflow.status == 33) {

                        // Workflow status 33 sets the same flags as status 35, apart from
                        // ownerActionVisible, which this branch does not write. The text shown is
                        // the recall message.
                        if (
                            hasContractOwnerRole(viewModel.userRoles) &&
                            !isExpired(viewModel.stageApiName)
                        ) {

                            viewModel.loadingVisible.setValue(false)
                            viewModel.refreshingVisible.setValue(false)
                            viewModel.bottomBarVisible.setValue(true)
                            viewModel.infoVisible.setValue(false)
                            viewModel.negotiateFlag.setValue(false)
                            viewModel.renewVisible.setValue(false)

                            viewModel.statusText.setValue(
                                getString(R.string.request_recalled)
                            )
                        }
                    }
                }

                // =====================================================
                // case - 2 : type == 2
                // =====================================================
                else if (approvalResponse.cycles[0].contractworkflow.type == 2) {

                    // A type 2 workflow is walked only in status 2. Groups are still visited in
                    // order, but each status 12 group is judged by its first user alone.
                    if (approvalResponse.cycles[0].contractworkflow.status == 2) {

                        for (j in approvalResponse.cycles[0].contractworkflow.userGroups.indices) {

                            // The size check guards the users[0] reads below. For type 2, groups
                            // in any status other than 12 are skipped entirely.
                            if (
                                approvalResponse.cycles[0].contractworkflow.userGroups[j].status == 12 &&
                                approvalResponse.cycles[0].contractworkflow.userGroups[j].users.size > 0
                            ) {

                                // Only users[0] is compared with the session id. If the current
                                // user appears later in the same group, they take the case2 d path
                                // as a non-matching owner.
                                if (
                                    approvalResponse
                                        .cycles[0]
                                        .contractworkflow
                                        .userGroups[j]
                                        .users[0]
                                        .zuid
                                        ?.toString()
                                        .equals(zuid)
                                ) {

                                    // ---------------- case2 a ----------------
                                    if (hasContractOwnerRole(viewModel.userRoles)) {

                                        // Here the sort runs once, after all of users[0]'s own
                                        // actions have been collected. A null list throws at the
                                        // `!!` and an empty list throws at [0]. The catch handles
                                        // both.
                                        val workFlowApprovers =
                                            mutableListOf<ApprovalAction>()
                                        workFlowApprovers.clear()

                                        for (i in approvalResponse
                                            .cycles[0]
                                            .contractworkflow
                                            .userGroups[j]
                                            .users[0]
                                            .approvalActions!!.indices
                                        ) {

                                            approvalResponse
                                                .cycles[0]
                                                .contractworkflow
                                                .userGroups[j]
                                                .users[0]
                                                .approvalActions?.get(i)?.let {
                                                    workFlowApprovers.add(it)
                                                }
                                        }

                                        // The highest action type picks the owner's state, and a
                                        // type outside 1, 2, 3, 4 and 9 leaves the flags
                                        // unchanged. Example: types 2 and 4 sort to 4, which gives
                                        // the awaiting text here rather than the declined state
                                        // used for delegations.
                                        when (
                                            workFlowApprovers
                                                .sortedByDescending { it.type }[0]
                                                .type
                                        ) {
                                            // When the highest type is 1 or 2, the owner gets the
                                            // pending state with owner actions and reminder info.
                                            // Every branch of this when needs systemStatusCode
                                            // other than 10.
                                            1,2 -> {

                                                if (viewModel.systemStatusCode != 10) {

                                                    viewModel.loadingVisible.setValue(true)
                                                    viewModel.refreshingVisible.setValue(true)
                                                    viewModel.ownerActionVisible.setValue(true)

                                                    viewModel.approvalText.setValue(
                                                        getString(R.string.your_approval_is_pending)
                                                    )

                                                    if (hasContractOwnerRole(viewModel.userRoles)) {

                                                        viewModel.infoVisible.setValue(true)

                                                        viewModel.infoText.setValue(
                                                            getString(
                                                                R.string.reminder_approval_request_on_behalf_reviewer
                                                            )
                                                        )

                                                        viewModel.infoSubtitle.setValue(
                                                            getString(R.string.reminder_approver_action_be_notified)

                                                        )
                                                    }
                                                }
                                            }

                                            // Type 3 and type 4 both give the same awaiting state
                                            // in this owner branch.
                                            3 -> {

                                                if (viewModel.systemStatusCode != 10) {

                                                    viewModel.loadingVisible.setValue(false)
                                                    viewModel.refreshingVisible.setValue(true)
                                                    viewModel.ownerActionVisible.setValue(false)
                                                    viewModel.infoVisible.setValue(false)

                                                    viewModel.approvalText.setValue(
                                                        getString(R.string.awaiting_approval_exception)
                                                    )
                                                }
                                            }

                                            4 -> {

                                                if (viewModel.systemStatusCode != 10) {

                                                    viewModel.loadingVisible.setValue(false)
                                                    viewModel.refreshingVisible.setValue(true)
                                                    viewModel.ownerActionVisible.setValue(false)

                                                    viewModel.approvalText.setValue(
                                                        getString(R.string.awaiting_approval_exception)
                                                    )

                                                    viewModel.infoVisible.setValue(false)
                                                }
                                            }

                                            // Type 9 hides everything, including the bottom bar,
                                            // and sets no text.
                                            9 -> {

                                                if (viewModel.systemStatusCode != 10) {

                                                    viewModel.loadingVisible.setValue(false)
                                                    viewModel.refreshingVisible.setValue(false)
                                                    viewModel.bottomBarVisible.setValue(false)
                                                    viewModel.ownerActionVisible.setValue(false)
                                                    viewModel.infoVisible.setValue(false)
                                                }
                                            }
                                        }
                                    }

                                    // ---------------- case2 b ----------------
                                    else {
                                        // A non-owner who is the first user gets the same
                                        // collection and sort. A null or empty action list throws
                                        // in the same places.
                                        val workFlowApprovers =
                                            mutableListOf<ApprovalAction>()
                                        workFlowApprovers.clear()

                                        for (i in approvalResponse
                                            .cycles[0]
                                            .contractworkflow
                                            .userGroups[j]
                                            .users[0]
                                            .approvalActions!!.indices
                                        ) {

                                            approvalResponse
                                                .cycles[0]
                                                .contractworkflow
                                                .userGroups[j]
                                                .users[0]
                                                .approvalActions?.get(i)?.let {
                                                    workFlowApprovers.add(it)
                                                }
                                        }

                                        val type = workFlowApprovers
                                            .sortedByDescending { it.type }[0]
                                            .type

                                        // Any highest type other than 1 or 2 hides loading,
                                        // refresh, bottom bar, owner action and info, as long as
                                        // systemStatusCode is not 10. Types 1 and 2 change nothing
                                        // for a non-owner. Example: types 1 and 3 sort to 3, so
                                        // everything is hidden.
                                        if (type != 1 && type != 2) {

                                            if (viewModel.systemStatusCode != 10) {

                                                viewModel.loadingVisible.setValue(false)
                                                viewModel.refreshingVisible.setValue(false)
                                                viewModel.bottomBarVisible.setValue(false)
                                                viewModel.ownerActionVisible.setValue(false)
                                                viewModel.infoVisible.setValue(false)
                                            }
                                        }
                                    }

                                    // ---------------- case2 c ----------------
                                    if (approvalResponse
                                            .cycles[0]
                                            .contractworkflow
                                            .userGroups[j]
                                            .users[0]
                                            .delegation != null
                                    ) {

                                        // Runs after case2 a or b for the matched first user,
                                        // whatever the role, though every branch below needs the
                                        // owner role and systemStatusCode other than 10.
                                        // Delegations are judged one at a time in order, and the
                                        // last one that hits a branch wins.
                                        for (m in approvalResponse
                                            .cycles[0]
                                            .contractworkflow
                                            .userGroups[j]
                                            .users[0]
                                            .delegation!!.indices
                                        ) {

                                            // A new list per delegation keeps each delegation's
                                            // actions apart from users[0]'s own actions and from
                                            // other delegations.
                                            val workFlowApprovers =
                                                mutableListOf<ApprovalAction>()
                                            workFlowApprovers.clear()

                                            // A null delegation entry or a null action list throws
                                            // at the `!!`, and the catch ends the update.
                                            for (i in approvalResponse
                                                .cycles[0]
                                                .contractworkflow
                                                .userGroups[j]
                                                .users[0]
                                                .delegation?.get(m)?.approvalActions!!.indices
                                            ) {

                                                approvalResponse
                                                    .cycles[0]
                                                    .contractworkflow
                                                    .userGroups[j]
                                                    .users[0]
                                                    .delegation?.get(m)?.approvalActions?.get(i)?.let {
                                                        workFlowApprovers.add(it)
                                                    }
                                            }

                                                // Picked once from the highest type in the whole
                                                // list, as in case1 b, and there is no branch for 9,
                                                // so a type 9 action anywhere matches nothing.
                                                when (
                                                    workFlowApprovers
                                                        .sortedByDescending { it.type }
                                                        .firstOrNull()?.type
                                                ) {
                                                    1,2 -> {

                                                        if (viewModel.systemStatusCode != 10 &&
                                                            hasContractOwnerRole(viewModel.userRoles)
                                                        ) {

                                                            viewModel.loadingVisible.setValue(false)
                                                            viewModel.refreshingVisible.setValue(true)
                                                            viewModel.ownerActionVisible.setValue(false)

                                                            viewModel.approvalText.setValue(
                                                                getString(R.string.awaiting_approval_exception)
                                                            )

                                                            viewModel.infoVisible.setValue(false)
                                                        }
                                                    }

                                                    3 -> {

                                                        if (viewModel.systemStatusCode != 10 &&
                                                            hasContractOwnerRole(viewModel.userRoles)
                                                        ) {

                                                            viewModel.loadingVisible.setValue(false)
                                                            viewModel.refreshingVisible.setValue(true)
                                                            viewModel.ownerActionVisible.setValue(false)

                                                            viewModel.approvalText.setValue(
                                                                getString(R.string.awaiting_approval_exception)
                                                            )

                                                            viewModel.infoVisible.setValue(false)
                                                        }
                                                    }

                                                    // A type 4 delegation gives the declined message in
                                                    // statusText with the bottom bar on, as in case1 b.
                                                    4 -> {

                                                        if (viewModel.systemStatusCode != 10 &&
                                                            hasContractOwnerRole(viewModel.userRoles)
                                                        ) {

                                                            viewModel.loadingVisible.setValue(false)
                                                            viewModel.refreshingVisible.setValue(false)
                                                            viewModel.ownerActionVisible.setValue(false)
                                                            viewModel.negotiateFlag.setValue(false)
                                                            viewModel.renewVisible.setValue(false)
                                                            viewModel.bottomBarVisible.setValue(true)

                                                            viewModel.statusText.setValue(
                                                                getString(R.string.approval_declied)
                                                            )
                                                            viewModel.infoVisible.setValue(false)
                                                        }
                                                    }
                                                }
                                        }
                                    }
                                }

                                // ---------------- case2 d ----------------
                                else if (
                                    hasContractOwnerRole(viewModel.userRoles) &&
                                    !isExpired(viewModel.stageApiName) &&
                                    isApprovalPending(viewModel.stageApiName)
                                ) {

                                    // In case2 d, an owner on an unexpired, pending stage who is
                                    // not the first user gets the awaiting defaults. The
                                    // delegation check below can turn these back into the pending
                                    // state.
                                    viewModel.refreshingVisible.setValue(true)

                                    viewModel.approvalText.setValue(
                                        getString(R.string.awaiting_approval_exception)
                                    )

                                    viewModel.ownerActionVisible.setValue(false)
                                    viewModel.infoVisible.setValue(false)
                                    viewModel.loadingVisible.setValue(false)

                                    if (approvalResponse
                                            .cycles[0]
                                            .contractworkflow
                                            .userGroups[j]
                                            .users[0]
                                            .delegation != null
                                    ) {

                                        // The delegations of users[0] are scanned in order for any
                                        // that target the current user, matched by the text form
                                        // of the target's zuid. Each match is tested on its own
                                        // actions.
                                        for (k in approvalResponse
                                            .cycles[0]
                                            .contractworkflow
                                            .userGroups[j]
                                            .users[0]
                                            .delegation!!.indices
                                        ) {
                                            if (zuid == approvalResponse
                                                    .cycles[0]
                                                    .contractworkflow
                                                    .userGroups[j]
                                                    .users[0]
                                                    .delegation?.get(k)?.to?.zuid.toString()
                                            ) {
                                                val data = buildList {
                                                    // Here l is each approval action of the matched
                                                    // delegation, and a null list throws at the `!!`.
                                                    for (l in approvalResponse
                                                        .cycles[0]
                                                        .contractworkflow
                                                        .userGroups[j]
                                                        .users[0]
                                                        .delegation?.get(k)?.approvalActions!!) {
                                                        add(l.type)
                                                    }
                                                }
                                                // delegated actions of type 3, 4 or 9 leave the state unchanged
                                                if (!data.contains(3) && !data.contains(4) && !data.contains(9)) {
                                                    // Example: a delegation holding types 1 and 2 brings
                                                    // back the pending state with owner actions and
                                                    // reminder info. One holding types 2 and 4 leaves
                                                    // the awaiting defaults from case2 d.
                                                    if (hasContractOwnerRole(viewModel.userRoles)) {

                                                        viewModel.loadingVisible.setValue(true)
                                                        viewModel.refreshingVisible.setValue(true)
                                                        viewModel.ownerActionVisible.setValue(true)
                                                        viewModel.approvalText.setValue(getString(R.string.your_approval_is_pending))

                                                        if (hasContractOwnerRole(viewModel.userRoles)) {
                                                            viewModel.infoVisible.setValue(true)
                                                        }

                                                        viewModel.infoText.setValue(
                                                            getString(R.string.reminder_approval_request_on_behalf_reviewer)
                                                        )
                                                        viewModel.infoSubtitle.setValue(
                                                            getString(R.string.reminder_approver_action_be_notified)
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // contract status == 32 || 35
                    else if (
                        approvalResponse.cycles[0].contractworkflow.status == 32 ||
                        approvalResponse.cycles[0].contractworkflow.status == 35
                    ) {

                        // ---------------- case2 e ----------------
                    }
                }

                // Runs after every workflow branch, so it has the last word. A system status of 9
                // or 10 hides the bottom bar, loading, refresh, owner action and info, whatever
                // was set above, while texts stay as written. This check reads systemStatusLive, a
                // different member from the systemStatusCode checks above. Any other value,
                // including null, changes nothing here.
                val status = viewModel.systemStatusLive.getValue()
                if (status == 9 || status == 10) {
                    viewModel.bottomBarVisible.setValue(false)
                    viewModel.loadingVisible.setValue(false)
                    viewModel.refreshingVisible.setValue(false)
                    viewModel.ownerActionVisible.setValue(false)
                    viewModel.infoVisible.setValue(false)
                }
            } else {
                // Without cycles, or outside the approval pending stage, this method writes none
                // of the flags above, and the screen's state comes from updateActionButtons alone.
                viewModel.updateActionButtons()
            }

        } catch (e: Exception) {
            // failures while reading the response are ignored
        }
    }
}
