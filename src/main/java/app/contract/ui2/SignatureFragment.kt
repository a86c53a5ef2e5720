package app.contract.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.res.stringResource
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.lifecycle.asFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.contract.viewmodel.fetchActivityCycle
import kotlinx.coroutines.launch
import com.zoho.contract.R
import com.zoho.contract.activity.ContractDetailActivity
import contract.status.ContractStatuses
import com.zoho.contract.viewmodel.SignatureViewmodel
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.SignatureBinding
import app.contract.ui4.ContractSpinnerAdapter
import com.zoho.common.model.spinnerdataclass.SpinnerItem
import com.zoho.contract.model.chartflowmodel.User
import com.zoho.contract.model.signatureuserlistdata.SeperateSignUserData

/**
 * The signature tab: the contract's signers (organisation, counterparty and third-party) and the
 * amendment's sign activities. The adapter sets recipientId (the amendment id), contractId (the
 * contract's API name) and selectedId (the amendment's stage, e.g. sign-pending) before the fragment is shown.
 */
class SignatureFragment : HiltSupportFragmentBaseC() {

    val signatureViewModel: SignatureViewmodel by viewModels()

    @JvmField var recipientId: String = ""
    var contractId: String = ""
    var selectedId: String? = null

    /** The contract's counterparty, whose contacts the signer screens offer. */
    var spinnerContractId: String? = null

    /** Opens the signer screens; the signer list is asked for again when they close. */
    val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        signatureViewModel.submitSignature(contractId, recipientId)
    }

    /** Set once the signers have been asked for. */
    var isSigned = false

    /** The host that sends the listed signers for signature (SubmitSignersClickListener reads it at click time). */
    @JvmField var activityCallback: SignersListener? = null

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        activityCallback = requireActivity() as? SignersListener
    }

    /** The tab's layout (fragment_signature): SignerListCallback fills its signer lists. */
    lateinit var binding: SignatureBinding

    /** Organisation signers, other interparty signers and third-party signers (SignerListCallback). */
    val signerUsers = ArrayList<SeperateSignUserData>()
    val pendingUsers = ArrayList<SeperateSignUserData>()
    val completedUsers = ArrayList<SeperateSignUserData>()

    /** The amendment picker (ContractUiCallback): its entries in spinner order, and every entry it has added. */
    @JvmField val spinnerItems = ArrayList<SpinnerItem>()
    val selectedItems = ArrayList<SpinnerItem>()
    /** Set once the picker has been filled; amendmentCount is its entry count. */
    var isLoading = false
    var amendmentCount = 0
    var spinnerAdapter: ContractSpinnerAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_signature, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(signatureViewModel)
        listOf(binding.detailsList, binding.itemList, binding.historyList).forEach { it.layoutManager = LinearLayoutManager(requireContext()) }
        // The signing order (SignerListFragment) of the listed signers.
        binding.iconImage.setOnClickListener { showSigningOrder() }
        signatureViewModel.signatureUserListLive.observe(viewLifecycleOwner, Observer(SignerListCallback(this, 0)))
        (binding.detailsList.parent as ViewGroup).addView(actionsView(), 0)
        // The picker lists the contract's amendments; choosing one shows it (TemplateSpinnerListener).
        (activity as? ContractDetailActivity)?.viewModel?.contractLive?.observe(viewLifecycleOwner) { signatureViewModel.amendments.value = ArrayList(it.amendments) }
        val amendmentPicker = ContractUiCallback(this, 0)
        signatureViewModel.amendments.observe(viewLifecycleOwner) { amendmentPicker(it) }
        return binding.root
    }

    /** No signers: the empty state shows and the signer sections are hidden. */
    fun updateSignatureView() {
        binding.contentLayout.visibility = View.VISIBLE
        binding.rootLayout.visibility = View.GONE
        listOf(binding.detailsList, binding.itemList, binding.historyList, binding.actionButton, binding.subtitleText, binding.footerText)
            .forEach { it.visibility = View.GONE }
    }

    /**
     * Opens the signers grouped by signing order (SignerListFragment) over the tabs; its back button and
     * back press close it through the detail's onActionClicked.
     */
    fun showSigningOrder() {
        val detail = activity as? ContractDetailActivity ?: return
        val signers = signatureViewModel.signatureUserList.value?.signers ?: return
        val list = SignerListFragment().also { fragment ->
            fragment.signers = signers
            signers.forEach { signer ->
                signer.interpartySigners.forEach { fragment.users.add(User(it.displayName, it.order, it.zuid.toString())) }
                signer.thirdpartySigners.forEach { fragment.users.add(User(it.displayName, it.order, null)) }
            }
        }
        detail.amendmentFragment = list
        detail.supportFragmentManager.beginTransaction().replace(R.id.frameLayout, list, null).commit()
        detail.dataBinding.frameLayout.visibility = View.VISIBLE
    }

    /** Loading, reminder and add/edit signers actions above the signer sections. */
    private fun actionsView(): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val loading by remember { signatureViewModel.isLoadingLive.asFlow() }.collectAsState(false)
                val response by remember { signatureViewModel.signatureUserListLive.asFlow() }.collectAsState(null)
                val showReminder by remember { signatureViewModel.isActionInProgress.asFlow() }.collectAsState(false)
                Column(Modifier.fillMaxWidth()) {
                    if (loading) CircularProgressIndicator(Modifier.padding(16.dp))
                    // While the request waits on signers, the reminder lists them (shouldShowReminderIcon).
                    if (showReminder == true) TextButton({ remindSigners() }) { Text(stringResource(R.string.send_reminder)) }
                    // The owner's action on a signing in progress (VisibilityToggle: owner actions for the contract owner):
                    // extending its expiry raises the detail's extendFlag, which opens ExtendSignExpiryActivity.
                    if (showReminder == true && ContractStatuses.hasContractOwnerRole(signatureViewModel.fetchUserRole()))
                        TextButton({ (activity as? ContractDetailActivity)?.viewModel?.extendFlag?.value = true }) { Text(stringResource(R.string.extend_sign_expiry)) }
                    // No signers yet: add them; otherwise edit the amendment's signers.
                    if (response?.signers.orEmpty().all { it.interpartySigners.isEmpty() && it.thirdpartySigners.isEmpty() }) {
                        TextButton({ AddSignersClickListener(this@SignatureFragment).onClick(this@apply) }) { Text(stringResource(R.string.add_signers)) }
                    } else {
                        TextButton({ EditSignersClickListener(this@SignatureFragment, recipientId).onClick(this@apply) }) { Text(stringResource(R.string.edit_signers)) }
                    }
                }
            }
        }
    }

    /**
     * The signers' reminder: the send-reminder list (UserSelectionFragment, Signature) over the detail's
     * tabs, with the signers still to sign; its send reminds them (ApiResultHandlerLambda).
     */
    fun remindSigners() {
        val detail = activity as? ContractDetailActivity ?: return
        val list = UserSelectionFragment().apply {
            users = signatureViewModel.userDetails.value ?: arrayListOf()
            actionType = "Signature"
            contractId = recipientId
        }
        detail.userSelectionFragment = list
        detail.supportFragmentManager.beginTransaction().add(R.id.fragment_container, list, null).commit()
        detail.dataBinding.fragmentContainer.visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isSigned) {
            spinnerContractId = arguments?.getString("COUNTERPARTY API NAME")
            signatureViewModel.recipientId = recipientId
            signatureViewModel.contractId = contractId
            signatureViewModel.currentUserId = selectedId
            // The sign-by choice of a renewal (type 3) or an extension (type 4) amendment.
            when ((activity as? ContractDetailActivity)?.viewModel?.amendmentTypeLive?.value) {
                3 -> signatureViewModel.fetchSignersData(contractId, true)
                4 -> signatureViewModel.fetchSignersData(contractId, false)
            }
            submitSignature()
            isSigned = true
        }
    }

    /** Shows the amendment recipientId names: its signer list (contract API name and amendment id) and its sign activities. */
    fun submitSignature() {
        signatureViewModel.recipientId = recipientId
        signatureViewModel.submitSignature(contractId, recipientId)
        signatureViewModel.viewModelScope.launch { fetchActivityCycle(signatureViewModel, contractId, recipientId) }
    }
}
