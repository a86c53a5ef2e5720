package com.zoho.sign.sdk.editor

import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.widget.PopupWindow
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import base.BaseActivity
import app.binding2.EditorBinding
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.editor.model.PagePositionModel
import com.zoho.sign.sdk.editor.model.RecipientInfo
import com.zoho.sign.sdk.extension.ActionStatus
import com.zoho.sign.sdk.extension.EventsName
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.TextValidationType
import com.zoho.sign.sdk.extension.orFalse
import com.zoho.sign.sdk.extension.deleteCacheFolder
import com.zoho.sign.sdk.extension.integerOrDefault
import com.zoho.sign.sdk.extension.mapFieldTypeToCode
import com.zoho.sign.sdk.extension.orDefault
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.network.domainmodel.DomainValidation
import com.zoho.sign.sdk.network.domainmodel.isTemplateEditAllowed
import com.zoho.sign.sdk.views.ZSSDKZoomView
import devices.AppticsModule
import devices.DeviceInfoDao
import options.AnimatorFactory
import app.ui.adapter.OptionListener
import org.json.JSONException
import sheets.DraftSheetHandler
import app.editor.listeners.SignerCallbacks
import app.signing.ui.BooleanListener
import app.signing.ui.DocumentActionsListener
import app.signing.ui.SignatureResultListener
import app.signing.ui.SigningErrorListener
import app.recipient.ValidityBottomSheet
import app.signing.DocumentViewModel
import app.signing.EditorViewModel
import views.ViewListener

class ZSSDKEditorActivity: BaseActivity(),
    AnimatorFactory,
        ZSSDKZoomView.ZoomListener,
        SignatureResultListener,
        SignerCallbacks,
        DraftSheetHandler.Listener,
        ViewListener,
        AppticsModule,
        ValidityBottomSheet.DateSelectionListener,
        OptionListener,
        SigningErrorListener,
        DocumentActionsListener,
        DeviceInfoDao,
        BooleanListener {

    var activeFieldView: View? = null
    var actionMenuItem: MenuItem? = null
    var attachmentMenuItem: MenuItem? = null
    lateinit var editorBinding: EditorBinding
    var popupWindow: PopupWindow? = null
    lateinit var fieldsEditLauncher: ActivityResultLauncher<Intent>

    val editorViewModel: EditorViewModel by viewModels()
    private val viewModel: DocumentViewModel by viewModels()

    override fun onCancel() {
        val domainBookField = editorViewModel.fieldsById[activeFieldView?.id]

        // Signature and Initial fields in signing mode open signature capture instead of the
        // property editor, and return before any edit event is tracked.
        if ((editorViewModel.isVisibleSignActive() && (editorViewModel.isCheckoutEnabled || editorViewModel.isHostedRequest || editorViewModel.isEditableRequest) && !editorViewModel.isRequestExpired &&
                    (domainBookField?.fieldType == "Signature" || domainBookField?.fieldType == "Initial"))
        ) {
            signUtils.apiHelper = editorViewModel.fieldsById[activeFieldView?.id]
            signUtils.apiHelper?.let {
                onSignatureFieldSelected(it.index, it.fieldType.orDefault(""))
            }
            dismissPopup()
            return
        }

        trackEvent(EventsName.EDIT_FIELD_PROPERTIES.eventName)
        var fieldTag: Any? = activeFieldView?.getTag(R.id.tag_recipient_info)
        // A tag of -1 means the field is looked up by the view id
        if (fieldTag == -1) {
            fieldTag = activeFieldView?.id
        }
        // A tag that is not an Int becomes null here, so nothing is launched and no field is
        // selected.
        val domain = editorViewModel.fieldsById[fieldTag as? Int]
        domain ?: return
        signUtils.apiHelper = domain

        // Radiogroup fields always receive 0 as fieldIdCount; every other type receives the
        // running counter.
        val fieldId = if (domain.fieldType == "Radiogroup") {
            0
        } else {
            editorViewModel.fieldIdCounter
        }
        if(domain.fieldType == "Checkout"){
            signUtils.organizations = editorViewModel.checkoutForms
        }

        // Text properties are applied before the editor launches; a JSONException only skips them,
        // and the editor still opens.
        try {
            if (activeFieldView?.getTag(R.id.tag_font_size) != null) {
                editorViewModel.applyTextProperties(activeFieldView?.getTag(R.id.tag_font_size).toString())
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // Launch the  activity
        dismissPopup()
        val intent = Intent(this, ZSSDKFieldsEditActivity::class.java).apply {
            // Field Related Parameters
            putExtra("fieldIdCount", fieldId)

            // Text Properties
            putExtra("maxFontSize", editorViewModel.maxFontSize)

            // Device and UI Metrics
            putExtra("viewPagerWidth", editorViewModel.viewPagerWidth)
            putExtra("viewPagerHeight", editorViewModel.viewPagerHeight)
            putExtra("imagePointWidth", editorViewModel.imagePointWidth)
            putExtra("imagePointHeight", editorViewModel.imagePointHeight)

            // Role and Permissions
            putExtra("isPreFillByYou", editorViewModel.isRequestExpired && editorViewModel.selectedRecipientIndex == 0)
            // && binds tighter than ||, so isEditableRequest alone sets this flag; otherwise both
            // selectedRecipientIndex == 0 and isRequestExpired must hold.
            putExtra("isOwnerPreFillByYou", editorViewModel.isEditableRequest || editorViewModel.selectedRecipientIndex == 0 && editorViewModel.isRequestExpired)
            putExtra("self_sign", editorViewModel.isHostedRequest)
            putExtra("is_from_template", editorViewModel.isRequestExpired)
        }
        fieldsEditLauncher.launch(intent)
    }

    /**
     * The outer view is always dimmed to 0.4 alpha and disabled; the nested view's background
     * changes only when checkout is enabled.
     */
    fun dimDisabledField(textView: View, fieldType: String) {
        val nestedTextView = findTextView(textView)

        textView.alpha = 0.4f
        textView.background = ContextCompat.getDrawable(this, R.drawable.ic_bg_disabled_field)
        textView.isEnabled = false

        if (editorViewModel.isCheckoutEnabled) {
            when (fieldType) {
                "Radiogroup" -> {
                    nestedTextView.setBackgroundResource(R.drawable.ic_checkbox_disabled_field)
                }
                "Checkbox" -> {
                    nestedTextView.setBackgroundResource(R.drawable.ic_radio_disable_field)
                }
            }
        }
    }

    fun showEditTextDialog(
        fieldName: String,
        fieldType: String,
        fieldValue: String?,
        domainValidation: DomainValidation?,
        hintText: Int?,
    ) {
        var isValidationEnabled = false
        var regex = ""
        var regexErrorMsg = ""

        if (fieldType == "Textfield") {
            isValidationEnabled = !(domainValidation != null && domainValidation.validationType != "NONE" )
            if (domainValidation != null) {
                if (domainValidation.validationType == "CUSTOM") {
                    regex = domainValidation.validationRegex.orDefault("")
                    regexErrorMsg = domainValidation.validationErrorMessage.orDefault("")
                } else {
                    // mapFieldTypeToCode must return an index within TextValidationType.entries,
                    // or this throws.
                    regex = TextValidationType.entries[mapFieldTypeToCode(domainValidation.validationType)].regex
                    regexErrorMsg = TextValidationType.entries[mapFieldTypeToCode(domainValidation.validationType)].getRegexErrorMessage(resources)

                }
            }
        }
        var fieldValueTxt = fieldValue

        val recpEmail: String? = null
        if (editorViewModel.isRecipientSigned && fieldType == "Email" && recpEmail.orDefault("").isNotEmpty()) {
           fieldValueTxt = recpEmail.orDefault("")
        }


        // Stored boolean strings are cleared so the dialog opens empty rather than showing "true"
        // or "false".
        if (fieldValueTxt == "false" || fieldValueTxt == "true") {
            fieldValueTxt = ""
        }

        val editTextAlertDialog = signUtils.createInputDialog(
            getString(R.string.reason),
            fieldName,
            fieldValueTxt,
            isValidationEnabled,
            null,
            fieldType = fieldType,
            isNeedActionButton = true,
            showKeyboardonOpen = true,
            hintText = hintText.integerOrDefault(0),
            regex,
            regexErrorMsg,
            r = 25
        )
        // The tag lookup keeps repeated taps from stacking a second dialog.
        if (supportFragmentManager.findFragmentByTag("editTextAlertDialog") == null) editTextAlertDialog.show(supportFragmentManager, "editTextAlertDialog")
    }


    override fun onSuccess(message : String) {
        // Fields are hidden and the lists cleared before the status becomes SIGNED, so later
        // visibility updates find no fields or recipients to show.
        hideFieldsOnCurrentPage()
        editorBinding.editorStartSignBtn.visibility = View.GONE
        // Once isLoading is true, updateActionVisibility never shows the field and bottom layouts
        // through the request-status path.
        editorViewModel.isLoading = true

        editorViewModel.recipients = ArrayList<RecipientInfo>()
        editorViewModel.fieldIds = ArrayList<Int>()
        editorViewModel.pagePositions = ArrayList<PagePositionModel>()

        // The cache folder is keyed by document name; a null name deletes under the empty-string
        // key.
        deleteCacheFolder(editorViewModel.documentName.orDefault(""))

        editorViewModel.documentDetails?.requestStatus = RequestStatus.SIGNED.status

        // Update action menu visibility
        attachmentMenuItem?.isVisible = false
        actionMenuItem?.isVisible = false

        hideActionMenu()

        showSignedDocumentStatus(message, RequestStatus.MANUALLY_SIGNED.status, false, message)
    }

    /**
     * Dismisses the active popup window if it is showing
     */
    fun dismissPopup() {
        // A null or hidden window is left alone, so this may be called repeatedly.
        popupWindow?.let { window ->
            if (window.isShowing) {
                window.dismiss()
            }
        }
    }
    fun updateActionVisibility(currentRecipient: RecipientInfo?) {
        if (currentRecipient != null) {
            // Already-signed recipients return before the role check, so dateFieldVisible keeps
            // whatever value it had.
            if (currentRecipient.status == ActionStatus.MANUALLY_SIGNED.action ||
                currentRecipient.status == ActionStatus.SIGNED.action) {
                showCustomToast(getString(R.string.already_signed))

                with(editorBinding) {
                    editorFieldsLayout.visibility = View.INVISIBLE
                    editorBottomLayout.visibility = View.GONE
                }
                return
            }

            val role = currentRecipient.role
            // Roles 1 and 3 set dateFieldVisible, which stays set for later calls until another
            // recipient clears it.
            if (role == 1 || role == 3) {
                editorViewModel.dateFieldVisible = true
                // Show toast if the user is a viewer
                showCustomToast(getString(R.string.you_are_viewer_this_document))
            } else {
                editorViewModel.dateFieldVisible = false
            }
        }
        // With a null recipient, the dateFieldVisible left by an earlier call decides whether the
        // editor is hidden.
        if (editorViewModel.dateFieldVisible) {
            with(editorBinding) {
                editorFieldsLayout.visibility = View.INVISIBLE
                editorBottomLayout.visibility = View.GONE
            }

            return
        }

        val isTemplate = editorViewModel.isRequestExpired
        val fieldTypes = editorViewModel.checkoutFieldTypes

        if (isTemplate) {
            val currentUserId = editorViewModel.currentUser?.let {
                isTemplateEditAllowed(it, viewModel.templateDetails.value?.ownerId.orDefault(""))
            }
            // A null currentUser counts as not allowed. When editing is not allowed, control falls
            // through to the request-status check below.
            if (currentUserId.orFalse() && !editorViewModel.templateDetails?.isDeleted.orFalse()) {
                with(editorBinding) {
                    editorFieldsLayout.visibility = View.VISIBLE
                    editorBottomLayout.visibility = View.VISIBLE
                }

                // A null recipient passes false for the role check.
                showFieldTypes(fieldTypes.value, currentRecipient?.role == 0, 2)
                return
            }
        }

        val requestStatus = editorViewModel.documentDetails?.requestStatus

        // recipients[0] is read only for a hosted request in IN_PROGRESS, so recipients must be
        // non-empty then or this throws. isLoading is checked last, after that read.
        val shouldShowButtons = !editorViewModel.isCheckoutEnabled &&
                (requestStatus == RequestStatus.DRAFT.status ||
                        requestStatus == RequestStatus.MANUALLY_SIGNING_CORRECTION.status ||
                        (editorViewModel.isHostedRequest && requestStatus == RequestStatus.IN_PROGRESS.status &&
                                editorViewModel.recipients[0].status == ActionStatus.SIGNING_INITIATED.action)) &&
                !editorViewModel.isLoading

        if (shouldShowButtons) {
            with(editorBinding) {
                editorFieldsLayout.visibility = View.VISIBLE
                editorBottomLayout.visibility = View.VISIBLE
            }
            showFieldTypes(fieldTypes.value, currentRecipient?.role == 0, 2)
        } else {
            with(editorBinding) {
                editorFieldsLayout.visibility = View.INVISIBLE
                editorBottomLayout.visibility = View.GONE
            }
        }
    }

}
