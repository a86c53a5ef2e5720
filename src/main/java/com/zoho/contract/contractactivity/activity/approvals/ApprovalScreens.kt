package com.zoho.contract.contractactivity.activity.approvals

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.ui3.UiUtils.appFontFamily
import com.zoho.contract.contractactivity.model.approvalactivity.myapprovalworkflow.Cycle
import com.zoho.contract.contractactivity.model.approvalactivity.myapprovalworkflow.UserGroup
import com.zoho.contract.contractactivity.model.delegationuserlist.User
import compose.material.text.TopAppBar
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource

/** The workflow message that means the current user still has to act on the approval. */
private const val SHOW_ACTIONS = "SHOW BUTTON"

/** The approver's pending decision, asked for in a comment dialog. */
private enum class ApprovalDecision { APPROVE, REJECT, DELEGATE }

/**
 * The approval request: the contract under approval, the current cycle's approver groups, the
 * user's status line or, while the approval waits on them, approve, reject and delegate; the
 * contract document can be downloaded and the earlier cycles opened.
 */
@Composable
fun ApprovalDetailContent(navController: NavHostController, screen: ApprovalsDetailActivityScreen) {
    val viewModel = screen.viewModel
    val contracts by viewModel.contracts.collectAsState()
    val cycles by viewModel.activities.collectAsState()
    val approvalMessage by viewModel.approvalMessage.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    val isActing by viewModel.isActivitiesLoading.collectAsState()
    val responseMessage by viewModel.responseMessage.collectAsState()
    val errorMessage by viewModel.errorMessage.collectAsState()
    val errorScreen by viewModel.errorScreenData.collectAsState()
    val decision = remember { mutableStateOf<ApprovalDecision?>(null) }
    val contract = contracts?.firstOrNull()

    TopAppBar(
        contract?.name ?: screen.getString(R.string.approval_request),
        { screen.finish() },
        painterResource(id = R.drawable.ic_baseline_arrow_back_24),
        colorResource(id = R.color.colorPrimary),
        Color.Transparent,
        null,
        onActionIconClick = { },
        content = {
            Box(modifier = Modifier.fillMaxSize()) {
                val error = errorScreen
                if (error != null && error.showScreen) {
                    Column(modifier = Modifier.align(Alignment.Center).padding(24.dp)) {
                        Text(text = error.errorDetails?.errorMessage.orEmpty(), fontSize = 16.sp)
                        Text(text = error.errorDetails?.errorHint.orEmpty(), fontSize = 14.sp)
                        TextButton(onClick = {
                            viewModel.errorScreenData.value = null
                            viewModel.loadContractDetails()
                        }) { Text(text = screen.getString(R.string.retry)) }
                    }
                } else {
                    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
                        if (contract != null) {
                            Text(text = contract.name, fontSize = 18.sp, fontWeight = FontWeight.SemiBold, fontFamily = appFontFamily)
                            Text(text = contract.owner.displayName, fontSize = 14.sp, fontFamily = appFontFamily)
                            TextButton(
                                modifier = Modifier.testTag("download"),
                                onClick = { viewModel.downloadFile(contract.resourceUrl, "pdf", contract.name) }
                            ) { Text(text = screen.getString(R.string.download_pdf)) }
                        }
                        HorizontalDivider()
                        val message = approvalMessage
                        if (message == SHOW_ACTIONS) {
                            Row(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                                Button(
                                    modifier = Modifier.testTag("approve"),
                                    enabled = !isActing,
                                    onClick = { decision.value = ApprovalDecision.APPROVE }
                                ) { Text(text = screen.getString(R.string.approve)) }
                                OutlinedButton(
                                    modifier = Modifier.padding(start = 8.dp).testTag("reject"),
                                    enabled = !isActing,
                                    onClick = { decision.value = ApprovalDecision.REJECT }
                                ) { Text(text = screen.getString(R.string.reject)) }
                                TextButton(
                                    modifier = Modifier.padding(start = 8.dp).testTag("delegate"),
                                    enabled = !isActing,
                                    onClick = { decision.value = ApprovalDecision.DELEGATE }
                                ) { Text(text = screen.getString(R.string.delegate)) }
                            }
                        } else if (!message.isNullOrEmpty()) {
                            Text(text = message, modifier = Modifier.padding(vertical = 8.dp).testTag("status"), fontSize = 14.sp)
                        }
                        (responseMessage ?: errorMessage)?.let {
                            Text(text = it, modifier = Modifier.testTag("response"), fontSize = 14.sp)
                        }
                        cycles?.firstOrNull()?.let { CycleGroups(it) }
                        if ((cycles?.size ?: 0) > 1) {
                            TextButton(onClick = { navController.navigate(screen.getString(R.string.APPROVALS_LIST_ROUTE)) }) {
                                Text(text = screen.getString(R.string.approval_cycles))
                            }
                        }
                    }
                }
                if (isLoading || isActing) {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }
            }
        }
    )
    decision.value?.let { pending ->
        DecisionDialog(screen, viewModel.delegationUsers.collectAsState().value, pending, { decision.value = null }) { comment, user ->
            decision.value = null
            when (pending) {
                ApprovalDecision.APPROVE -> viewModel.approve(comment)
                ApprovalDecision.REJECT -> viewModel.reject(comment)
                ApprovalDecision.DELEGATE -> user?.let { viewModel.delegate(it, comment) }
            }
        }
    }
}

/**
 * Every approval cycle of the request, latest first, each with its approver groups and their
 * status.
 */
@Composable
fun ApprovalListContent(navController: NavHostController, screen: ApprovalsDetailActivityScreen) {
    val cycles by screen.viewModel.activities.collectAsState()
    BackHandler { navController.popBackStack() }
    TopAppBar(
        screen.getString(R.string.approval_cycles),
        { navController.popBackStack() },
        painterResource(id = R.drawable.ic_baseline_arrow_back_24),
        colorResource(id = R.color.colorPrimary),
        Color.Transparent,
        null,
        onActionIconClick = { },
        content = {
            LazyColumn(modifier = Modifier.fillMaxSize().padding(16.dp)) {
                items(cycles.orEmpty()) { cycle ->
                    Text(
                        text = screen.getString(R.string.approval_cycle_number, cycle.contractworkflow.contractCycleNumber),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    CycleGroups(cycle)
                    HorizontalDivider()
                }
            }
        }
    )
}

/** The approver groups of one cycle, in workflow order, with each user's latest action. */
@Composable
private fun CycleGroups(cycle: Cycle) {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Text(text = cycle.approvalworkflow.name, fontSize = 14.sp, fontWeight = FontWeight.Medium)
        cycle.contractworkflow.userGroups.forEach { group -> GroupRow(group) }
    }
}

@Composable
private fun GroupRow(group: UserGroup) {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        group.users.forEach { user ->
            val lastAction = user.approvalActions?.lastOrNull()
            Row(modifier = Modifier.fillMaxWidth()) {
                Text(text = user.displayName.orEmpty(), modifier = Modifier.weight(1f), fontSize = 14.sp)
                Text(text = approvalStatusText(lastAction?.type ?: group.status), fontSize = 12.sp)
            }
        }
    }
}

/** Label of an approval action type (3 approved, 4 rejected) or a group status code. */
private fun approvalStatusText(code: Int): String = app.resources.AppResources.getString(
    when (code) {
        3, 33 -> R.string.approved
        4, 35 -> R.string.rejected
        36 -> R.string.recalled
        12 -> R.string.waiting
        else -> R.string.yet_to_start
    }
)

/**
 * Asks for the approver's comment (and, to delegate, the user to hand the approval to) before
 * the decision is sent.
 */
@Composable
private fun DecisionDialog(
    screen: ApprovalsDetailActivityScreen,
    users: List<User>,
    decision: ApprovalDecision,
    onDismiss: () -> Unit,
    onConfirm: (String, User?) -> Unit
) {
    val comment = remember { mutableStateOf("") }
    val selected = remember { mutableStateOf<User?>(null) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = {
            Text(
                text = screen.getString(
                    when (decision) {
                        ApprovalDecision.APPROVE -> R.string.approve
                        ApprovalDecision.REJECT -> R.string.reject
                        ApprovalDecision.DELEGATE -> R.string.delegate
                    }
                )
            )
        },
        text = {
            Column {
                if (decision == ApprovalDecision.DELEGATE) {
                    users.forEach { user ->
                        Text(
                            text = user.displayName,
                            modifier = Modifier.fillMaxWidth().clickable { selected.value = user }.padding(8.dp).testTag("user_" + user.id),
                            fontWeight = if (selected.value == user) FontWeight.Bold else FontWeight.Normal
                        )
                    }
                }
                OutlinedTextField(
                    value = comment.value,
                    onValueChange = { comment.value = it },
                    modifier = Modifier.testTag("comment"),
                    label = { Text(text = screen.getString(R.string.comment)) }
                )
            }
        },
        confirmButton = {
            TextButton(
                modifier = Modifier.testTag("confirm"),
                enabled = decision != ApprovalDecision.DELEGATE || selected.value != null,
                onClick = { onConfirm(comment.value, selected.value) }
            ) { Text(text = screen.getString(R.string.ok)) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(text = screen.getString(R.string.cancel)) } }
    )
}
