package com.zoho.sign.sdk.editor

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import base.BaseActivity
import callbacks.EditorCallback
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.extension.ActionStatus
import com.zoho.sign.sdk.extension.EventsName
import com.zoho.sign.sdk.extension.RecipientActionType
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.orFalse
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.extension.hasWifiOrMobileConnection
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.domainmodel.isTemplateEditAllowed
import com.zoho.sign.sdk.network.domainmodel.ownerFullName
import com.zoho.sign.sdk.util.DialogListener
import com.zoho.sign.sdk.util.DialogUtils
import com.zoho.sign.sdk.views.ZSSDKZoomView
import app.binding2.EditorBinding
import app.signing.ui.BooleanListener
import app.signing.ui.DocumentActionsListener
import app.signing.ui.OtpDialogFragment
import app.signing.ui.SignatureResultListener
import app.signing.ui.SigningErrorListener
import app.signing.ui.UploadDocumentFragment
import helpers.EditorHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.functions.Function1
import listeners.DocumentLoadListener
import listeners.RequestActionListener
import sheets.DraftSheetHandler
import app.editor.listeners.EditorPageChangeListener
import app.editor.listeners.SignerCallbacks
import tools.AnimatorFactory
import tools.FieldEditListener
import app.recipient.ValidityBottomSheet
import app.signing.EditorViewModel
import app.signing.PrintSignViewModel

class ZSSDKEditorActivity : BaseActivity(),
    AnimatorFactory,
    ZSSDKZoomView.OnZoomListener,
    SignatureResultListener,
    SignerCallbacks,
    DraftSheetHandler.Callback,
    EditorCallback,
    DocumentLoadListener,
    ValidityBottomSheet.DateSelectionListener,
    FieldEditListener,
    SigningErrorListener,
    DocumentActionsListener,
    RequestActionListener,
    BooleanListener {
    var optionsMenuItem: MenuItem? = null
    var downloadMenuItem: MenuItem? = null
    var infoMenuItem: MenuItem? = null
    var closeMenuItem: MenuItem? = null
    var editMenuItem: MenuItem? = null
    lateinit var editorBinding: EditorBinding
    lateinit var pageChangeListener: EditorPageChangeListener
    lateinit var editorHelper: EditorHelper
    var lastTouchX = 0f
    var lastTouchY = 0f
    var approveMenuItem: MenuItem? = null
    var signMenuItem: MenuItem? = null
    /**
     * Both view models are activity-scoped and created on first access, so they persist across
     * configuration changes.
     */
    val editorViewModelLazy: Lazy<EditorViewModel> = viewModels()
    val businessViewModelLazy: Lazy<BusinessViewModel> = viewModels()
    val failureDialogListener = FailureDialogListener()
    val backPressedCallback = BackPressedCallback()

    /**
     * Shows the approve or the sign menu item, depending on the action type of the first
     * recipient, or hides both.
     */
    fun updateSignMenuItems(show: Boolean) {
        // Both items are hidden first so that at most one of them is ever visible, and show =
        // false leaves both hidden.
        signMenuItem?.isVisible = false
        approveMenuItem?.isVisible = false
        if (show) {
            // Only the first action decides. Null details or a null actions list give a null type,
            // which shows the sign item.
            val actionType = documentViewModel.documentDetails.value?.actions?.get(0)?.actionType
            if (actionType == RecipientActionType.APPROVER.type) {
                approveMenuItem?.isVisible = true
            } else {
                signMenuItem?.isVisible = true
            }
        }
    }

    override fun onDownloadRequested() {
        downloadDocument(true)
    }

    fun showFieldsMenuIfActions() {
        // This only ever turns the item on. With no pending actions the current visibility is
        // kept.
        if (editorViewModel.pendingActions.isEmpty()) return
        downloadMenuItem?.isVisible = true
    }

    /**
     * Displays an OTP reader dialog ([OtpDialogFragment]) for reading OTP codes
     * during the signing process with a cloud provider.
     *
     * @param cloudProviderId Identifier of the cloud provider.
     * @param transactionId The transaction ID associated with the OTP request.
     */
    fun showOtpReader(cloudProviderId: Int, transactionId: String) {
        // The tag lookup keeps repeated calls from stacking a second OTP dialog.
        if (supportFragmentManager.findFragmentByTag("otpReader") == null) {
            val otpDialog = OtpDialogFragment()
            val bundle = Bundle()
            bundle.putInt("cloud_provider_id", cloudProviderId)
            bundle.putString("transaction_id", transactionId)
            otpDialog.arguments = bundle
            otpDialog.show(supportFragmentManager, "otpReader")
        }
    }

    override fun onDismissed(requestCode: Int) {
        if (requestCode == 25) {
            // Only the editor view model is accessed for this request code.
            editorViewModel
        }
    }

    /**
     * Displays the payment dialog, or a restriction notice while [EditorViewModel.isHosted] is set.
     */
    fun showPaymentDialog() {
        // Hosted sessions get a notice whose listener does nothing, so payment cannot start from
        // there.
        if (editorViewModel.isHosted) {
            DialogUtils.showCallbackDialogWithDefaults(
                fm = supportFragmentManager,
                title = getString(R.string.zssdk_popup_guest_restricted_header),
                message = getString(R.string.zssdk_popup_guest_restricted_message),
                positiveMessage = getString(R.string.zssdk_popup_guest_restricted_button),
                dialogListener = { }
            )
        } else {
            DialogUtils.showCallbackDialogWithDefaults(
                fm = supportFragmentManager,
                title = getString(R.string.zssdk_add_credit_card_title),
                message = String.format(
                    getString(R.string.zssdk_add_credit_card_description),
                    editorViewModel.paymentDetails.defaultValue
                ),
                negativeMessage = getString(R.string.zssdk_add_credit_card_negative_button),
                positiveMessage = getString(R.string.zssdk_add_credit_card_positive_button),
                dialogListener = PaymentDialogListener()
            )
        }
    }

    /**
     * Displays a bottom sheet to provide print-and-sign instructions.
     */
    fun showPrintAndSignSheet() {
        // The same tag guard keeps the sheet single.
        if (supportFragmentManager.findFragmentByTag("print_and_physically_sign_document_bottom_sheet") == null) {
            // Missing values become empty strings, so every bundle key holds a non-null string.
            val requestName = getOrDefault(editorViewModel.documentDetails?.requestName, "")
            val requestId = getOrDefault(editorViewModel.requestId, "")
            val actionId = getOrDefault(editorViewModel.actionId, "")
            val signerEmail = getOrDefault(editorViewModel.documentDetails?.ownerEmail, "")
            val signerName = getOrDefault(editorViewModel.documentDetails?.ownerFullName, "")
            UploadDocumentFragment().apply {
                arguments = Bundle().apply {
                    putString("request_name", requestName)
                    putString("signerEmail", signerEmail)
                    putString("signerName", signerName)
                    putString("request_id", requestId)
                    putString("action_id", actionId)
                }
            }.show(supportFragmentManager, "print_and_physically_sign_document_bottom_sheet")
        }
    }

    /**
     * Handles the button click events from payment dialog.
     */
    private inner class PaymentDialogListener : Function1<DialogListener, Unit> {
        override fun invoke(dialogListener: DialogListener) {
            // Only the positive button acts; negative or dismiss does nothing.
            if (dialogListener.isPositiveClicked()) {
                if (hasWifiOrMobileConnection()) {
                    updateDoneButton()
                    trackEvent(EventsName.MAKE_PAYMENT.eventName)
                    val viewModel = printSignViewModel
                    val loadingMessage = getString(R.string.zssdk_api_tag_payment)
                    val apiName = "api_initiate_payment"
                    // The outer check reports a lost connection by toast; this one reports it
                    // through paymentState.
                    if (!hasWifiOrMobileConnection()) {
                        viewModel.paymentState.value = NetworkState.NO_INTERNET
                    } else {
                        // The loading state is set before the launch, so observers see it before
                        // the request starts.
                        viewModel.paymentState.value = NetworkState.loading(loadingMessage, apiName)
                        // The payment call runs on the IO dispatcher in viewModelScope and is
                        // cancelled when the view model is cleared.
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            viewModel.initiatePayment(apiName)
                        }
                    }
                } else {
                    showCustomToast(
                        this@ZSSDKEditorActivity, getString(
                            R.string.zssdk_no_internet
                        )
                    )
                }
            }
        }
    }

    /**
     * Refreshes the visibility of the top menu items and send button based on edit permissions.
     * Handles both document and template components depending on what is currently loaded.
     */
    fun refreshMenuAndSendButtons() {
        // Nothing to refresh until document or business details exist, unless the request is
        // expired.
        if (editorViewModel.documentDetails == null && businessViewModel.businessDetails.value == null && !editorViewModel.isRequestExpired) return
        // The expired path reads the template, so it waits until templateDetails is loaded.
        if (editorViewModel.isRequestExpired && editorViewModel.templateDetails == null) return
        if (editorViewModel.isCheckoutEnabled) {
            val status = getOrDefault(editorViewModel.documentDetails?.requestStatus, "")
            if (status == RequestStatus.IN_PROGRESS.status ||
                status == RequestStatus.MY_PENDING.status ||
                status == RequestStatus.MAILED.status ||
                status == RequestStatus.VIEWED.status
            ) {
                // VIEW and IN_PERSON_SIGN hide both sign and action items; any other value shows
                // them.
                if (editorViewModel.documentId != ActionStatus.VIEW.action &&
                    editorViewModel.documentId != ActionStatus.IN_PERSON_SIGN.action
                ) {
                    updateSignMenuItems(true)
                    // Action items are shown only when no date is required.
                    updateActionMenuItems(!editorViewModel.isDateRequired)
                } else {
                    updateSignMenuItems(false)
                    updateActionMenuItems(false)
                }
            } else {
                editMenuItem?.isVisible = !editorViewModel.isSignatureRequired
                closeMenuItem?.isVisible = !editorViewModel.isInitialRequired
            }
            // Info and options show for every checkout status; the fields menu still depends on
            // pending actions.
            showFieldsMenuIfActions()
            infoMenuItem?.isVisible = true
            optionsMenuItem?.isVisible = true
        } else {
            val status = editorViewModel.documentDetails?.requestStatus
            // These statuses only turn edit and close on; nothing in this method turns them off
            // again.
            if (status == RequestStatus.REJECTED.status ||
                status == RequestStatus.DECLINED.status ||
                status == RequestStatus.EXPIRED.status ||
                status == RequestStatus.COMPLETED.status ||
                status == RequestStatus.RECALLED.status ||
                status == RequestStatus.HOSTED.status
            ) {
                editMenuItem?.isVisible = true
                closeMenuItem?.isVisible = true
            }
            // The finish-draft button is shown for root-dir flows until the request is completed.
            if (editorViewModel.useRootDir && getOrDefault(
                    editorViewModel.documentDetails?.requestStatus,
                    ""
                ) != RequestStatus.COMPLETED.status
            ) {
                infoMenuItem?.isVisible = true
                signMenuItem?.isVisible = true
                editorBinding.finishDraftBtn.apply {
                    visibility = View.VISIBLE
                    isClickable = true
                    text = getString(R.string.zssdk_finish_create_draft)
                }
            } else if (!editorViewModel.isHostedRequest)
                showFieldsMenuIfActions()
        }
        // Send stays visible unless deleted in draft, in manual-signing correction, or when a
        // hosted request is in progress and its first recipient has signing initiated.
        // recipients[0] is read only when the request is hosted and in progress, so recipients
        // must not be empty then.
        if (getOrDefault(editorViewModel.documentDetails?.requestStatus, "") !=
            RequestStatus.DRAFT.status &&
            getOrDefault(editorViewModel.documentDetails?.requestStatus, "") !=
            RequestStatus.MANUALLY_SIGNING_CORRECTION.status &&
            (!editorViewModel.isHostedRequest || getOrDefault(editorViewModel.documentDetails?.requestStatus, "") !=
                    RequestStatus.IN_PROGRESS.status || editorViewModel.recipients[0].status != ActionStatus.SIGNING_INITIATED.action)
        ) {
            // Outside the else branch only an expired request touches sendOrFinishBtn; otherwise
            // its visibility is left as it was.
            if (editorViewModel.isRequestExpired) {
                val isTemplateEditAllowed = editorViewModel.currentUser?.isTemplateEditAllowed(
                    getOrDefault(editorViewModel.templateDetails?.ownerId, "")
                )
                editorBinding.sendOrFinishBtn.visibility =
                    if (isTemplateEditAllowed.booleanOrFalse && !editorViewModel.templateDetails?.isDeleted.booleanOrFalse) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }
        } else {
            editorBinding.sendOrFinishBtn.visibility =
                if (editorViewModel.documentDetails?.isDeleted.booleanOrFalse) View.GONE else View.VISIBLE
        }
    }

    /**
     * Continues the document signing flow after a successful payment, or reports the failure.
     */
    override fun onEnabledChanged(isSuccess: Boolean) {
        if (isSuccess) {
            // Marked paid before updateDoneButton so that the button reflects the payment.
            editorViewModel.paymentDetails.paid = true
            updateDoneButton()
            // isHosted is cleared on both success and failure.
            editorViewModel.isHosted = false
            // With no cloud provider, signing continues as a guest.
            if (editorViewModel.cloudProvider == null) {
                startGuestSigning()
            } else {
                // cloudProvider is checked non-null just above but read again here, because it is
                // a mutable property.
                startCloudProviderSigning(editorViewModel.cloudProvider!!)
            }
        } else {
            // The temp folder is removed and the result is set before the failure dialog is shown.
            deleteTempFolder()
            editorViewModel.isHosted = false
            setResultData(resultCode = 96)
            DialogUtils.showFailureDialog(
                context = this,
                title = "",
                errorMessage = getString(R.string.zssdk_there_was_an_issue),
                destroyFragment = failureDialogListener,
                fm = supportFragmentManager
            )
        }
    }
}
