package com.zoho.contract.activity

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.contract.detail2.ContractDetailInjectBase
import app.contract.detail2.ContractDetailButtonCallback
import app.contract.detail2.ContractDetailDialogCallback
import app.contract.detail2.ContractDetailFirstDialogShower
import app.contract.detail2.ContractDetailStatusHandler
import app.contract.detail2.ContractDetailSwitchCallback
import app.contract.detail2.ExtendExpiryLaunchListener
import app.contract.detail2.LoadingVisibilityHandler
import app.contract.detail2.PageChangeListener
import app.contract.detail2.TabTitleBinder
import app.contract.detail2.WorkflowFragmentLauncher
import app.hilt.ButtonClickCallback
import app.hilt.StorageFragment
import app.ui3.UiUtils
import app.contract.ui4.ContractTabsAdapter
import app.contract.ui4.DraftSheetHandler
import kotlin.jvm.internal.Ref
import app.contract.ui4.TabListBuilder
import app.contract.viewmodel.ContractViewModel2
import app.sheets.SendMessageDialog
import app.sheets.SendDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zoho.contract.R
import com.zoho.contract.fragment.contractdetail.sendLetter.SendLetterInEmail
import contract.status.ContractStatuses
import contractbinding.ActivityContractDetailBinding

/**
 * The contract detail hub: a header with the contract's name and stage, one tab per section the
 * signed-in user may see (summary, collaborators, renewals, documents, negotiation, signature,
 * activity, amendments, revisions, agreement history, obligations) and the owner's action
 * buttons. Opened with the contract's extras ("CONTRACT API NAME", "AMENDMENT ID", ...).
 */
class ContractDetailActivity : ContractDetailInjectBase(), ButtonClickCallback, app.contract.ui2.SignersListener, app.contract.ui2.ActionCallback {

    /** Shared with the tab fragments, which take it with activityViewModels(). */
    val viewModel: ContractViewModel2 by viewModels()

    lateinit var dataBinding: ActivityContractDetailBinding

    /** The same binding as dataBinding. */
    val binding: ActivityContractDetailBinding
        get() = dataBinding

    /** The header's actions menu once it is created; helpers show and hide its items. */
    var optionsMenu: Menu? = null

    var contractApiName: String = ""
    var amendmentId: String = ""
    var contractName: String? = null
    var contractStatus: String? = null
    var counterpartyApiName: String? = null
    var ownerUserId: String? = null
    var amendmentStage: String? = null
    var contractTypeCode: Int? = null
    var contractCategory: String? = null
    var amendmentKey: String? = null
    /** Set when the signed-in user is the contract's owner by e-mail; named apart from Context.isRestricted(). */
    @get:JvmName("isRestrictedOwner")
    @set:JvmName("setRestrictedOwner")
    var isRestricted: Boolean = false
    var isNetworkUnavailable: Boolean = false

    /** Sheets and panels shown over the tabs; kept so they can be removed again. */
    var pendingRequest: Fragment? = null
    var helper: Fragment? = null
    var amendmentFragment: Fragment? = null
    var userSelectionFragment: Fragment? = null

    lateinit var permissionLauncher: ActivityResultLauncher<String>
    lateinit var attachmentLauncher: ActivityResultLauncher<Intent>
    lateinit var documentLauncher: ActivityResultLauncher<Intent>
    lateinit var imageLauncher: ActivityResultLauncher<Intent>
    lateinit var sendLetterLauncher: ActivityResultLauncher<Intent>

    private var tabs: List<DraftSheetHandler> = emptyList()
    private var tabMediator: TabLayoutMediator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = ActivityContractDetailBinding.inflate(LayoutInflater.from(this))
        dataBinding.setLifecycleOwner(this)
        dataBinding.viewModel = viewModel
        setContentView(dataBinding.root)

        intent.getStringExtra("CONTRACT API NAME")?.let { contractApiName = it }
        intent.getStringExtra("AMENDMENT ID")?.let { amendmentId = it }
        contractName = intent.getStringExtra("CONTRACT NAME")
        contractStatus = intent.getStringExtra("CONTRACT STATUS")
        counterpartyApiName = intent.getStringExtra("COUNTERPARTY TYPE")
        ownerUserId = intent.getStringExtra("owner user id")
        amendmentStage = intent.getStringExtra("AMENDMENT STAGE")
        // Whether the signed-in user owns the contract (by e-mail), and the user's role category for the approval error texts.
        lifecycleScope.launch { app.contract.detail2.OwnerEmailCheckCoroutine(this@ContractDetailActivity).run() }

        setSupportActionBar(dataBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = contractName
        supportActionBar?.subtitle = intent.getStringExtra("AMENDMENT STAGE ANEM")

        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) showAmendmentOptions()
        }
        // The signers screen's result (SignResultCallback); a saved change asks for the sign page's reload, which reloads the contract.
        attachmentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), app.contract.detail2.SignResultCallback(this))
        supportFragmentManager.setFragmentResultListener("RELOAD SIGN FRAGMENT", this) { _, _ -> viewModel.reloadContractDetails(contractApiName, amendmentId) }
        // The sign editor's result (ContractEditorLaunchListener opens the editor through this launcher).
        documentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), app.contract.detail2.ContractEditorResultCallback(this))
        imageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel.reloadContractDetails(contractApiName, amendmentId)
        }

        sendLetterLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val resultCode = result.resultCode
            val activity = this
            // Codes 100 to 103 each show one snackbar. Code 103 uses the progress colour
            // instead of green. Any other code shows nothing.
            if (resultCode == 100) {
                UiUtils.showSnackbar(
                    activity.dataBinding.root,
                    activity.getString(R.string.res_document_recalled),
                    activity,
                    R.color.g_green
                )
            } else if (resultCode == 101) {
                UiUtils.showSnackbar(
                    activity.dataBinding.root,
                    activity.getString(R.string.res_signature_deletion_success_message),
                    activity,
                    R.color.g_green
                )
            } else if (resultCode == 102) {
                UiUtils.showSnackbar(
                    activity.dataBinding.root,
                    activity.getString(R.string.res_document_declined),
                    activity,
                    R.color.g_green
                )
            } else if (resultCode == 103) {
                UiUtils.showSnackbar(
                    activity.dataBinding.root,
                    activity.getString(R.string.res_document_deletion_success_message),
                    activity,
                    R.color.progress
                )
            }
        }

        viewModel.contractName = contractName
        viewModel.counterpartyApiName = counterpartyApiName
        viewModel.stageApiName = amendmentStage

        val loadingVisibility = LoadingVisibilityHandler(this)
        viewModel.loaderVisible.observe(this, Observer { loading -> loadingVisibility(loading == true) })
        dataBinding.pager.registerOnPageChangeCallback(PageChangeListener(Ref.IntRef(), this))
        viewModel.contractLive.observe(this, Observer { contract ->
            contractName = contract.name
            supportActionBar?.title = contract.name
            optionsMenu?.findItem(R.id.menuTermination)?.isVisible = contract.termination != null
        })
        viewModel.stageNameText.observe(this, Observer { stage -> supportActionBar?.subtitle = stage })
        viewModel.amendmentTypeLive.observe(this, Observer { type ->
            contractTypeCode = type
            optionsMenu?.findItem(R.id.menuSendLetter)?.isVisible = type in 2..4
        })
        viewModel.effectiveText.observe(this, FunctionObserver(WorkflowFragmentLauncher(this)))
        viewModel.resetFlag.observe(this, Observer { reset ->
            setupTabs(ContractStatuses.hasApproverRole(viewModel.userRoles), reset == true)
        })
        viewModel.errorScreen.observe(this, Observer { error ->
            if (error != null && viewModel.contractsLive.value == null) {
                dataBinding.emptyStateView.visibility = View.VISIBLE
                dataBinding.emptyStateTitle.text = error.errorDetails?.errorMessage
                dataBinding.emptyStateSubtitle.text = error.errorDetails?.errorHint
            }
        })
        // The primary action shows while the signed-in user's approval is pending (ApprovalStateUpdater
        // raises loadingVisible); a click hands its label to the view model, as the detail header's binding does.
        dataBinding.primaryButton.text = getString(R.string.approve)
        viewModel.loadingVisible.observe(this, Observer { shown ->
            dataBinding.primaryButton.visibility = if (shown == true) View.VISIBLE else View.GONE
            optionsMenu?.findItem(R.id.reject)?.isVisible = shown == true
            optionsMenu?.findItem(R.id.menuDelegate)?.isVisible = shown == true
            showActionsBar()
        })
        dataBinding.primaryButton.setOnClickListener { viewModel.onActionClicked(dataBinding.primaryButton.text.toString()) }
        // The tertiary action shows approvalText while refreshingVisible holds, the secondary statusText while
        // bottomBarVisible holds; each hands its label on, as the binding does. The reject sheet shows while rejectVisible holds.
        bindLabelledAction(dataBinding.tertiaryButton, viewModel.refreshingVisible, viewModel.approvalText)
        bindLabelledAction(dataBinding.secondaryButton, viewModel.bottomBarVisible, viewModel.statusText)
        viewModel.rejectVisible.observe(this, Observer { shown -> if (shown == true) SendDialog().show(supportFragmentManager, null) })
        // The owner's stage action (complete draft, submit for approval, recall, resubmit) on the action button; a click hands
        // its label on. While the action runs (busyFlag) the button shows a progress icon (ContractDetailButtonCallback).
        viewModel.actionLabel.observe(this, Observer { label ->
            dataBinding.contractDetailActionBtn.text = label
            dataBinding.contractDetailActionBtn.visibility = if (label.isNullOrEmpty()) View.GONE else View.VISIBLE
        })
        dataBinding.contractDetailActionBtn.setOnClickListener { viewModel.actionLabel.value?.let { viewModel.onActionClicked(it) } }
        viewModel.busyFlag.observe(this, FunctionObserver(ContractDetailButtonCallback(this, 0)))
        // Submit for approval asks first (ErrorScreenFragment); resubmit opens its sheet (ActionSheet).
        viewModel.submitSheetVisible.observe(this, FunctionObserver(ContractDetailDialogCallback(this)))
        viewModel.resubmitSheetVisible.observe(this, FunctionObserver(ContractDetailFirstDialogShower(this)))
        // Without an approval workflow, submit and resubmit open the no-workflow sheet (ReportDialog) in their place.
        viewModel.renewVisible.observe(this, FunctionObserver(app.contract.detail2.ContractDetailSheetCallback2(this)))
        // Mark as negotiated asks whether to notify, with a message (NotifySettingsFragment); recalling the signing asks for
        // the recall message (MessageFragment, cancelVisible).
        viewModel.notifySheetVisible.observe(this, Observer { shown ->
            if (shown == true) { viewModel.notifySheetVisible.value = false; app.contract.ui.NotifySettingsFragment().show(supportFragmentManager, null) }
        })
        viewModel.cancelVisible.observe(this, FunctionObserver(app.contract.detail2.ContractDetailConfirmDialogShower(viewModel, this)))
        // Draft complete on a contract type with an approval workflow shows the approval message first (stepFlag).
        viewModel.stepFlag.observe(this, FunctionObserver(app.contract.detail2.ContractDetailSecondDialogShower(this)))
        // A failed send for signature or approval action leaves its error code in titleText and raises negotiateVisible: the code
        // is explained in a ConfirmDialogFragment2, whose buttons and dismissal clear the flag; its retry reloads the contract.
        viewModel.negotiateVisible.observe(this, Observer { shown -> if (shown == true) ContractDetailStatusHandler(this, 0)(viewModel.titleText.value) })
        // A terminated contract's termination details open over the tabs from the actions menu.
        viewModel.terminationVisible.observe(this, FunctionObserver(app.contract.detail2.ContractDetailDispatchHandler(0, this)))
        viewModel.recallFlag.observe(this, Observer { retry -> if (retry == true) viewModel.reloadContractDetails(contractApiName, amendmentId) })
        // Extend signing expiry opens while extendFlag holds; the listener clears the flag.
        viewModel.extendFlag.observe(this, FunctionObserver(ExtendExpiryLaunchListener(viewModel, this)))
        // The recall sheet opens while recallVisible holds (ApprovalInfoCoroutine raises it for the recall label).
        viewModel.recallVisible.observe(this, FunctionObserver(ContractDetailSwitchCallback(this, 0)))
        // The approval tab's reminder hands its approvers over as a result; the user list to remind opens while reminderFlag holds.
        supportFragmentManager.setFragmentResultListener("APPROVAL_SEND_REMINDER_PAGE", this, app.contract.detail2.ContractDetailReminderResultListener(this))
        viewModel.reminderFlag.observe(this, FunctionObserver(app.contract.ui2.CanvasOrDialogHandler(this, 1)))
        // Send for signature leaves the created request in requestId and raises resendFlag2: the sign editor opens on it.
        viewModel.resendFlag2.observe(this, FunctionObserver(app.contract.detail2.ContractEditorLaunchListener(this)))
        viewModel.missingSigners.observe(this, FunctionObserver(app.contract.detail2.SignerDialogListener(viewModel, this)))
        // The previous approval cycles handed over as a result open in the approval-cycle sheet over the tabs.
        supportFragmentManager.setFragmentResultListener("APPROVAL_PREVIOUS_CYCLE_PAGE", this, app.contract.detail2.ApprovalResultListener(this))
        viewModel.signatureEnabled.observe(this, Observer { open -> if (open == true) { viewModel.signatureEnabled.value = false; app.sheets.DelegateSelectionBottomSheet().show(supportFragmentManager, null) } })
        // A negotiation cycle reviewed since the owner last looked raises signVisible: its summary opens in ShareSheet.
        viewModel.signVisible.observe(this, Observer { due -> if (due == true) { viewModel.signVisible.value = false; app.sheets.ShareSheet().show(supportFragmentManager, null) } })
        viewModel.renewEnabled.observe(this, Observer { result ->
            // On true show the dialog and disable the buttons, otherwise enable them again.
            // Only Boolean true disables the buttons. Null, false or any other value enables
            // all three.
            if (result == true) {
                val sendMessageDialog = SendMessageDialog()
                sendMessageDialog.show(supportFragmentManager, sendMessageDialog.tag)
                dataBinding.tertiaryButton.isEnabled = false
                dataBinding.primaryButton.isEnabled = false
                dataBinding.secondaryButton.isEnabled = false
            }
            else {
                dataBinding.tertiaryButton.isEnabled = true
                dataBinding.primaryButton.isEnabled = true
                dataBinding.secondaryButton.isEnabled = true
            }
        })
        dataBinding.emptyStateAction.setOnClickListener {
            dataBinding.emptyStateView.visibility = View.GONE
            viewModel.loadContractDetails(contractApiName, amendmentId, true)
        }

        viewModel.loadContractDetails(contractApiName, amendmentId, true)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.contract_detail_menu, menu)
        optionsMenu = menu
        menu.findItem(R.id.menuSendLetter).isVisible = contractTypeCode in 2..4
        menu.findItem(R.id.reject).isVisible = viewModel.loadingVisible.value == true
        menu.findItem(R.id.menuDelegate).isVisible = viewModel.loadingVisible.value == true
        menu.findItem(R.id.menuTermination).isVisible = viewModel.contractLive.value?.termination != null
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }

            R.id.pdf -> {
                showAmendmentOptions()
                true
            }

            R.id.menuTermination -> {
                viewModel.terminationVisible.value = true
                true
            }

            R.id.reject -> {
                viewModel.onActionClicked(getString(R.string.reject))
                true
            }

            R.id.menuDelegate -> {
                showDelegateAlert()
                true
            }

            R.id.menuWorkflow -> {
                viewModel.loadApprovalWorkflow()
                true
            }

            R.id.menuApprovalCycles -> {
                // The loaded approval data's cycles go over as the previous-cycle result (APPROVAL_PREVIOUS_CYCLE_PAGE).
                viewModel.apiResponse.value?.fetchApprovalCycles(viewModel.ownerNameLive.value)?.let { cycles ->
                    supportFragmentManager.setFragmentResult("APPROVAL_PREVIOUS_CYCLE_PAGE",
                        Bundle().apply { putString("APPROVAL_PREVIOUS_CYCLE_DATA", com.google.gson.Gson().toJson(cycles)) })
                }
                true
            }

            R.id.menuSendLetter -> {
                sendLetterLauncher.launch(
                    Intent(this, SendLetterInEmail::class.java).putExtra("CPAPINAME", counterpartyApiName)
                        .putExtra("type", contractTypeCode).putExtra("CONTRACT NAME", contractName)
                        .putExtra("SEQUENCENUMBER", viewModel.contractLive.value?.amendments?.firstOrNull()?.sequenceNumber ?: 0)
                        .putExtra("CONTRACT API NAME", contractApiName).putExtra("AMENDMENT ID", amendmentId)
                )
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Lays out the tabs the signed-in user may see for the contract's status and roles. With
     * reset the pages are made again; otherwise an unchanged tab list is left as it is.
     */
    fun setupTabs(isApprovalFlow: Boolean, reset: Boolean) {
        val tabListBuilder = TabListBuilder(
            contractStatus,
            viewModel.appDataModule.getRole(),
            isApprovalFlow,
            viewModel.pendingApprovalCount,
            viewModel.renewableFlag.value,
            viewModel.userRoles,
        )
        val newTabs = tabListBuilder.tabs
        if (!reset && newTabs == tabs && dataBinding.pager.adapter != null) return
        tabs = newTabs
        tabMediator?.detach()
        dataBinding.pager.adapter = ContractTabsAdapter(
            this,
            newTabs,
            contractApiName,
            contractName,
            amendmentId,
            viewModel.contractLive.value?.owner?.displayName,
            counterpartyApiName,
            viewModel.stageApiName,
            viewModel.contractLive.value?.systemStatus,
            viewModel.userRoles,
        )
        tabMediator = TabLayoutMediator(dataBinding.tabLayout, dataBinding.pager, TabTitleBinder(tabListBuilder)).also { it.attach() }
        // The collaborator, obligation, agreement-history and activity pages read their arguments and load
        // when these results arrive; a result sent before a page exists waits for its listener.
        for (key in listOf("RefreshCollaboratorFlow", "RefreshObligationFlow", "RefreshAgreementHistoryFlow", "RefreshActivityPage")) {
            supportFragmentManager.setFragmentResult(key, Bundle())
        }
    }

    /** Shows the newly selected tab's title in the accent colour and the previous one's plainly. */
    fun highlightTabs(position: Int, lastPosition: Int) {
        tabText(lastPosition)?.setTextColor(ContextCompat.getColor(this, R.color.detail_tab_text))
        tabText(position)?.setTextColor(ContextCompat.getColor(this, R.color.detail_tab_selected))
    }

    private fun tabText(position: Int): TextView? {
        val tab: TabLayout.Tab = dataBinding.tabLayout.getTabAt(position) ?: return null
        return tab.view.getChildAt(1) as? TextView
    }

    /** The download choices for the contract document: PDF or Word. */
    fun showAmendmentOptions() {
        val dialog = BottomSheetDialog(this)
        val sheet = layoutInflater.inflate(R.layout.contract_download_options_sheet, null)
        sheet.requireViewById<View>(R.id.download_option_pdf).setOnClickListener(
            app.contract.detail2.ShareOptionOneClickListener(dialog, this)
        )
        sheet.requireViewById<View>(R.id.download_option_docx).setOnClickListener(
            app.contract.detail2.ShareOptionTwoClickListener(dialog, this)
        )
        dialog.setContentView(sheet)
        dialog.show()
    }

    /** An action button shows while [shown] holds, reads [label], and hands that label to the view model on a click. */
    private fun bindLabelledAction(button: android.widget.Button, shown: androidx.lifecycle.LiveData<Boolean>, label: androidx.lifecycle.LiveData<String>) {
        shown.observe(this, Observer { visible ->
            button.visibility = if (visible == true) View.VISIBLE else View.GONE
            showActionsBar()
        })
        label.observe(this, Observer { text -> button.text = text })
        button.setOnClickListener { label.value?.let { viewModel.onActionClicked(it) } }
    }

    /** The action bar shows while any of its three buttons does. */
    private fun showActionsBar() {
        val shown = listOf(dataBinding.primaryButton, dataBinding.secondaryButton, dataBinding.tertiaryButton).any { it.visibility == View.VISIBLE }
        dataBinding.ownerActionsLayout.visibility = if (shown) View.VISIBLE else View.GONE
    }

    /**
     * Shows the contract's termination details (app.hilt.StorageFragment, layout fragment_termination_detail) over
     * the tabs; its close button and back press close it through onActionClicked.
     */
    fun showTerminationDetail() {
        amendmentFragment = StorageFragment().also { supportFragmentManager.beginTransaction().replace(R.id.frameLayout, it, null).commit() }
        dataBinding.frameLayout.visibility = View.VISIBLE
    }

    /** Closes the panel shown over the tabs: the approval workflow hierarchy or the termination details (their close button and back press). */
    override fun onActionClicked() {
        amendmentFragment?.let { hideAndRemoveFragment(it) }
        amendmentFragment = null
    }

    /** The send-reminder user list is done (sent, back or its back button): removes it. */
    override fun onComplete() {
        userSelectionFragment?.let { hideAndRemoveFragment(it) }
        userSelectionFragment = null
    }

    /** The signature tab's send: sends the amendment for signature (its signers are stored on the server already). */
    override fun submitSigners(list: List<com.zoho.contract.model.signatureuserlistdata.Signer>) {
        viewModel.sendForSignature()
    }

    /** Removes a sheet or panel shown over the tabs and hides its container. */
    fun hideAndRemoveFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().remove(fragment).commit()
        dataBinding.frameLayout.visibility = View.GONE
        dataBinding.fragmentContainer.visibility = View.GONE
    }

    /**
     * Gives an action button a round icon-only look while the action is running (busy), or its
     * normal look again.
     */
    fun applyCircularIcon(button: MaterialButton, busy: Boolean) {
        if (busy) {
            button.text = null
            button.iconPadding = 0
            button.setIconResource(R.drawable.detail_action_progress)
        } else {
            button.icon = null
        }
        button.iconTint = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.detail_tab_selected))
    }

    /** Adapts a Kotlin function to the LiveData Observer interface; the detail helpers observe through it. */
    class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
        override fun onChanged(value: T) {
            function(value)
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * The delegate alert (the actions menu's Delegate): its OK (ContractCheckDialogListener) keeps
     * the "don't show again" choice and raises signatureEnabled, which opens the delegation sheet;
     * once that box was ticked, the sheet opens at once.
     */
    fun showDelegateAlert() {
        if (viewModel.appDataModule.getDelegateAlertChecked() == true) {
            viewModel.signatureEnabled.value = true
            return
        }
        val box = android.widget.CheckBox(this).apply { setText(R.string.approval_dont_show_again) }
        val dialog = android.app.AlertDialog.Builder(this).setTitle(R.string.delegate).setMessage(R.string.approval_delegate_alert)
            .setView(box).setPositiveButton(R.string.ok, null).setNegativeButton(R.string.cancel, null).show()
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE)
            .setOnClickListener(app.contract.detail2.ContractCheckDialogListener(this, box, dialog))
    }
}
