/*
 * Composables for the approver's comment dialogs and the rows of the delegation user list.
 * ActionBottomSheet and SignerBottomSheet differ only in their title and in the close and send
 * actions they build from the view model. Both pass these to the private CommentSheet, which owns
 * the comment text and the send-copy checkbox. The sheet reads those values through
 * SubmitTextAction when its confirm button is pressed. Each action is remembered with the view
 * model as its only key, so a new onApproveOrReject passed alongside the same view model is not
 * picked up.
 */
@file:JvmName("ApprovalCycleComposables")

package app.approvals.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.contract.detail.ContractApprovalViewModel
import com.zoho.contract.contractactivity.model.delegationuserlist.User

/** The progress indicator over the approval request while it loads or an action runs. */
@Composable
fun showLoadingIndicator(isFetching: Boolean) {
    // When false, nothing is drawn, so callers can compose this unconditionally. When true, the
    // box fills its parent and centres the spinner over whatever was drawn before it.
    if (isFetching) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    }
}

/** A user the approval can be delegated to; the chosen one is shown bold. */
@Composable
fun DelegationUserItem(user: User, viewModel: ContractApprovalViewModel, onUserSelected: () -> Unit) {
    // Boldness follows the view model's selection rather than a parameter, so every row recomposes
    // when the choice changes. With no selection (null), every row is normal weight.
    val selected by viewModel.selectedUser.collectAsState()
    // The tag carries the user's id, so a user with id "42" gets the tag "user_42" and each row
    // can be found on its own.
    Text(
        text = user.displayName,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onUserSelected).padding(12.dp).testTag("user_" + user.id),
        fontWeight = if (selected?.id == user.id) FontWeight.Bold else FontWeight.Normal
    )
}

/** The approver's approval, with a comment and the choice of a copy by mail (shown while isRejectEnabled holds). */
@Composable
fun ActionBottomSheet(viewModel: ContractApprovalViewModel, onApproveOrReject: () -> Unit) {
    val context = LocalContext.current
    // Both actions are remembered with only the view model as key, so they keep the first
    // onApproveOrReject and context they saw until the view model changes.
    val close = remember(viewModel) { ResetContractAction(viewModel, onApproveOrReject) }
    val send = remember(viewModel) { SubmitMessageAction(viewModel, context, onApproveOrReject) }
    // close is passed as a bound reference to its invoke, while send is passed whole as the
    // callback that takes the comment and the send-copy choice.
    CommentSheet(stringResource(R.string.approve), close::invoke, send)
}

/** The approver's rejection, with the reason and the choice of a copy by mail (shown while isWithdrawEnabled holds). */
@Composable
fun SignerBottomSheet(viewModel: ContractApprovalViewModel, onApproveOrReject: () -> Unit) {
    val context = LocalContext.current
    val close = remember(viewModel) { HidePanelAction(viewModel, onApproveOrReject) }
    val send = remember(viewModel) { SendMessageWithCopyAction(viewModel, context, onApproveOrReject) }
    CommentSheet(stringResource(R.string.reject), close::invoke, send)
}

@Composable
private fun CommentSheet(title: String, onClose: () -> Unit, onSend: (String, Boolean) -> Unit) {
    // The comment and the checkbox live in this dialog's own composition, so each time a caller
    // composes the sheet again they start empty and unchecked.
    val comment = remember { mutableStateOf("") }
    val sendCopy = remember { mutableStateOf(false) }
    // The action is built once with the state holders rather than their values, so at press time
    // it reads the comment and the checkbox as they stand then.
    val submit = remember { SubmitTextAction(onSend, comment, sendCopy) }
    // Tapping outside the dialog and pressing Cancel both run onClose; only the confirm button
    // sends.
    AlertDialog(
        onDismissRequest = onClose,
        title = { Text(text = title) },
        text = {
            Column {
                OutlinedTextField(
                    value = comment.value,
                    onValueChange = { comment.value = it },
                    modifier = Modifier.testTag("comment"),
                    label = { Text(text = stringResource(R.string.comment)) }
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(checked = sendCopy.value, onCheckedChange = { sendCopy.value = it })
                    Text(text = stringResource(R.string.approval_send_copy))
                }
            }
        },
        confirmButton = { TextButton(modifier = Modifier.testTag("confirm"), onClick = submit::invoke) { Text(text = stringResource(R.string.ok)) } },
        dismissButton = { TextButton(onClick = onClose) { Text(text = stringResource(R.string.cancel)) } }
    )
}
