package app.contract.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.lifecycle.asFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.contract.viewmodel.ApprovalViewModel

/**
 * The approval workflow tab of the detail hub: the contract's approval cycles, each level with its
 * approvers and their state. ContractArgsBinder reads the arguments into the view model once and
 * refreshes it; a REFRESHPAGEKEY result with REFRESHPAGE set reloads it.
 */
class ContactTypeFragment : ReminderHiltBase() {

    val viewModelLazy = viewModels<ApprovalViewModel>()

    val viewModel: ApprovalViewModel
        get() = viewModelLazy.value

    /** Set once the arguments have been read and the first refresh started. */
    var refreshPending = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFragmentResultListener("REFRESHPAGEKEY", RefreshResultListener(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val loading by remember { viewModel.isLoading.asFlow() }.collectAsState(false)
                val cycles by remember { viewModel.approvalCycleGroups.asFlow() }.collectAsState(null)
                val showReminder by remember { viewModel.shouldShowReminder.asFlow() }.collectAsState(false)
                val reminderUsers by remember { viewModel.reminderUsers.asFlow() }.collectAsState(null)
                Column(Modifier.fillMaxSize()) {
                    if (loading) CircularProgressIndicator(Modifier.padding(16.dp))
                    // The reminder shows while an approval waits on approvers the owner can remind.
                    if (showReminder == true && !reminderUsers.isNullOrEmpty()) TextButton({ remindApprovers() }) { Text(stringResource(com.zoho.contract.R.string.send_reminder)) }
                    LazyColumn(Modifier.fillMaxSize()) {
                        items(cycles.orEmpty()) { levels ->
                            levels.forEach { (level, approvers) ->
                                Column(Modifier.fillMaxWidth().padding(16.dp)) {
                                    Text(level)
                                    approvers.forEach { approver ->
                                        Text("${approver.userName.orEmpty()} ${approver.levelStatus.orEmpty()}")
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ContractArgsBinder(this).invoke("RefreshApprovalFlow", Bundle())
        // The reminder's approvers (tertiaryTitle, as JSON) go to the detail screen as its reminder result. Observed
        // for the view's whole life: a stop and start would make the mediator read its sources again and resend.
        viewModel.tertiaryTitle.observeForever(reminderResult)
    }

    private val reminderResult = androidx.lifecycle.Observer<String?> { SendReminderCallback(this).invoke(it) }

    override fun onDestroyView() {
        viewModel.tertiaryTitle.removeObserver(reminderResult)
        super.onDestroyView()
    }

    /** The reminder icon's click, as the approval binding's: the reminder's approvers are read again into tertiaryTitle. */
    fun remindApprovers() {
        viewModel.tertiaryTitle.removeSource(viewModel.reminderUsers)
        viewModel.isContractDraft.value = true
    }
}
