/*
 * Builds the activity detail screen in Compose. A top bar with a back button, an overflow menu,
 * snackbars and a connectivity watcher wraps a pull-to-refresh body, and the body picks one of
 * three views: a one-time task view, a two-tab pager for recurring instances, or a plain contract
 * summary. Every view reads and writes shared flows on RecurringViewModel, such as isEditable,
 * isStatusEditable, selectedTab and showPricingRestriction. When showPricingRestriction turns
 * true, the child views call back up so the top bar opens the pricing restriction bottom sheet,
 * and closing the sheet resets the flag to false. Status dropdowns map their localized labels to
 * integer codes and send changes through the view model. Two plain helpers at the end compare
 * calendar days and pick a contract's current stage name.
 */
package app.contract.ui5

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.Network
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text as MaterialText
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.zoho.common.model.ActivityItemModel
import com.zoho.common.model.Instance
import com.zoho.contract.model.contractdetail.Contract
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.contract.detail.RecurringViewModel
import app.contract.sheets.showPricingRestrictionContent
import app.ui3.UiUtils.appFontFamily
import app.contract.util.ActivityUtils
import contract.status.ContractStatuses
import app.resources.AppResources

/**
 * Bottom sheet telling the user that pricing blocks the action. The title is fixed, and the
 * message depends on whether the session's role counts as admin. Both ways of closing the sheet
 * run onDismiss and then clear the view model's showPricingRestriction flag, so the flag never
 * stays true after the sheet is gone.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showPricingRestrictionSheet(
    viewModel: RecurringViewModel,
    onDismiss: () -> Unit
) {
    // confirmValueChange always returns true, so every drag or state change the sheet proposes is
    // accepted, including a swipe down that hides it.
    val sheetState = rememberModalBottomSheetState(confirmValueChange = { true })
    // Collected as state so the non-admin message recomposes once the admin name arrives from the
    // view model.
    val adminName = viewModel.adminName.collectAsState()
    if (sheetState.isVisible) {
        colorResource(2131100686).copy(alpha = 0.6f)
    }
    // Dismissing outside the content calls onDismiss and resets the view model's restriction
    // flag, as the content callback below does.
    ModalBottomSheet(
        onDismissRequest = {
            onDismiss()
            viewModel.showPricingRestriction.value = false
        },
        sheetState = sheetState,
        containerColor = Color.White,
        dragHandle = null,
        properties = ModalBottomSheetDefaults.properties
    ) {
        // The role is read each time the sheet content composes, so the message follows the
        // current session.
        val role = viewModel.userSession.getRole()
        val title = AppResources.getString(2131951886)
        // Admins get a fixed message. Other roles get a formatted message with the admin's name,
        // or a fallback string when the name is still null.
        val message = if (ContractStatuses.isAdmin(role)) {
            AppResources.getString(2131952960)
        } else {
            val name = adminName.value
            AppResources.getFormattedString(2131952961, name ?: AppResources.getString(2131951662))
        }
        // The content's close action repeats the two steps of onDismissRequest, so both close
        // paths leave the same state.
        showPricingRestrictionContent(title, message, {
            onDismiss()
            viewModel.showPricingRestriction.value = false
        })
    }
}

/**
 * Pull-to-refresh body of the detail screen. On each composition of the refresh content it first
 * asks the view model to prepare the activity item, then writes the status, time, due and
 * description texts into view model flows, and only then chooses which detail view to show. A
 * refresh gesture calls refreshActivity with the context, the shown item and the one-time flag.
 */
@Composable
fun showActivityDetails(
    isOneTime: Boolean?,
    ele: ActivityItemModel?,
    viewModel: RecurringViewModel,
    index: Int?,
    onShowPricingRestrictionSheet: () -> Unit
) {
    val context = LocalContext.current
    val editableState = viewModel.isEditable.collectAsState()
    val swipeRefreshState = rememberSwipeRefreshState(isRefreshing = false)
    SwipeRefresh(
        state = swipeRefreshState,
        onRefresh = { viewModel.refreshActivity(context, ele, isOneTime) }
    ) {
        // Runs on every recomposition of the refresh content, before activityItem is read below,
        // so the texts derived below always come from the prepared item.
        viewModel.prepareActivityItem()
        val activityItem = viewModel.activityItem
        if (activityItem.value != null) {
            if (!activityItem.value?.instances.isNullOrEmpty()) {
                // The status text is a fixed prefix followed by the first instance's sequence
                // number. For example, sequence number 3 appends "3" to the prefix.
                viewModel.statusText.value =
                    AppResources.getString(2131952185) + activityItem.value?.instances?.get(0)?.sequenceNumber
                if (activityItem.value?.recurring != null) {
                    // timeText is written only for recurring items, and always from the first
                    // instance's due date.
                    viewModel.timeText.value = activityItem.value?.instances?.get(0)?.dueOn.toString()
                }
            }
        }
        val recurringStartDate = activityItem.value?.recurring?.startDate
        val dueText = viewModel.dueText
        if (recurringStartDate != null) {
            // Status 16 or 17 picks one prefix and any other status picks another. Each prefix is
            // followed by the start date with its last 8 characters cut off.
            val obligationStarts =
                if (activityItem.value?.status?.toInt() == 17 || activityItem.value?.status?.toInt() == 16) {
                    AppResources.getString(2131953097) + " " +
                            activityItem.value?.recurring?.startDate?.dropLast(8)
                } else {
                    AppResources.getString(2131953096) + " " +
                            activityItem.value?.recurring?.startDate?.dropLast(8)
                }
            // dueText is updated only when a recurring start date exists, so other items keep
            // whatever value the flow already held.
            dueText.value = obligationStarts
        }
        val statusDescription = viewModel.statusDescription
        if (activityItem.value != null && activityItem.value?.instances != null &&
            !activityItem.value?.instances.isNullOrEmpty()
        ) {
            val instances = activityItem.value?.instances
            // First instance whose first action has a user / a time
            val displayName = instances
                ?.firstOrNull { it.actions.firstOrNull()?.user?.displayName != null }
                ?.actions?.firstOrNull()?.user?.displayName
            // The name and the time are searched separately, so they can come from two different
            // instances when the first match for one lacks the other.
            val time = instances
                ?.firstOrNull { it.actions.firstOrNull()?.time != null }
                ?.actions?.firstOrNull()?.time
            if (time != null && displayName != null) {
                // The description is set only when both a time and a name were found. The time
                // loses its last 8 characters before formatting.
                statusDescription.value = AppResources.getFormattedString(2131953469, time.dropLast(8), displayName)
            }
        }
        // These four flows are collected here so the chosen child view recomposes whenever the
        // view model rewrites them.
        val taskTypeDescription by viewModel.taskTypeDescription.collectAsState()
        val recurringStatusDescription by dueText.collectAsState()
        val dueDateStatus by viewModel.dueDateStatus.collectAsState()
        val currentStatusDescription by statusDescription.collectAsState()
        // While the item is editable, only the progress indicator is drawn and no detail view is
        // composed.
        if (editableState.value) {
            showIndicator(editableState.value)
        } else {
            // One-Time Activity
            val oneTimeStartDate = ele?.oneTime?.startDate
            // The view is chosen from ele, not from the prepared activityItem. A non-empty
            // one-time start date wins first, then a non-empty recurring start date, and otherwise
            // the contract summary is shown.
            if (!oneTimeStartDate.isNullOrEmpty()) {
                showTaskDetails(
                    ele,
                    viewModel,
                    dueDateStatus,
                    currentStatusDescription,
                    index
                ) { onShowPricingRestrictionSheet() }
            } else {
                // Recurring Activity
                val instanceSize = ele?.recurring?.startDate
                // instanceSize holds the recurring start date string here. A non-empty value
                // selects the instances pager.
                if (!instanceSize.isNullOrEmpty()) {
                    showInstancesPager(
                        ele,
                        viewModel,
                        taskTypeDescription,
                        recurringStatusDescription,
                        dueDateStatus,
                        index
                    ) { onShowPricingRestrictionSheet() }
                } else {
                    showContractDetails(ele, viewModel, index)
                }
            }
        }
    }
}

/**
 * Detail view for a one-time task. It triggers a task load, shows a late row, the contract link,
 * the owner, category, task owner, priority, task type and due date, and ends with a status
 * dropdown whose choice is sent to the view model as a status code. All content depends on the
 * first instance's due date parsing with the fixed format.
 */
@Composable
fun showTaskDetails(
    ele: ActivityItemModel?,
    viewModel: RecurringViewModel,
    dueDateStatus: String,
    statusDescription: String,
    index: Int?,
    onShowPricingRestrictionSheet: () -> Unit
) {
    val actionSheetState = viewModel.contractMeta.collectAsState()
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = 8.dp)
    ) {
        // Starts loadTaskDetails in the view model's own scope each time this Box content
        // composes, so the work is tied to the view model rather than to this composable's
        // lifetime.
        viewModel.viewModelScope.launch { viewModel.loadTaskDetails() }
        val isStatusEditable = viewModel.isStatusEditable.collectAsState()
        val showPricingRestrictionState = viewModel.showPricingRestriction.collectAsState()
        // The value is not used, but collecting taskDetails subscribes this scope, so each new
        // emission recomposes the view.
        viewModel.taskDetails.collectAsState()
        val showPricingRestriction by showPricingRestrictionState
        // The effect is keyed on the flag's value, so it re-runs only when the value changes. A
        // flag that stays true calls the callback only once.
        LaunchedEffect(showPricingRestriction) {
            if (showPricingRestrictionState.value == true) {
                onShowPricingRestrictionSheet()
            }
        }
        // When instances is non-null, get(0) needs a non-empty list. A null list gives a null due
        // string, and parsing then fails, which leaves the content empty.
        val instanceDueDateString = ele?.instances?.get(0)?.dueOn
        // Locale.ENGLISH makes the abbreviated month names parse the same way on every device
        // locale. The pattern must match the shape of the dueOn strings.
        val format: DateFormat = SimpleDateFormat("MMM dd, yyyy hh:mm a", Locale.ENGLISH)
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState())
        ) {
            // A due date that does not parse leaves the rest empty
            val obligationDueDate = runCatching { format.parse(instanceDueDateString) }.getOrNull()
            if (obligationDueDate != null) {
                val currentDate = Date()
                // The difference is now minus the due time in milliseconds, so it is positive when
                // the task is overdue.
                val diff = currentDate.time - obligationDueDate!!.time
                // TimeUnit conversion truncates toward zero. For example, 36 hours late gives 1
                // day, and 20 hours late gives 0.
                val diffDays = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)
                // The late row needs the due date to be on an earlier calendar day. A task due
                // earlier today shows no row, even though the due color below already marks it.
                if (!isSameDay(obligationDueDate, currentDate) && obligationDueDate.before(currentDate)) {
                    showDueHistoryRow(stringResource(2131953015, diffDays), false) {}
                }
                showDescription(ele?.description)
                // Tapping the contract entry opens the contract details screen with the
                // contractMeta value current at the time of the tap.
                showActionItem(ele?.contract?.name, ele?.contract?.apiName) {
                    ActivityUtils.showContractDetailsScreen(actionSheetState.value, context)
                }
                showLabeledValue(stringResource(2131952031), ele?.contract?.owner?.displayName)
                showLabeledValue(stringResource(2131951895), ele?.category?.displayName)
                // Only the first task owner is shown. When taskOwners is non-null, get(0) needs a
                // non-empty list.
                showLabeledValue(stringResource(2131952959), ele?.taskOwners?.get(0)?.displayName)
                val priorityHeading = stringResource(2131953055)
                // Priority codes 0, 1 and 2 map to labels and colors. Any other value, or a null
                // item, gives an empty label in black.
                val priority = when (ele?.priority) {
                    0 -> stringResource(2131952620)
                    1 -> stringResource(2131952732)
                    2 -> stringResource(2131952544)
                    else -> ""
                }
                val priorityColor = when (ele?.priority) {
                    0 -> colorResource(2131100681)
                    1 -> colorResource(2131100682)
                    2 -> colorResource(2131100680)
                    else -> Color.Black
                }
                showLabeledValue(priorityHeading, priority, priorityColor)
                val taskTypeHeading = stringResource(2131953360)
                // With hasTask true, a present one-time start date picks the first label and its
                // absence picks the second. With hasTask false or null, the third label is used.
                // The check on hasTask lets ele be used without a null check inside.
                val taskType = if (ele?.hasTask == true) {
                    if (ele.oneTime?.startDate != null) {
                        stringResource(2131952985)
                    } else {
                        stringResource(2131953095)
                    }
                } else {
                    stringResource(2131952928)
                }
                showLabeledValue(taskTypeHeading, taskType)
                val dueLabel = AppResources.getString(2131952169)
                // The format " hh:mm a" at the end of the pattern is 8 characters (space, five for
                // the time, space, two for the marker), so dropping 8 leaves just the date part.
                val dueText = ele?.instances?.get(0)?.dueOn?.dropLast(8)
                // The color compares full timestamps, unlike the late row above, which also needs
                // a different day.
                val dueColor = if (obligationDueDate.before(currentDate)) {
                    colorResource(2131100680)
                } else {
                    Color.Black
                }
                showLabeledValue(dueLabel, dueText, dueColor)
                if (dueDateStatus.isNotEmpty()) {
                    Text(
                        text = dueDateStatus,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = appFontFamily,
                        style = TextStyle(color = colorResource(2131100797))
                    )
                }
                // options and statusMap must list the same three strings. The dropdown shows
                // options in this order, and statusMap turns the chosen label into code 11, 12 or
                // 14.
                val options = listOf(
                    stringResource(2131952938),
                    stringResource(2131952563),
                    stringResource(2131951938),
                )
                val statusMap = mapOf(
                    stringResource(2131952938) to 11,
                    stringResource(2131952563) to 12,
                    stringResource(2131951938) to 14
                )
                // remember has no key, so the first selection is computed once from the first
                // instance's status: 11 picks the first option, 12 the second, and anything else,
                // including null, the third. Later changes to ele do not reset it.
                val selectedOption = remember {
                    mutableStateOf(
                        when (ele?.instances?.get(0)?.status) {
                            11 -> options[0]
                            12 -> options[1]
                            else -> options[2]
                        }
                    )
                }
                // The spinner receives the editable flag, and the handler checks it again, so a
                // choice made while editing is off changes nothing.
                showSpinnerField(
                    stringResource(2131953336),
                    options,
                    selectedOption.value,
                    isStatusEditable.value
                ) { option ->
                    if (isStatusEditable.value) {
                        selectedOption.value = option
                        // A label missing from statusMap gives null, so no update is sent.
                        statusMap[option]?.let { viewModel.updateActivityStatus(ele, it) }
                    }
                }
                // The status description is shown for every selection except the first option.
                if (selectedOption.value != AppResources.getString(2131952938)) {
                    Text(
                        text = statusDescription,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = appFontFamily,
                        style = TextStyle(color = colorResource(2131099731))
                    )
                }
            }
        }
    }
}

/**
 * Detail view for the current instance of a recurring activity. Besides the shared fields, it
 * shows a late-history row, the activity-level status, a count badge, the due date and a status
 * dropdown. The pager passes taskTypeDescription, recurringStatusDescription and dueDateStatus
 * into nextInstance, currentInstance and nextDue, in that positional order. onClose is the late
 * row's tap action, and every caller passes a switch to the second tab.
 */
@Composable
fun showInstanceDetails(
    ele: ActivityItemModel?,
    viewModel: RecurringViewModel,
    nextInstance: String,
    currentInstance: String,
    nextDue: String,
    index: Int?,
    onShowPricingRestrictionSheet: () -> Unit,
    onClose: () -> Unit
) {
    val contractMeta = viewModel.contractMeta.collectAsState()
    val context = LocalContext.current
    val showPricingRestriction = viewModel.showPricingRestriction.collectAsState()
    // The effect is keyed on the flag's value, so the sheet callback runs once each time the flag
    // turns true.
    LaunchedEffect(showPricingRestriction.value) {
        if (showPricingRestriction.value == true) {
            onShowPricingRestrictionSheet()
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        // This format parses the first instance's due date further down, where it only decides the
        // due color.
        val dateFormat = SimpleDateFormat("MMM dd, yyyy hh:mm a", Locale.ENGLISH)
        val isStatusEditable = viewModel.isStatusEditable.collectAsState()
        val currentDate = Date()
        // Counts instances that are overdue and not current. A null list counts as 0.
        val nonCurrentInstancesWithDueLate =
            ele?.instances?.filter { it.isOverDue && !it.isCurrent }?.size ?: 0
        // The history row needs at least one late non-current instance and more than one instance
        // in total. For example, 3 instances with 2 late non-current ones show the row with the
        // count 2.
        if (nonCurrentInstancesWithDueLate > 0 &&
            (ele?.instances?.size ?: 0) > 1
        ) {
            showDueHistoryRow(
                stringResource(2131953016, nonCurrentInstancesWithDueLate), true
            ) {
                // In the pager this moves to the second tab, where the remaining instances are
                // listed.
                onClose()
            }
        }
        showDescription(ele?.description)
        showActionItem(ele?.contract?.name, ele?.contract?.apiName) {
            ActivityUtils.showContractDetailsScreen(contractMeta.value, context)
        }
        showLabeledValue(stringResource(2131952031), ele?.contract?.owner?.displayName)
        showLabeledValue(stringResource(2131951895), ele?.category?.displayName)
        showLabeledValue(stringResource(2131952959), ele?.taskOwners?.get(0)?.displayName)
        val priorityHeading = stringResource(2131953055)
        val priority = when (ele?.priority) {
            0 -> stringResource(2131952620)
            1 -> stringResource(2131952732)
            2 -> stringResource(2131952544)
            else -> ""
        }
        val priorityColor = when (ele?.priority) {
            0 -> colorResource(2131100681)
            1 -> colorResource(2131100682)
            2 -> colorResource(2131100680)
            else -> Color.Black
        }
        showLabeledValue(priorityHeading, priority, priorityColor)
        val taskTypeHeading = stringResource(2131953360)
        val taskType = if (ele?.hasTask == true) {
            if (ele.oneTime?.startDate != null) {
                stringResource(2131952985)
            } else {
                stringResource(2131953095)
            }
        } else {
            stringResource(2131952928)
        }
        showLabeledValue(taskTypeHeading, taskType)
        Text(
            text = nextInstance,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp),
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = appFontFamily,
            style = TextStyle(color = colorResource(2131099731))
        )
        Spacer(modifier = Modifier.height(16.dp))
        val statusHeading = stringResource(2131953098)
        // The status comes from the activity, not from its instances. Codes 0, 1, 13, 14, 16 and
        // 17 have labels and any other code shows an empty label. Only 0, 1, 13 and 14 get colors,
        // and the rest are black.
        val statusText = when (ele?.status?.toInt()) {
            0 -> AppResources.getString(2131952143)
            1 -> AppResources.getString(2131951666)
            13 -> AppResources.getString(2131953030)
            14 -> AppResources.getString(2131951938)
            16 -> AppResources.getString(2131953517)
            17 -> AppResources.getString(2131953180)
            else -> ""
        }
        val statusColor = when (ele?.status?.toInt()) {
            0 -> colorResource(2131100680)
            1 -> colorResource(2131100681)
            13 -> colorResource(2131100682)
            14 -> colorResource(2131100681)
            else -> Color.Black
        }
        showLabeledValue(statusHeading, statusText, statusColor)
        Text(
            text = currentInstance,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp),
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = appFontFamily,
            style = TextStyle(color = colorResource(2131100797))
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The badge shows the first instance's sequence number with 0 late days. It is skipped
        // when there is no instance or the number is null.
        val sequenceNumber = ele?.instances?.firstOrNull()?.sequenceNumber
        if (sequenceNumber != null) {
            showCountBadge(sequenceNumber, 0L, true)
        }
        val dueDate = ele?.instances?.firstOrNull()?.dueOn?.let { dateFormat.parse(it) }
        val dueLabel = stringResource(2131952169)
        val dueText = ele?.instances?.firstOrNull()?.dueOn?.dropLast(8)
        // The due color changes only for a parsed date before now. A missing due date stays black.
        val dueColor = if (dueDate != null && dueDate.before(currentDate)) {
            colorResource(2131100680)
        } else {
            Color.Black
        }
        showLabeledValue(dueLabel, dueText, dueColor)
        if (nextDue.isNotEmpty()) {
            Text(
                text = nextDue,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp),
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily,
                style = TextStyle(color = colorResource(2131100797))
            )
        }
        val options = listOf(
            stringResource(2131952938),
            stringResource(2131952563),
            stringResource(2131951938),
        )
        val statusMap = mapOf(
            stringResource(2131952938) to 11,
            stringResource(2131952563) to 12,
            stringResource(2131951938) to 14
        )
        // With firstOrNull, an empty instance list falls to the third option instead of failing.
        // As in the task view, the selection is remembered without a key.
        val selectedOption = remember {
            mutableStateOf(
                when (ele?.instances?.firstOrNull()?.status) {
                    11 -> options[0]
                    12 -> options[1]
                    else -> options[2]
                }
            )
        }
        showSpinnerField(
            stringResource(2131953336),
            options,
            selectedOption.value,
            isStatusEditable.value
        ) { option ->
            if (isStatusEditable.value) {
                selectedOption.value = option
                // Sends the activity-level update with the code 11, 12 or 14 mapped from the
                // label.
                statusMap[option]?.let { viewModel.updateActivityStatus(ele, it) }
            }
        }
        Text(
            text = "",
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp),
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = appFontFamily,
            style = TextStyle(color = colorResource(2131100797))
        )
    }
}

/**
 * Two-page view for recurring activities: the first tab shows the current instance and the second
 * lists the other instances. The shown tab lives in the view model's selectedTab, so it outlasts
 * recomposition and is shared with the late-history row, which switches to tab 1. Tabs and pager
 * are drawn only when there is more than one instance. Otherwise the instance details are shown
 * directly, and a null item shows nothing.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun showInstancesPager(
    ele: ActivityItemModel?,
    viewModel: RecurringViewModel,
    taskTypeDescription: String,
    recurringStatusDescription: String,
    dueDateStatus: String,
    index: Int?,
    onShowPricingRestrictionSheet: () -> Unit
) {
    // Keyed on Unit, so loadInstances runs once each time the pager enters composition.
    LaunchedEffect(Unit) {
        viewModel.loadInstances()
    }
    // The flow reference is remembered so every recomposition collects the same flow object.
    val isStatusEditableFlow = remember { viewModel.isStatusEditable }
    val isStatusEditable = isStatusEditableFlow.collectAsState()
    val selectedTabFlow = remember { viewModel.selectedTab }
    val selectedTab = selectedTabFlow.collectAsState()
    val tabs = listOf(
        stringResource(2131952149),
        stringResource(2131952186)
    )
    // The pager starts on the stored tab, so coming back to the screen restores the last page. The
    // page count is fixed at the two tab titles.
    val pagerState = rememberPagerState(
        initialPage = selectedTab.value,
        pageCount = { tabs.size }
    )
    // Tab-to-pager half of the sync: each change of selectedTab, whether from a tab tap or the
    // history row, animates the pager to that page.
    LaunchedEffect(selectedTab.value) {
        pagerState.animateScrollToPage(selectedTab.value)
    }
    // Pager-to-tab half of the sync: the settled page is written back only when no scroll is
    // running, so pages passed during a swipe or an animation never reach selectedTab. After a tap
    // on tab 1, the animation ends on page 1 and writing 1 back changes nothing.
    LaunchedEffect(pagerState.currentPage, pagerState.isScrollInProgress) {
        if (!pagerState.isScrollInProgress) {
            viewModel.selectedTab.value = pagerState.currentPage
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp, bottom = 8.dp)
    ) {
        if (ele != null) {
            if (!ele.instances.isNullOrEmpty()) {
                // The null check on ele and the emptiness check above make this size lookup safe.
                // A single instance gets no tabs.
                if (ele.instances?.size!! > 1) {
                    TabRow(
                        selectedTabIndex = selectedTab.value,
                        backgroundColor = Color.Transparent,
                        indicator = { tabPositions ->
                            TabRowDefaults.Indicator(
                                Modifier.tabIndicatorOffset(tabPositions[selectedTab.value])
                            )
                        }
                    ) {
                        tabs.forEachIndexed { tabIndex, tabTitle ->
                            Tab(
                                selected = selectedTab.value == tabIndex,
                                onClick = { viewModel.selectedTab.value = tabIndex },
                                text = { Text(text = tabTitle) }
                            )
                        }
                    }
                    HorizontalPager(state = pagerState) { page ->
                        if (page == 0) {
                            showInstanceDetails(
                                ele,
                                viewModel,
                                taskTypeDescription,
                                recurringStatusDescription,
                                dueDateStatus,
                                index,
                                onShowPricingRestrictionSheet
                            ) { viewModel.selectedTab.value = 1 }
                        } else if (isStatusEditable.value || !isStatusEditable.value) {
                            // The second page lists the instances after the current one. The sheet
                            // callback is passed as the list's onDismiss, and each status change
                            // also goes to updateInstanceStatus.
                            showSortableList(
                                ele.instances,
                                viewModel,
                                dueDateStatus,
                                onShowPricingRestrictionSheet
                            ) { instance, status -> viewModel.updateInstanceStatus(instance, status) }
                        }
                    }
                } else {
                    showInstanceDetails(
                        ele,
                        viewModel,
                        taskTypeDescription,
                        recurringStatusDescription,
                        dueDateStatus,
                        index,
                        { onShowPricingRestrictionSheet() },
                        { viewModel.selectedTab.value = 1 }
                    )
                }
            } else {
                showInstanceDetails(
                    ele,
                    viewModel,
                    taskTypeDescription,
                    recurringStatusDescription,
                    dueDateStatus,
                    index,
                    { onShowPricingRestrictionSheet() },
                    { viewModel.selectedTab.value = 1 }
                )
            }
        }
    }
}

/**
 * Lists every instance except the first, sorted by sequence number, with a filter label menu and a
 * sort direction toggle. The displayed list is kept in remembered state and reassigned only by a
 * menu pick or a direction toggle. An empty result shows the error state. While the list is shown,
 * a pricing restriction flag that turns true calls onDismiss.
 */
@Composable
fun showSortableList(
    list: List<Instance>?,
    viewModel: RecurringViewModel,
    selectTypeOfSorting: String,
    onDismiss: () -> Unit,
    onItemSelected: (Instance, Int) -> Unit,
) {
    Column {
        val filterOptions = listOf(
            AppResources.getString(2131951686),
            AppResources.getString(2131952938),
            AppResources.getString(2131952563),
            AppResources.getString(2131951938),
            AppResources.getString(2131953011)
        )
        // The filter label starts at the first option. Picking an option stores the label, closes
        // the menu and resets the displayed list to the current sort order.
        val selectedOption = remember { mutableStateOf(filterOptions.first()) }
        val isMenuExpanded = remember { mutableStateOf(false) }
        val sortAscending = remember { mutableStateOf(true) }
        // The first instance is left out of the list
        val remainingInstances = list?.drop(1)
        val context = LocalContext.current
        // sortedList is rebuilt on every recomposition from the current direction.
        val sortedList = if (sortAscending.value) {
            remainingInstances?.sortedBy { it.sequenceNumber }
        } else {
            remainingInstances?.sortedByDescending { it.sequenceNumber }
        }
        // remember has no key, so displayedList keeps the first sorted list. A new list argument
        // only shows after a menu pick or a toggle reassigns it.
        val displayedList = remember { mutableStateOf(sortedList) }
        Column(
            modifier = Modifier.wrapContentHeight(),
            verticalArrangement = Arrangement.Center
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 10.dp, end = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier.clickable { isMenuExpanded.value = true }
                ) {
                    Column {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // An empty selection falls back to a default label string.
                            Text(
                                text = if (selectedOption.value.isNotEmpty()) selectedOption.value
                                else stringResource(2131953195),
                                modifier = Modifier.padding(start = 8.dp, top = 8.dp, end = 4.dp, bottom = 8.dp),
                                color = colorResource(2131099795),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = appFontFamily
                            )
                            val tint = colorResource(2131099795)
                            Image(
                                painter = painterResource(2131231070),
                                contentDescription = null,
                                modifier = Modifier,
                                colorFilter = ColorFilter.tint(tint)
                            )
                        }
                        DropdownMenu(
                            expanded = isMenuExpanded.value,
                            onDismissRequest = { isMenuExpanded.value = false },
                            modifier = Modifier
                                .wrapContentHeight()
                                .padding(start = 16.dp, end = 16.dp)
                        ) {
                            filterOptions.forEach { option ->
                                DropdownMenuItem(onClick = {
                                    selectedOption.value = option
                                    isMenuExpanded.value = false
                                    displayedList.value = sortedList
                                }) {
                                    Text(text = option)
                                }
                            }
                        }
                    }
                }
                Image(
                    painter = painterResource(if (sortAscending.value) 2131231201 else 2131231202),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .clickable {
                            // The toggle rebuilds the order from remainingInstances using the
                            // flipped value, because sortedList from this composition still holds
                            // the old direction.
                            sortAscending.value = !sortAscending.value
                            displayedList.value = if (sortAscending.value) {
                                remainingInstances?.sortedBy { it.sequenceNumber }
                            } else {
                                remainingInstances?.sortedByDescending { it.sequenceNumber }
                            }
                        }
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
        }
        // A null list, or one with only the current instance, leaves nothing after dropping the
        // first, and the error state is shown instead.
        if (!displayedList.value.isNullOrEmpty()) {
            Box {
                LazyColumn {
                    items(displayedList.value ?: emptyList()) { instance ->
                        showDueInstance(instance, viewModel, selectTypeOfSorting, onDismiss, onItemSelected)
                    }
                }
                val showPricingRestriction = viewModel.showPricingRestriction.collectAsState()
                // Re-runs when the flag changes, and calls onDismiss only when it becomes true.
                LaunchedEffect(showPricingRestriction.value) {
                    if (showPricingRestriction.value == true) {
                        onDismiss()
                    }
                }
            }
        } else {
            showErrorState(true)
        }
    }
}

/**
 * Centered image with one of two messages. A true argument picks the first message, and the
 * sortable list always passes true.
 */
@Composable
fun showErrorState(isContractAvail: Boolean) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(2131231156),
                contentDescription = null
            )
            Text(
                text = if (isContractAvail) stringResource(2131952875)
                else stringResource(2131952895),
                modifier = Modifier.padding(top = 8.dp),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = appFontFamily
            )
        }
    }
}

/**
 * Scrollable server error content with an image, a title and a body text. The top bar shows it
 * when the view model reports a server error.
 */
@Composable
fun showErrorContent() {
    Column(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(2131231211),
            contentDescription = "Error Image"
        )
        MaterialText(
            text = AppResources.getString(2131953457),
            modifier = Modifier.padding(top = 10.dp),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = appFontFamily
        )
        MaterialText(
            text = AppResources.getString(2131953456),
            modifier = Modifier.padding(top = 10.dp),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = appFontFamily
        )
    }
}

/**
 * Scrollable content shown when the view model reports a network error. The title uses the same
 * string the connectivity callback puts in its snackbar.
 */
@Composable
fun showNoInternetContent() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 16.dp, end = 16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(2131231104),
            contentDescription = "No Internet Image"
        )
        MaterialText(
            text = AppResources.getString(2131952879),
            modifier = Modifier.padding(top = 10.dp),
            fontSize = 17.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = appFontFamily
        )
        MaterialText(
            text = AppResources.getString(2131952880),
            modifier = Modifier.padding(top = 10.dp),
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = appFontFamily
        )
    }
}

/**
 * Fallback view for an item with neither a one-time nor a recurring start date. It shows the
 * description, the contract link, the owner, category, first task owner and a priority label
 * without color.
 */
@Composable
fun showContractDetails(
    ele: ActivityItemModel?,
    viewModel: RecurringViewModel,
    index: Int?
) {
    val contractMeta = viewModel.contractMeta.collectAsState()
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        showDescription(ele?.description)
        showActionItem(
            ele?.contract?.name,
            ele?.contract?.apiName
        ) {
            ActivityUtils.showContractDetailsScreen(contractMeta.value, context)
        }
        showLabeledValue(
            stringResource(2131952031),
            ele?.contract?.owner?.displayName
        )
        val categoryHeading = stringResource(2131951895)
        showLabeledValue(categoryHeading, ele?.category?.displayName)
        val taskOwnerHeading = stringResource(2131952959)
        val taskOwner = ele?.taskOwners?.get(0)?.displayName
        showLabeledValue(taskOwnerHeading, taskOwner)

        val priorityHeading = stringResource(2131953055)
        // The priority label stays empty for any priority other than 0, 1 or 2, including null.
        var priority = ""
        when (ele?.priority) {
            0 -> priority = stringResource(2131952620)
            1 -> priority = stringResource(2131952732)
            2 -> priority = stringResource(2131952544)
        }
        showLabeledValue(priorityHeading, priority)
    }
}

/**
 * Screen shell built on Scaffold. The top app bar has a back action that calls onClose and an
 * overflow menu built from menuItems. Snackbars come from two sources: the view model's message
 * flow and a default-network callback that reports lost connectivity. The body shows the activity
 * details, the server error content or the no-internet content, depending on the view model's
 * error flags. A local flag opens the pricing restriction sheet when a child view asks for it, and
 * the back key clears the view model's restriction flag while that flag is true.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun showMenuTopBar(
    isOneTime: Boolean?,
    viewModel: RecurringViewModel,
    index: Int?,
    ele: ActivityItemModel?,
    title: String,
    onClose: () -> Unit,
    menuItems: List<String>,
    onMenuItemClick: (String) -> Unit
) {
    // State for menu open/close
    val isMenuOpen = remember { mutableStateOf(false) }
    val isNetworkErrorVisible by viewModel.isNetworkErrorVisible.collectAsState()
    val isServerErrorVisible by viewModel.isServerErrorVisible.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Collection runs only while the lifecycle is at least STARTED and restarts when the screen
    // returns. showSnackbar suspends until the snackbar is dismissed, so messages appear one at a
    // time.
    LaunchedEffect(Unit) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.snackbarMessages.collect { snackbarHostState.showSnackbar(it) }
        }
    }
    // A child's sheet callback sets this to true, and the sheet's own dismiss sets it back to
    // false.
    val showPricingSheet = remember { mutableStateOf(false) }
    if (showPricingSheet.value) {
        showPricingRestrictionSheet(viewModel) { showPricingSheet.value = false }
    }
    val snackbarMessage = remember { mutableStateOf<String?>(null) }
    var isNetworkLost = remember { mutableStateOf(false) }
    val context = LocalContext.current
    // getSystemService can return null, so registration and unregistration both use safe calls.
    val connMgr = context.getSystemService(ConnectivityManager::class.java)
    // A new callback object is built on every recomposition, but DisposableEffect keyed on Unit
    // registers only the first one and unregisters that same instance on dispose.
    val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            isNetworkLost.value = false
        }

        override fun onLost(network: Network) {
            isNetworkLost.value = true
            // A lost network stores the message text, and the keyed effect below turns it into a
            // snackbar.
            snackbarMessage.value = context.getString(2131952879)
        }
    }
    // Shows the pending message and clears it two seconds later
    LaunchedEffect(snackbarMessage.value) {
        // A null message means nothing is pending, including the reset at the end of this effect.
        if (snackbarMessage.value == null) {
            return@LaunchedEffect
        }
        snackbarHostState.showSnackbar(snackbarMessage.value ?: "")
        // showSnackbar has already suspended until the snackbar left, so the two-second wait
        // starts after that. A second loss with the same text while a message is pending does not
        // change the key and shows nothing new.
        delay(2000L)
        snackbarMessage.value = null
    }
    DisposableEffect(Unit) {
        connMgr?.registerDefaultNetworkCallback(networkCallback)
        onDispose {
            connMgr?.unregisterNetworkCallback(networkCallback)
        }
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = title) },
                modifier = Modifier.padding(0.dp),
                navigationIcon = {
                    IconButton(onClick = { onClose() }) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    IconButton(onClick = { isMenuOpen.value = true }) {
                        Icon(Icons.Filled.MoreVert, contentDescription = null)
                    }
                    DropdownMenu(
                        expanded = isMenuOpen.value,
                        onDismissRequest = { isMenuOpen.value = false }
                    ) {
                        menuItems.forEach { item ->
                            DropdownMenuItem(onClick = {
                                isMenuOpen.value = false
                                onMenuItemClick(item)
                            }) {
                                Text(text = item)
                            }
                        }
                    }
                },
                backgroundColor = colorResource(2131099835)
            )
        },
        snackbarHost = {
            SnackbarHost(snackbarHostState) { data -> Snackbar(snackbarData = data) }
        }
    ) {
        // A server error takes precedence over a network error, and the details are shown only
        // when neither flag is set.
        if (!isNetworkErrorVisible && !isServerErrorVisible) {
            showActivityDetails(
                isOneTime,
                ele,
                viewModel,
                index
            ) {
                // A child's restriction callback opens the sheet through the local flag.
                showPricingSheet.value = true
            }
        } else if (isServerErrorVisible) {
            showErrorContent()
        } else {
            showNoInternetContent()
        }
        // A null flag counts as false. The BackHandler is enabled only while the flag is true, and
        // then a back press clears the flag instead of leaving the screen.
        val showPricingRestriction = viewModel.showPricingRestriction.collectAsState().value ?: false
        BackHandler(showPricingRestriction) {
            viewModel.showPricingRestriction.value = false
        }
    }
}

/**
 * Draws a centered progress indicator when the argument is true and nothing otherwise.
 * showActivityDetails passes the editable flag here.
 */
@Composable
fun showIndicator(
    isOneTime: Boolean
) {
    if (isOneTime) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(color = colorResource(2131099795))
        }
    }
}

/**
 * Composable that draws nothing.
 */
@Composable
fun showPlaceholder() {
}

/**
 * The navController is not used, and only the empty placeholder is drawn.
 */
@Composable
fun showNavHost(
    navController: NavHostController
) {
    showPlaceholder()
}

/**
 * Full-size scaffold that shows the given message as a snackbar once, when it first enters
 * composition. The snackbar is launched in the remembered coroutine scope, so it runs inside that
 * scope rather than in the effect's own coroutine.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun showSnackbarMessage(value: String) {
    val scaffoldState = rememberScaffoldState()
    val scope = rememberCoroutineScope()
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        scaffoldState = scaffoldState
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            LaunchedEffect(Unit) {
                scope.launch {
                    scaffoldState.snackbarHostState.showSnackbar(value)
                }
            }
        }
    }
}

/**
 * Entry composable for the activity detail screen. It shows a snackbar when the view model's
 * pending item has a given type, then routes by a remembered destination: Instances goes to the
 * nav host, and any other value goes to the top bar shell with an empty menu. Menu actions are
 * sent to handleMenuAction along with the item and the back action.
 */
@Composable
fun showScreen(
    navController: NavHostController,
    ele: ActivityItemModel?,
    viewModel: RecurringViewModel,
    isOneTime: Boolean?,
    nextDue: String?,
    index: Int?,
    onBack: () -> Unit,
) {
    // The destination starts at Main, which takes the else branch below and shows the top bar
    // shell.
    val currentDestination = remember { mutableStateOf(StringResources.Main) }
    val title =
        ele?.name ?: stringResource(2131952952)
    val pendingItem = viewModel.pendingItem.collectAsState()
    // The String? equals extension treats a null item or a null type as no match, and the check
    // ignores letter case.
    if (pendingItem.value?.type.equals(stringResource(2131953352), ignoreCase = true)) {
        showSnackbarMessage(AppResources.getString(2131952955))
    }
    when (currentDestination.value) {
        StringResources.Instances -> {
            showNavHost(navController = navController)
        }
        else -> {
            // The menu list is empty, so the overflow menu opens with no entries.
            showMenuTopBar(
                isOneTime,
                viewModel,
                index,
                ele,
                title,
                onBack,
                emptyList()
            ) { menuItem -> viewModel.handleMenuAction(menuItem, ele, onBack) }
        }
    }
}

/**
 * Formats both dates as yyyy-MM-dd in the default time zone and compares the strings, so only the
 * calendar day counts. For example, 23:59 and 00:01 on consecutive days give false, and 00:01 and
 * 23:59 on the same day give true. A new formatter is built on each call.
 */
fun isSameDay(date1: Date, date2: Date): Boolean {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
    val date1Day = dateFormat.format(date1)
    val date2Day = dateFormat.format(date2)
    return date1Day == date2Day
}

/**
 * Walks every amendment in order. Each current amendment overwrites the result and the others keep
 * it, so the last current amendment's stage name wins. An empty list, or one with no current
 * amendment, gives null.
 */
fun getCurrentStageName(it: Contract): String? {
    var currentStageName: String? = null
    it.amendments.indices.forEach { idx ->
        currentStageName = if (it.amendments[idx].isCurrent) {
            it.amendments[idx].stage.name
        } else {
            currentStageName
        }
    }
    return currentStageName
}

/**
 * One row of the sortable list. It shows a count badge with the days late, the due date, an
 * optional hint text and a status dropdown for this instance. A status change is sent to
 * updateInstanceStatus first and then to onStatusChange.
 */
@Composable
fun showDueInstance(
    instance: Instance?,
    viewModel: RecurringViewModel,
    nextDue: String,
    onShowPricingRestrictionSheet: () -> Unit,
    onStatusChange: (Instance, Int) -> Unit
) {
    // Any failure while building the item leaves the rest empty
    // The date is parsed outside composition; an item whose due date does not parse stays empty.
    val dueDate = runCatching { SimpleDateFormat("MMM dd, yyyy hh:mm a", Locale.ENGLISH).parse(instance?.dueOn) }.getOrNull()
    // A null instance or an unparseable due date draws nothing for this row.
    if (instance != null && dueDate != null) {
        val dueOn = instance?.dueOn
        val dateFormat: DateFormat = SimpleDateFormat("MMM dd, yyyy hh:mm a", Locale.ENGLISH)
        val currentDate = Date()

        // Now minus the due time, so the value is positive for past due dates. The conversion
        // below truncates, so 47 hours late gives 1 day.
        val diff = currentDate.time - dueDate!!.time
        val daysLate = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)
        val isStatusEditable = viewModel.isStatusEditable.collectAsState()

        // The badge shows the days late only for instances marked overdue, and 0 for the rest.
        // sequenceNumber must be non-null here.
        if (instance != null && instance.isOverDue) {
            showCountBadge(instance?.sequenceNumber!!, daysLate)
        } else {
            showCountBadge(instance?.sequenceNumber!!, 0L)
        }
        // The due string is parsed again with a second formatter, and the result only decides the
        // due color.
        val dateF = dateFormat.parse(instance.dueOn)
        val dueLabel = AppResources.getString(2131952169)
        // Dropping the last 8 characters removes the " hh:mm a" time part and keeps the date.
        val dueText = instance.dueOn.dropLast(8)
        val still = if (dateF != null && dateF.before(currentDate)) {
            colorResource(2131100680)
        } else {
            Color.Black
        }
        showLabeledValue(dueLabel, dueText, still)
        if (nextDue.isNotEmpty()) {
            Text(
                text = nextDue,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp),
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily,
                style = TextStyle(color = colorResource(2131099731))
            )
        }
        val options = listOf(
            stringResource(2131952938),
            stringResource(2131952563),
            stringResource(2131951938),
        )
        val statusMap = mapOf(
            stringResource(2131952938) to 11,
            stringResource(2131952563) to 12,
            stringResource(2131951938) to 14
        )
        // The initial choice comes from this instance's status: 11 picks the first option, 12 the
        // second, and any other code the third.
        val selectedOption = remember {
            mutableStateOf(
                when (instance.status) {
                    11 -> options[0]
                    12 -> options[1]
                    else -> options[2]
                }
            )
        }
        showSpinnerField(
            stringResource(2131953336),
            options,
            selectedOption.value,
            isStatusEditable.value
        ) { option ->
            if (isStatusEditable.value) {
                selectedOption.value = option
                // A label with no mapped code sends nothing. A mapped code goes to the view model
                // and then to the caller's callback, in that order.
                statusMap[option]?.let {
                    viewModel.updateInstanceStatus(instance, it)
                    onStatusChange(instance, it)
                }
            }
        }
        Text(
            text = "",
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp),
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = appFontFamily,
            style = TextStyle(color = colorResource(2131099731))
        )
        // The spacer keeps a 16 dp gap between consecutive rows of the list.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
