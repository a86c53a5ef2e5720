/*
 * Two nav-graph screens share the view model of ApprovalsDetailActivityScreen. The detail screen
 * hands that view model to ContractDetailScreen. The list screen collects two of its flows and
 * builds picker entries from one. It lists the other's messages, then a heading and approver
 * groups for each cycle. CycleItemDropdownContent updates the remembered label, cycle number and
 * expanded flag. EmptyListLoadLambda runs again each time the collected entries change.
 */
package com.zoho.contract.contractactivity.activity.approvals

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.approvals.ui.ClearStateAction
import app.approvals.ui.ContractDetailScreen
import app.approvals.ui.CycleGroups
import app.approvals.ui.CycleItemDropdownContent
import app.approvals.ui.EmptyListLoadLambda
import app.resources.AppResources

/** The approval request, the nav graph's detail destination. */
@Composable
fun ApprovalDetailContent(navController: NavHostController, screen: ApprovalsDetailActivityScreen) {
    // The view model is passed through unchanged.
    ContractDetailScreen(navController, screen.viewModel)
}

/**
 * Every approval cycle of the request (the nav graph's list destination): a picker of the cycles,
 * whose choice loads that cycle's approval activity, the activity, and each cycle's approver groups.
 */
@Composable
fun ApprovalListContent(navController: NavHostController, screen: ApprovalsDetailActivityScreen) {
    val viewModel = screen.viewModel
    // cycles holds the value of the view model's activities flow, and each element is numbered by
    // its contractworkflow's contractCycleNumber.
    val cycles by viewModel.activities.collectAsState()
    // activities holds the approvalCycles flow, and its entries are the messages listed under the
    // picker.
    val activities by viewModel.approvalCycles.collectAsState()
    // The system back gesture and the toolbar arrow share this lambda, so both pop one
    // destination.
    val back: () -> Unit = { navController.popBackStack() }
    BackHandler(onBack = back)
    // Rebuilt on every recomposition. A null cycles value gives an empty picker. Each cycle
    // becomes a CycleItem that carries its number, labelled with approval_cycle_number formatted
    // with that number.
    val items = ArrayList(cycles.orEmpty().map {
        val number = it.contractworkflow.contractCycleNumber
        CycleItem(AppResources.getFormattedString(R.string.approval_cycle_number, number), number)
    })
    // Stays null until a choice is made, and until then the button shows the first item's label.
    val selectedLabel = remember { mutableStateOf<String?>(null) }
    // Starts at 0, and the dropdown content and the load lambda both receive this same state.
    val cycleNumber = remember { mutableStateOf(0) }
    val expanded = remember { mutableStateOf(false) }
    val shown = remember { mutableStateOf<List<*>>(emptyList<Any>()) }
    // Reassigned on each recomposition, so shown holds the latest entries before the effect below
    // reads it.
    shown.value = activities.orEmpty()
    // Keyed on activities, so a new list cancels the running effect and starts it again. The
    // lambda gets the effect's coroutine scope.
    LaunchedEffect(activities) { EmptyListLoadLambda(viewModel, shown, cycleNumber)(this) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = stringResource(R.string.approval_cycles)) },
                navigationIcon = { IconButton(onClick = back) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) } },
                actions = {
                    IconButton(onClick = remember(viewModel) { ClearStateAction(viewModel, screen) }) {
                        Icon(Icons.Filled.Refresh, contentDescription = stringResource(R.string.refresh))
                    }
                }
            )
        }
    ) { padding ->
        LazyColumn(modifier = Modifier.padding(padding).fillMaxSize().padding(16.dp)) {
            item {
                Box {
                    // A tap only raises expanded, and the menu below reads that flag.
                    TextButton(modifier = Modifier.testTag("cycle_picker"), onClick = { expanded.value = true }) {
                        // With no choice made and no cycles, the label is empty.
                        Text(text = selectedLabel.value ?: items.firstOrNull()?.displayValue.orEmpty())
                        Icon(Icons.Filled.ArrowDropDown, contentDescription = null)
                    }
                    // Dismissing the menu lowers the same flag the button raised.
                    DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
                        // The content gets the menu's column scope, plus the label, number and
                        // expanded states it updates.
                        CycleItemDropdownContent(items, viewModel, selectedLabel, cycleNumber, expanded)(this)
                    }
                }
            }
            // One row per entry's message, and a null list gives no rows.
            items(activities.orEmpty()) { entry ->
                Text(text = entry.message, modifier = Modifier.padding(vertical = 4.dp), fontSize = 14.sp)
            }
            items(cycles.orEmpty()) { cycle ->
                HorizontalDivider()
                // The heading is formatted the same way as the picker labels.
                Text(
                    text = AppResources.getFormattedString(R.string.approval_cycle_number, cycle.contractworkflow.contractCycleNumber),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                )
                // Draws this cycle's approver groups.
                CycleGroups(cycle)
            }
        }
    }
}

