/*
 * Builds the approval request screen from the view model's state flows, collected as Compose
 * state, and draws a cycle's approver groups with one status label per user. Most buttons run
 * small action objects built from the view model and from the screen's state, and many of these
 * are remembered per view model. Values such as canAct and cyclesState are rewritten on every
 * composition, so remembered actions read current data through the state holders. The dialogs and
 * sheets are composed after the Scaffold and appear whenever their own flags hold. One code table
 * turns both user action types and group status codes into labels.
 */
@file:JvmName("ApprovalItemComposables")

package app.approvals.ui

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedButton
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import app.contract.detail.ContractApprovalViewModel
import app.resources.AppResources
import app.ui3.UiUtils.appFontFamily
import com.zoho.contract.contractactivity.activity.approvals.CycleItem
import com.zoho.contract.contractactivity.model.approvalactivity.myapprovalworkflow.Cycle
import com.zoho.contract.contractactivity.model.approvalactivity.myapprovalworkflow.UserGroup
import kotlin.jvm.internal.Ref

/** The workflow message that means the current user still has to act on the approval. */
private const val SHOW_ACTIONS = "SHOW BUTTON"

/**
 * The approval request (the nav graph's detail destination): the contract under approval with its
 * counterparty type, the current cycle's approver groups, and the user's status line or, while the
 * approval waits on them, approve and reject. The top bar reloads the request and, for a user who
 * has not acted yet, offers delegation in its overflow menu; the download button offers the
 * contract document, its amendment letter and its Word copy.
 */
@Composable
fun ContractDetailScreen(state: NavHostController, viewModel: ContractApprovalViewModel) {
    // The cast requires the screen to be hosted with an Activity as its context; any other context
    // throws ClassCastException.
    val activity = LocalContext.current as Activity
    val contractsState = viewModel.contracts.collectAsState()
    val cycles by viewModel.activities.collectAsState()
    val approvalMessage by viewModel.approvalMessage.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    val isActing by viewModel.isActivitiesLoading.collectAsState()
    val errorScreen by viewModel.errorScreenData.collectAsState()
    val counterPartyType by viewModel.comment.collectAsState()
    val resolving by viewModel.isApproveEnabled.collectAsState()
    val approving by viewModel.isRejectEnabled.collectAsState()
    val rejecting by viewModel.isWithdrawEnabled.collectAsState()
    val downloadOptions by viewModel.isDownloadOptionsVisible.collectAsState()
    val approvalContracts by viewModel.approvalContracts.collectAsState()
    // Only the first contract is shown. A null or empty list leaves contract null, which hides the
    // header and the download button.
    val contract = contractsState.value?.firstOrNull()
    // The cycle number comes from the first cycle only and is null when there are no cycles.
    val cycleNumber = cycles?.firstOrNull()?.contractworkflow?.contractCycleNumber
    // The amendment type comes from the first amendment of the first approval contract. It is null
    // when either list is empty, and the download dialog then hides the letter option.
    val amendmentType = approvalContracts.firstOrNull()?.amendments?.firstOrNull()?.type
    val canAct = remember { mutableStateOf(false) }
    // The value is overwritten on every composition, so the approve and reject actions, remembered
    // once, see whether the actions are still on offer when they run.
    canAct.value = approvalMessage == SHOW_ACTIONS
    val focus = LocalFocusManager.current
    // One lambda per focus manager, used as the done or close callback of every sheet, so
    // finishing any sheet drops keyboard focus.
    val onDone: () -> Unit = remember(focus) { { focus.clearFocus() } }

    // Messages: the workflow flag and the result of an action as snackbars, errors as toasts.
    val snackbar = remember { SnackbarHostState() }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on the view model, this collector starts once and restarts only for a different view
    // model, not on recompositions.
    LaunchedEffect(viewModel) { CollectWhenStarted(lifecycle, viewModel, snackbar) }
    val response by viewModel.responseMessage.collectAsState()
    val responseState = remember { mutableStateOf<String?>(null) }
    // The effect restarts whenever the response text changes. responseState hands the latest text
    // to ResultMessageShower, and an identical text arriving twice does not restart it.
    LaunchedEffect(response) {
        responseState.value = response
        ResultMessageShower(snackbar, responseState)
    }
    val errorMessage = viewModel.errorMessage.collectAsState()
    // The toast effect reruns for each distinct error value. The effect receives the state object,
    // not the text.
    LaunchedEffect(errorMessage.value) { ToastMessageEffect(activity, errorMessage) }
    // The organization name lookup reruns each time the contract list changes, including on a
    // reload.
    LaunchedEffect(contractsState.value) { LoadOrganizationNameEffect(viewModel, contractsState) }

    // The overflow menu's delegation, behind an alert that the user may turn off.
    val cyclesState = remember { mutableStateOf<List<Cycle>>(emptyList()) }
    // A null cycle list becomes an empty one, so the remembered overflow menu always reads a list.
    cyclesState.value = cycles.orEmpty()
    // The checkbox starts from the stored setting, and a null setting counts as unchecked.
    val alertChecked = remember { mutableStateOf(viewModel.appDataModule.getDelegateAlertChecked() == true) }
    val alertVisible = remember { mutableStateOf(false) }
    val overflow = remember(viewModel) {
        // The overflow menu has a single entry, the delegation label. It is built once per view
        // model, so it works through the state holders passed in.
        ApprovalTopBarContent(cyclesState, Ref.BooleanRef(), listOf(AppResources.getString(R.string.delegate)), viewModel, alertChecked, alertVisible)
    }

    // The download options: open while both this flag and the view model's hold.
    val optionsOpen = remember { mutableStateOf(false) }
    // The permission result rebuilds the download handler from the contract as it is at that
    // moment and passes it the grant. The same handler also receives the options flag,
    // optionsOpen.
    val permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        DownloadConfirmationHandler(activity, viewModel, amendmentType, viewModel.requestId, contract?.name, contract?.resourceUrl, activity, optionsOpen)(granted)
    }

    Scaffold(
        scaffoldState = rememberScaffoldState(snackbarHostState = snackbar),
        topBar = {
            TopAppBar(
                title = { Text(text = contract?.name ?: stringResource(R.string.approval_request), maxLines = 1) },
                navigationIcon = {
                    IconButton(onClick = remember(viewModel) { ResetThenRunAction(viewModel) { activity.finish() } }::invoke) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    IconButton(onClick = remember(viewModel) { ResetStateAction(viewModel, activity) }) {
                        Icon(Icons.Filled.Refresh, contentDescription = stringResource(R.string.refresh))
                    }
                    Row(modifier = Modifier.testTag("more")) { overflow(this) }
                }
            )
        }
    ) { padding ->
        Box(modifier = Modifier.padding(padding).fillMaxSize()) {
            // A local copy is needed because a delegated property cannot be smart cast after the
            // null check.
            val error = errorScreen
            // The error screen replaces the content only when showScreen is set. A non-null error
            // without it still shows the normal content.
            if (error != null && error.showScreen) {
                Column(modifier = Modifier.align(Alignment.Center).padding(24.dp)) {
                    Text(text = error.errorDetails?.errorMessage.orEmpty(), fontSize = 16.sp)
                    Text(text = error.errorDetails?.errorHint.orEmpty(), fontSize = 14.sp)
                    // Clearing the error data first takes the error screen down before
                    // loadContractDetails runs.
                    TextButton(onClick = {
                        viewModel.errorScreenData.value = null
                        viewModel.loadContractDetails()
                    }) { Text(text = stringResource(R.string.retry)) }
                }
            } else {
                Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
                    if (contract != null) {
                        Text(text = contract.name, fontSize = 18.sp, fontWeight = FontWeight.SemiBold, fontFamily = appFontFamily)
                        Text(text = contract.owner.displayName, fontSize = 14.sp, fontFamily = appFontFamily)
                        // The counterparty line is omitted when the text is empty.
                        if (counterPartyType.isNotEmpty()) Text(text = counterPartyType, fontSize = 14.sp, fontFamily = appFontFamily)
                        // The button sets both flags, because the dialog further down needs this
                        // screen's flag and the view model's flag together.
                        TextButton(
                            modifier = Modifier.testTag("download"),
                            onClick = {
                                optionsOpen.value = true
                                viewModel.isDownloadOptionsVisible.value = true
                            }
                        ) { Text(text = stringResource(R.string.approval_download)) }
                    }
                    HorizontalDivider()
                    // The local copy allows the smart cast to a non-null String in the status
                    // branch.
                    val message = approvalMessage
                    // Approve and reject appear only on an exact match with SHOW_ACTIONS. Any
                    // other non-empty message is shown as a status line, and a null or empty one
                    // shows nothing.
                    if (message == SHOW_ACTIONS) {
                        Row(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                            // Both buttons are disabled while an action is running. The loading
                            // overlay stays up for as long as they are disabled.
                            Button(
                                modifier = Modifier.testTag("approve"),
                                enabled = !isActing,
                                onClick = remember(viewModel) { ResetAndRefreshAction(viewModel, canAct) }::invoke
                            ) { Text(text = stringResource(R.string.approve)) }
                            OutlinedButton(
                                modifier = Modifier.padding(start = 8.dp).testTag("reject"),
                                enabled = !isActing,
                                onClick = remember(viewModel) { ResetAndNotifyAction(viewModel, canAct) }::invoke
                            ) { Text(text = stringResource(R.string.reject)) }
                        }
                    } else if (!message.isNullOrEmpty()) {
                        Text(text = message, modifier = Modifier.padding(vertical = 8.dp).testTag("status"), fontSize = 14.sp)
                    }
                    // Only the first cycle's groups are drawn here; the cycles destination lists
                    // the rest.
                    cycles?.firstOrNull()?.let { CycleGroups(it) }
                    if (!cycles.isNullOrEmpty()) {
                        // A new count action and a new navigation action are built on each click,
                        // and they run in that order: the count is set to 1 before navigating.
                        TextButton(onClick = {
                            SetCountAction(viewModel, 1).invoke()
                            NavigateToRouteAction(state).invoke()
                        }) { Text(text = stringResource(R.string.approval_cycles)) }
                    }
                }
            }
            // The overlay is drawn last in the Box, so it sits above the content. It shows while
            // the request loads or an action runs.
            showLoadingIndicator(isLoading || isActing)
        }
    }

    // The resolve sheet shows while this flag holds. Its cancel button, its dismissal and its
    // close callback all run the same ClosePanelAction.
    if (resolving) {
        // Open comments: the sheet resolves them all (StartLoadingAction), then the approve sheet opens.
        val close = remember(viewModel) { ClosePanelAction(viewModel, onDone) }
        val resolve = remember(viewModel) { StartLoadingAction(viewModel, activity, onDone) }
        resolveAllApproveSheet({
            Text(text = stringResource(R.string.approval_open_comments), modifier = Modifier.padding(vertical = 8.dp))
            Row {
                TextButton(onClick = close::invoke) { Text(text = stringResource(R.string.cancel)) }
                TextButton(modifier = Modifier.testTag("resolve"), onClick = resolve) { Text(text = stringResource(R.string.approval_resolve_and_approve)) }
            }
        }, close::invoke)
    }
    // Each sheet decides its own content, and onDone is what it runs when it finishes.
    if (approving) ActionBottomSheet(viewModel, onDone)
    if (rejecting) SignerBottomSheet(viewModel, onDone)
    // The delegation sheet is always composed, because it tracks isResubmitEnabled itself and
    // stays on screen while its hide animation runs.
    delegationSheet(state, viewModel, remember(viewModel) { SendUserMessageAction(viewModel, activity, onDone) }, onDone)
    if (alertVisible.value) {
        // Dismissing the alert and pressing Cancel both run this action, which is built over
        // alertVisible.
        val close = remember { BooleanFlagAction(0, alertVisible) }
        AlertDialog(
            onDismissRequest = close::invoke,
            title = { Text(text = stringResource(R.string.delegate)) },
            text = {
                Column {
                    Text(text = stringResource(R.string.approval_delegate_alert))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(checked = alertChecked.value, onCheckedChange = { alertChecked.value = it })
                        Text(text = stringResource(R.string.approval_dont_show_again))
                    }
                }
            },
            confirmButton = {
                TextButton(onClick = remember(viewModel) { SubmitNameAction(viewModel, alertVisible, alertChecked) }::invoke) {
                    Text(text = stringResource(R.string.ok))
                }
            },
            dismissButton = { TextButton(onClick = close::invoke) { Text(text = stringResource(R.string.cancel)) } }
        )
    }
    // The dialog needs both flags. Dismissing it clears both, so a later tap on download opens it
    // afresh.
    if (optionsOpen.value && downloadOptions) {
        AlertDialog(
            onDismissRequest = {
                optionsOpen.value = false
                viewModel.isDownloadOptionsVisible.value = false
            },
            title = { Text(text = stringResource(R.string.approval_download)) },
            text = {
                Column {
                    val name = contract?.name
                    // A new download action is built on every composition, so it carries the
                    // current contract name, URL and permission launcher.
                    TextButton(onClick = StorageDownloadAction(activity, viewModel, amendmentType, viewModel.requestId, name, contract?.resourceUrl, activity, permission, optionsOpen)::invoke) {
                        Text(text = stringResource(R.string.download_pdf))
                    }
                    // The letter is an amendment's, renewal's or extension's (types 2 to 4).
                    if (amendmentType in 2..4) {
                        // A null amendment type is outside the range, so contracts without
                        // amendments offer no letter.
                        TextButton(onClick = ReloadAction(viewModel, name, cycleNumber)::invoke) { Text(text = stringResource(R.string.approval_download_letter)) }
                    }
                    // The Word copy is offered for every contract, with the same name and cycle
                    // number as the letter.
                    TextButton(onClick = SubmitAction(viewModel, name, cycleNumber)::invoke) { Text(text = stringResource(R.string.approval_download_docx)) }
                }
            },
            confirmButton = {}
        )
    }
}

/** The approver groups of one cycle, in workflow order, with each user's latest action. */
@Composable
internal fun CycleGroups(cycle: Cycle) {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        // The cycle's workflow name heads its groups, and the groups are listed in the workflow's
        // own order.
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
                // A user with no action falls back to the group's status. For example, no actions
                // and a group status of 12 show the waiting label.
                Text(text = approvalStatusText(lastAction?.type ?: group.status), fontSize = 12.sp)
            }
        }
    }
}

/** Label of an approval action type (3 approved, 4 rejected) or a group status code. */
private fun approvalStatusText(code: Int): String = AppResources.getString(
    when (code) {
        // Each user action type shares its label with a group status code. Any code not listed
        // here, including 0, shows the yet-to-start label.
        3, 33 -> R.string.approved
        4, 35 -> R.string.rejected
        36 -> R.string.recalled
        12 -> R.string.waiting
        else -> R.string.yet_to_start
    }
)
