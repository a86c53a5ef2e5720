/*
 * Holds the two modal bottom sheets of the approval screen: delegation and resolve-comments. The
 * delegation sheet watches isResubmitEnabled and mirrors it into a toggle that
 * InvertToggleCoroutine uses to drive the sheet's show and hide. It stays composed until the sheet
 * is both closed and hidden. Search, selection and the user list come from the view model, while
 * the comment and the validation flags are local state read by SendDelegationAction. The resolve
 * sheet is a plain frame whose body and close action come from its caller.
 */
package app.approvals.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.contract.detail.ContractApprovalViewModel
import com.zoho.contract.contractactivity.model.delegationuserlist.User

/**
 * The delegation sheet, open while isResubmitEnabled holds: a search of the users the approval
 * can go to, the chosen user, a comment, and send ([onSend] gets the user's id and the comment).
 * Closing it clears the search and the choice; [onApproveOrReject] runs after a close or a choice.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun delegationSheet(
    navController: NavHostController,
    viewModel: ContractApprovalViewModel,
    onSend: (String?, String?) -> Unit,
    onApproveOrReject: () -> Unit
) {
    val open by viewModel.isResubmitEnabled.collectAsState()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val toggle = remember { mutableStateOf<Boolean?>(null) }
    // The effect restarts on each change of the flag. It updates the toggle first, then runs the
    // coroutine in the effect's own scope, so it is cancelled if the flag changes again.
    LaunchedEffect(open) {
        toggle.value = open
        InvertToggleCoroutine(viewModel, sheetState, toggle)(this)
    }
    // Returning here drops everything below from the composition. The next opening therefore
    // starts with an empty comment, an open list and cleared error flags.
    if (!open && !sheetState.isVisible) return
    val users by viewModel.filteredUsers.collectAsState()
    val query by viewModel.searchQuery.collectAsState()
    val picked by viewModel.selectedUser.collectAsState()
    val selectedUser = remember { mutableStateOf<User?>(null) }
    // The pick is copied on every composition so the remembered send action reads the current
    // selection through selectedUser.
    selectedUser.value = picked
    // The list starts open, so the users show before anything is typed.
    val listOpen = remember { mutableStateOf(true) }
    val searchActive = remember { mutableStateOf(false) }
    val comment = remember { mutableStateOf("") }
    val userMissing = remember { mutableStateOf(false) }
    val commentMissing = remember { mutableStateOf(false) }
    val close = remember(viewModel) { ResetSearchAction(viewModel, onApproveOrReject) }
    // SendDelegationAction gets the state holders, not their values, so it sees the latest comment
    // and selection and can set userMissing and commentMissing.
    val send = remember(viewModel) { SendDelegationAction(onSend, viewModel, selectedUser, userMissing, comment, commentMissing) }
    // Clearing the chosen user also reopens the list, so the search results show again at once.
    val clearChoice = remember(viewModel) { ClearSearchAction(viewModel) { listOpen.value = true } }
    val changeQuery = remember(viewModel) { QueryChangeHandler(viewModel) }
    val clearQuery = remember(viewModel) { ClearSearchAction2(viewModel, searchActive, listOpen) }
    ModalBottomSheet(onDismissRequest = close::invoke, sheetState = sheetState) {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Text(text = stringResource(R.string.delegate), fontWeight = FontWeight.SemiBold)
            // The local copy allows the smart cast, because picked is a delegated property.
            val chosen = picked
            // Once a user is chosen, the search field and the list give way to that user's name
            // with a clear button.
            if (chosen != null) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(text = chosen.displayName, modifier = Modifier.weight(1f), fontWeight = FontWeight.Bold)
                    IconButton(onClick = clearChoice::invoke) { Icon(Icons.Filled.Close, contentDescription = null) }
                }
            } else {
                // Each keystroke marks the search as active and reopens the list before the query
                // goes to the view model's handler.
                OutlinedTextField(
                    value = query,
                    onValueChange = {
                        searchActive.value = true
                        listOpen.value = true
                        changeQuery(it)
                    },
                    modifier = Modifier.fillMaxWidth().testTag("search"),
                    label = { Text(text = stringResource(R.string.approval_search_users)) },
                    trailingIcon = { IconButton(onClick = clearQuery) { Icon(Icons.Filled.Close, contentDescription = null) } }
                )
                if (listOpen.value) {
                    users.forEach { user ->
                        val choose = remember(user) { SelectUserAction(listOpen, viewModel, user, onApproveOrReject) }
                        DelegationUserItem(user, viewModel, choose::invoke)
                    }
                }
                // The choose-a-user notice sits under the search, so it shows only while no user
                // is picked.
                if (userMissing.value) Text(text = stringResource(R.string.approval_choose_user))
            }
            OutlinedTextField(
                value = comment.value,
                onValueChange = {
                    commentMissing.value = false
                    comment.value = it
                },
                modifier = Modifier.fillMaxWidth().testTag("delegate_comment"),
                label = { Text(text = stringResource(R.string.comment)) }
            )
            if (commentMissing.value) Text(text = stringResource(R.string.approval_enter_comment))
            Row {
                TextButton(onClick = close::invoke) { Text(text = stringResource(R.string.cancel)) }
                TextButton(modifier = Modifier.testTag("delegate_send"), onClick = send::invoke) { Text(text = stringResource(R.string.delegate)) }
            }
        }
    }
}

/**
 * The resolve-comments sheet, open while isApproveEnabled holds (Approve found open comments on the
 * contract): [dialog] is its body, the notice with its buttons; [action] closes it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun resolveAllApproveSheet(dialog: @Composable () -> Unit, action: () -> Unit) {
    // The sheet opens fully expanded. Swiping it away or tapping outside runs the same close
    // action as the caller's cancel button.
    ModalBottomSheet(onDismissRequest = action, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Text(text = stringResource(R.string.approval_resolve_comments), fontWeight = FontWeight.SemiBold)
            // The caller's body goes below the fixed heading.
            dialog()
        }
    }
}
