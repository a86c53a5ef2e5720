/*
 * Supplies the trailing actions of a top bar, and only when the first approval cycle exists and
 * its workflow status is 2. It scans that workflow's user groups to decide whether the signed-in
 * user, matched by email, is an approver, and shows an overflow menu only if they are not. The
 * verdict goes into a Ref.BooleanRef shared with the caller, and this code only ever sets it to
 * true, so once set it stays set for later recompositions and for other readers. The menu's open
 * flag is remembered locally, while the dialog and sheet flags come from the caller.
 */
package app.approvals.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.contract.detail.ContractApprovalViewModel
import app.ui3.AppContextHolder
import com.zoho.contract.contractactivity.model.approvalactivity.myapprovalworkflow.Cycle
import kotlin.jvm.internal.Ref

class ApprovalTopBarContent(
    private val cycles: MutableState<List<Cycle>>,
    private val isApprover: Ref.BooleanRef,
    private val labels: List<String>,
    private val viewModel: ContractApprovalViewModel,
    private val isDialogVisible: MutableState<Boolean>,
    private val isSheetVisible: MutableState<Boolean>
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // Only cycles.value[0] is examined: an empty list shows nothing, and so does any status
        // other than 2.
        if (cycles.value.isNotEmpty() && cycles.value[0].contractworkflow.status == 2) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentSize(Alignment.TopEnd)
            ) {
                val dropdownVisible = remember { mutableStateOf(false) }
                for (userGroup in cycles.value[0].contractworkflow.userGroups) {
                    for (user in userGroup?.users.orEmpty()) {
                        // A direct match needs the user's email to equal the current user's email;
                        // then any action of type 9, 3 or 4 marks an approver.
                        if (user.emailId == AppContextHolder.currentUserModelGlobal.currentUserEmail) {
                            for (approvalAction in user.approvalActions.orEmpty()) {
                                if (approvalAction.type == 9 ||
                                    approvalAction.type == 3 ||
                                    approvalAction.type == 4
                                ) {
                                    isApprover.element = true
                                }
                            }
                        }
                    }
                    // This runs once per group, after that group's users, yet it searches
                    // delegations across every group each time. Only the first delegation
                    // addressed to the current user has its actions tested, and type 6 also counts
                    // here.
                    if (!isApprover.element) {
                        // Actions delegated to the current user count as well
                        val delegateUserList = cycles.value[0].contractworkflow.userGroups
                            .flatMap { group ->
                                group.users.flatMap { user ->
                                    user.delegation.orEmpty().filter {
                                        it.to?.emailId == AppContextHolder.currentUserModelGlobal.currentUserEmail
                                    }
                                }
                            }
                        delegateUserList.firstOrNull()?.approvalActions?.forEach { delegateAction ->
                            if (delegateAction.type == 9 ||
                                delegateAction.type == 3 ||
                                delegateAction.type == 4 ||
                                delegateAction.type == 6
                            ) {
                                isApprover.element = true
                            }
                        }
                    }
                }
                // Approvers get no overflow button; for everyone else the icon toggles the menu
                // and a dismiss request closes it.
                if (!isApprover.element) {
                    IconButton(
                        onClick = { dropdownVisible.value = !dropdownVisible.value }
                    ) {
                        Icon(imageVector = Icons.Filled.MoreVert, contentDescription = null)
                    }
                    DropdownMenu(
                        expanded = dropdownVisible.value,
                        onDismissRequest = { dropdownVisible.value = false }
                    ) {
                        // The menu content is built from the labels, the view model and all three
                        // visibility states, then invoked with the menu's column scope as
                        // receiver.
                        StringListDropdownContent(labels, viewModel, isDialogVisible, isSheetVisible, dropdownVisible)(this)
                    }
                }
            }
        }
    }
}
