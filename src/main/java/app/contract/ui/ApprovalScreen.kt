package app.contract.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.contract.viewmodel.ApprovalViewModel2
import com.zoho.contract.R

/**
 * The approval-cycle sheet's content: the contract's name, then each cycle with its levels, their state and their
 * approvers (a delegate after the approver's name); a cycle with a document offers it as a Word download
 * (DownloadUrlAction, named after the cycle's number).
 */
@Composable
fun ApprovalScreen(parentFragmentManager: FragmentManager, activity: FragmentActivity, viewModel: ApprovalViewModel2, provideRole: () -> String) {
    val cycles by viewModel.approvalCycles.collectAsState()
    val permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { }
    @Suppress("UNCHECKED_CAST")
    val download = DownloadUrlAction(viewModel, activity, activity, permission as androidx.activity.result.ActivityResultLauncher<String?>)
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(viewModel.contractName)
        LazyColumn(Modifier.fillMaxSize()) {
            items(cycles) { cycle ->
                Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                    Text(stringResource(R.string.approval_cycle_number, cycle.cycleNumber))
                    cycle.downloadUrl?.let { url ->
                        TextButton({ download(url, cycle.cycleNumber) }) { Text(stringResource(R.string.download_as_docx)) }
                    }
                    cycle.levels.forEach { level ->
                        // The view model writes an absent status as "null"; the row leaves it out.
                        Text(listOf(level.key, level.groupStatus).filter { it != "null" }.joinToString(" "))
                        level.approvals.forEach { approver ->
                            Text(listOfNotNull(approver.userName, approver.delegatedUserName.takeIf { approver.isDelegatedUser }).joinToString(" / ") + level.levelStatus.takeIf { it != "null" }?.let { " $it" }.orEmpty())
                        }
                        if (level.hasDivider) HorizontalDivider()
                    }
                }
            }
        }
    }
}
