package com.zoho.sign.sdk.editor

import Db.ZennonixModule
import Db.DeviceInfoDao
import Jb.ValidityBottomSheet
import Rb.EditorBinding
import Sb.BackPressClickListener
import Sb.DocumentDetailsHandler
import Sb.EditorFragmentListenerAttacher
import Sb.EditorNetworkStateHandler
import Sb.EditorNetworkStateHandler2
import Sb.EditorNetworkStateHandler3
import Sb.EditorPageChangeListener
import Sb.FieldsListHandler
import Sb.NetworkStateHandler
import Sb.NetworkStateHandler2
import Sb.ProgressTripleHandler
import Sb.RecipientSelectionHandler
import Sb.SendClickListener
import Sb.SendRequestWithRetryContinuation
import Sb.SignatureResultHandler
import Sb.SignerCallbacks
import Sb.SwitchClickListener
import Sb.TemplateDetailsHandler
import Sb.TemplateNetworkStateHandler
import Sb.ToolbarActionClickListener
import Sb.VersionHandler

import Tb.DomainFieldAdapter
import Tb.FieldAdapterListener
import Tb.OptionListener

import Ub.AssignFragment
import Ub.BooleanListener
import Ub.DocumentActionsListener
import Ub.ReasonFragment
import Ub.RequestDetailsFragment
import Ub.SignatureResultListener
import Ub.SigningErrorListener

import Yb.EditorViewModel
import Yb.TemplateViewModel
import Yb.ViewModelType

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import cc.BackNavigationListener
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.views.ZSSDKZoomView
import kotlinx.coroutines.launch
import q.ActionMenuPopup
import yb.BaseActivity
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

class ZSSDKEditorActivity : BaseActivity(), FieldAdapterListener, ZSSDKZoomView.ZoomListener,
    SignatureResultListener, SignerCallbacks, ActionMenuPopup.DraftSheetListener, BackNavigationListener,
    ZennonixModule, ValidityBottomSheet.DateSelectionListener, OptionListener,
    SigningErrorListener, DocumentActionsListener, DeviceInfoDao, BooleanListener {

    val viewModel: Lazy<TemplateViewModel> = viewModels()

    lateinit var editorBinding: EditorBinding
    lateinit var backPressedCallback: OnBackPressedCallback

    var actionMenuItem: MenuItem? = null

    lateinit var pageChangeListener: EditorPageChangeListener
    var fieldsBadgeDrawable: u5.a_2? = null
    var gestureHandler: DomainFieldAdapter? = null
    val editorViewModelLazy: Lazy<EditorViewModel> = viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Kept ahead of super.onCreate, because fragments saved in savedInstanceState are
        // recreated during that call and would otherwise miss this attacher.
        supportFragmentManager.b(EditorFragmentListenerAttacher(this))

        super.onCreate(savedInstanceState)

        // Set layout direction to LTR.
        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR

        val view = EditorBinding.inflate(layoutInflater)
        editorBinding = view
        setContentView(view.root)
        // Bound to this activity's lifecycle, the callback runs only while the activity is started
        // and is removed on destroy.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        setSupportActionBar(editorBinding.editorToolbar)
        val editorViewModel = getEditorViewModel()

        val intent = intent

        // Intent extras are copied only on first creation. After recreation the view model still
        // holds them, and the current user is not reloaded.
        if (savedInstanceState == null) {
            editorViewModel.requestId = intent.getStringExtra("request_id")
            intent.getStringExtra("my_request_id")
            editorViewModel.actionId = intent.getStringExtra("action_id")
            editorViewModel.templateId = intent.getStringExtra("template_id")
            editorViewModel.signerVersionId = intent.getStringExtra("signerVersionId")
            editorViewModel.accessCode = intent.getStringExtra("access_code")
            editorViewModel.hasToSign = intent.getBooleanExtra("has_to_sign", false)
            editorViewModel.isSelfSign = intent.getBooleanExtra("self_sign", false)
            editorViewModel.isHost = intent.getBooleanExtra("is_host", false)
            editorViewModel.isFromTemplate = intent.getBooleanExtra("fromTemplate", false)
            editorViewModel.isNewRequest = intent.getBooleanExtra("isNewRequest", false)
            editorViewModel.isRequestCreated = intent.getBooleanExtra("isRequestCreated", false)
            editorViewModel.showWidgets = intent.getBooleanExtra("show_widgets", false)
            editorViewModel.isForReviewAndAccept = intent.getBooleanExtra("isForReviewAndAccept", false)
            editorViewModel.isFromSms = intent.getBooleanExtra("is_from_sms", false)
            // Recipient name and email fall back to "" instead of null, so a host's userName and
            // userEmail below are never null.
            editorViewModel.recipientName = getOrDefault(intent.getStringExtra("recipient_name"), "")
            editorViewModel.recipientEmail = getOrDefault(intent.getStringExtra("recipient_email"), "")
            editorViewModel.isOfflineSigned = intent.getBooleanExtra("is_offline_signed", false)
            editorViewModel.isAvailableOffline = intent.getBooleanExtra("is_available_offline", false)
            editorViewModel.isOfflineSigningPermitted = intent.getBooleanExtra("is_offline_signing_permitted", false)

            // Non-host users are loaded asynchronously in the view model's scope, so the load
            // outlives recreation and stops when the view model is cleared. Hosts take their
            // identity straight from the recipient extras.
            if (!editorViewModel.isHost) {
                editorViewModel.viewModelScope.launch {
                    editorViewModel.loadCurrentUser()
                }
            } else {
                editorViewModel.userEmail = editorViewModel.recipientEmail
                editorViewModel.userName = editorViewModel.recipientName
            }
        }
        // This is recomputed on every creation from view model state. isFromTemplate wins over
        // hasToSign, so fromTemplate=true with has_to_sign=true still gives TEMPLATE.
        val viewModelType = if (editorViewModel.isFromTemplate) {
            ViewModelType.TEMPLATE
        } else {
            if (editorViewModel.hasToSign) {
                ViewModelType.RECEIVED
            } else {
                ViewModelType.SENT
            }
        }
        editorViewModel.supportViewModelType = viewModelType
        // Branches follow the declaration order of the view model type.
        when (getEditorViewModel().supportViewModelType.ordinal) {
            // The primary button starts disabled only for self-sign here. Ordinal 1 has no branch,
            // so its button keeps the layout's text.
            0 -> {
                if (getEditorViewModel().isSelfSign) {
                    editorBinding.primaryActionButton.setText(getString(2131953752))
                    editorBinding.primaryActionButton.isEnabled = false
                }
            }

            2 -> {
                editorBinding.primaryActionButton.setText(getString(2131954001))
            }
        }

        editorViewModel.networkStateEvent.observe(this, Observer(NetworkStateHandler2(this, editorViewModel)))

        editorViewModel.recipientSelection.observe(this, Observer(RecipientSelectionHandler(this, editorViewModel)))

        editorViewModel.fieldsList.observe(this, Observer(FieldsListHandler(this)))
        editorViewModel.signatureResult.observe(this, Observer(SignatureResultHandler(this)))

        val commonViewModel = getCommonViewModel()
        commonViewModel.networkState.observe(this, Observer(NetworkStateHandler(commonViewModel, this)))
        commonViewModel.progressState.observe(this, Observer(ProgressTripleHandler(this)))

        // Only the view models for the active type are fetched and observed, so the other types'
        // view models are never created here.
        when (getEditorViewModel().supportViewModelType.ordinal) {
            0 -> {
                val docViewModel = getDocumentDetailsViewModel()
                docViewModel.networkState.observe(this, Observer(EditorNetworkStateHandler2(this)))
                docViewModel.documentDetails.observe(this, Observer(DocumentDetailsHandler(this)))
                docViewModel.versionDetails.observe(this, Observer(VersionHandler(this)))
                getSignViewModel().networkState.observe(this, Observer(EditorNetworkStateHandler3(this)))
            }

            1 -> {
                val requestViewModel = getRequestViewModel()
                requestViewModel.networkState.observe(this, Observer(EditorNetworkStateHandler(this, requestViewModel)))
                getSignViewModel().networkState.observe(this, Observer(EditorNetworkStateHandler3(this)))
            }

            2 -> {
                val templateViewModel = viewModel.value
                templateViewModel.networkState.observe(this, Observer(TemplateNetworkStateHandler(this)))
                templateViewModel.templateDetails.observe(this, Observer(TemplateDetailsHandler(this)))
            }
        }

        fieldsBadgeDrawable = u5.a_2(this, null)
        val binding3 = editorBinding
        // Clearing the card background leaves only the card's content drawn.
        binding3.itemCardLayout.cardView.background = null

        binding3.signerLayout.setOnClickListener(SwitchClickListener(binding3, this, 0))

        binding3.editorToolbar.setNavigationOnClickListener(BackPressClickListener(this))

        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.o(true)
            actionBar.q()
        }

        binding3.editorActionButton.setOnClickListener(ToolbarActionClickListener(this))

        binding3.primaryActionButton.setOnClickListener(SendClickListener(this))

        // The adapter is also kept in gestureHandler, and this activity receives its field events
        // as listener.
        binding3.fieldsRecyclerView.adapter = DomainFieldAdapter(DomainFieldAdapter.diffCallback).also {
            gestureHandler = it
            it.listener = this
        }

        pageChangeListener = EditorPageChangeListener(this)
        binding3.editorViewPager.addOnPageChangeListener(pageChangeListener)

        getEditorViewModel().sendRequestEvent.observe(this, Observer(SendRequestWithRetryContinuation(this)))
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(2131689493, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Returns true for any handled item. Unknown ids return false so the event can go on to other
     * handlers.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item?.itemId) {
            2131363795 -> {
                val supportFragmentManager = supportFragmentManager
                // The tag lookup keeps repeated taps from stacking a second copy of the same sheet
                // while one is already shown.
                if (supportFragmentManager.findFragmentByTag("document_summary") == null) {
                    RequestDetailsFragment().o(supportFragmentManager, "document_summary")
                }
            }

            2131363799 -> {
                val supportFragmentManager = supportFragmentManager
                // Same duplicate guard as above, keyed by this sheet's tag.
                if (supportFragmentManager.findFragmentByTag("decline_request_bottom_sheet") == null) {
                    ReasonFragment().o(supportFragmentManager, "decline_request_bottom_sheet")
                }
            }

            2131363792 -> {
                val supportFragmentManager = supportFragmentManager
                // Same duplicate guard as above, keyed by this sheet's tag.
                if (supportFragmentManager.findFragmentByTag("forward_request_bottom_sheet") == null) {
                    val fragment = AssignFragment()
                    val bundle = Bundle()
                    // The forward sheet is always opened here with is_guest set to false.
                    bundle.putBoolean("is_guest", false)
                    fragment.arguments = bundle
                    fragment.o(supportFragmentManager, "forward_request_bottom_sheet")
                }
            }

            // The menu item is hidden and in-person signing is flagged before recipient fields are
            // autofilled.
            2131363789 -> {
                actionMenuItem?.isVisible = false
                getEditorViewModel().isInPersonSigning = true
                autofillRecipientFields()
            }

            2131363798 -> {
                showPrintAndSignSheet()
            }

            2131363796 -> {
                makeAvailableOffline()
            }

            else -> return false
        }
        return true
    }

}
