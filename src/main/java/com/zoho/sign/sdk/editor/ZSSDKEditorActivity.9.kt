package com.zoho.sign.sdk.editor

import adapter.AnimatorFactory
import app.ui.adapter.OptionListener
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import base.BaseActivity
import app.binding2.EditorBinding
import callbacks.ActionCallbacks
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.editor.model.DomainFieldModel
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.ActionStatus
import com.zoho.sign.sdk.extension.ActionType
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.orFalse
import com.zoho.sign.sdk.extension.dpToPx
import com.zoho.sign.sdk.extension.formatDate
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.extension.intOrDefault
import com.zoho.sign.sdk.extension.showBadge
import com.zoho.sign.sdk.network.domainmodel.DomainCloudProviderSettings
import com.zoho.sign.sdk.network.domainmodel.DomainSubField
import com.zoho.sign.sdk.network.domainmodel.isDocumentDraftAllowed
import com.zoho.sign.sdk.network.domainmodel.isDocumentSendAllowed
import com.zoho.sign.sdk.util.DialogUtils
import com.zoho.sign.sdk.views.ZSSDKZoomView
import contacts.AppticsModule
import contacts.DeviceInfoDao
import fields.createFieldModel
import app.editor.listeners.EditorPageChangeListener
import app.editor.listeners.EditorTouchListener
import app.editor.listeners.ScrollToPositionTask
import app.editor.listeners.SignerCallbacks
import app.recipient.ValidityBottomSheet
import sheet.DraftSheetHandler
import app.signing.ui.BooleanListener
import app.signing.ui.DocumentActionsListener
import app.signing.ui.SignatureResultListener
import app.signing.ui.SigningErrorListener
import java.io.File

class ZSSDKEditorActivity : BaseActivity(), AnimatorFactory, ZSSDKZoomView.ZoomListener,
    SignatureResultListener, SignerCallbacks, DraftSheetHandler.Listener, ActionCallbacks,
    AppticsModule, ValidityBottomSheet.DateSelectionListener, OptionListener, SigningErrorListener,
    DocumentActionsListener, DeviceInfoDao, BooleanListener {


    //-------------------------------DataHolder Instance------------------------------------------//

    lateinit var editorBinding: EditorBinding
    private val editorViewModel by editorHolder()
    private val documentViewModel by documentViewModel()
    private val businessViewModel by businessViewModel()
    lateinit var pageChangeListener: EditorPageChangeListener
    var activeFieldView: View? = null
    var lastScale: Float = 0f

    var menuPrint: MenuItem? = null

    // Update toolbar actions
    var fieldsMenuItem: MenuItem? = null
    var helpMenuItem: MenuItem? = null
    var actionMenuItem: MenuItem? = null
    var fieldsBadgeItem: MenuItem? = null
    var doneMenuItem: MenuItem? = null
    lateinit var fieldsBadgeDrawable: u5.a_2

    fun refreshToolbarMenu() {
        editorViewModel.isCheckoutRequired = true

        editorBinding.actionButton.apply {
            isEnabled = false
            text = getActionButtonText()
        }
        val pendingFields = editorViewModel.pendingFieldJson
        // The help and print items need more than one pending field. They also need the request to
        // be neither signed nor completed.
        if (pendingFields.size > 1
            && editorViewModel.documentDetails?.requestStatus != RequestStatus.SIGNED.status
            && editorViewModel.documentDetails?.requestStatus != RequestStatus.COMPLETED.status
        ) {
            // This method only ever shows these items. It never hides them, so a visible item
            // stays visible after a later refresh.
            helpMenuItem?.isVisible = true
            menuPrint?.isVisible = true
        }

        val actionIdCondition =
            !editorViewModel.isRecipientSigned && editorViewModel.isCheckoutEnabled
        if (actionIdCondition && editorViewModel.documentId == ActionStatus.SIGN.action
            && editorViewModel.documentDetails?.requestStatus != RequestStatus.SIGNED.status
            && editorViewModel.documentDetails?.requestStatus != RequestStatus.COMPLETED.status
        ) {
            actionMenuItem?.isVisible = true
        }
        // This item is set both ways on every refresh. It needs the recipient signed, payment
        // pending, no required checkbox and no active visible sign.
        fieldsMenuItem?.isVisible = editorViewModel.isRecipientSigned
                && editorViewModel.isPaymentPending
                && !editorViewModel.isCheckboxRequired
                && !editorViewModel.isVisibleSignActive
        fieldsBadgeDrawable.k(editorViewModel.isFieldHidden)
        fieldsBadgeItem?.run {
            showBadge(itemId, editorBinding.editorToolBar, fieldsBadgeDrawable)
        }
        // The badge shows only while the request is not signed, completed or approved, and the
        // initial is not signed. The type of the first action must also not be approver.
        fieldsBadgeItem?.isVisible =
            (editorViewModel.documentDetails?.requestStatus != RequestStatus.SIGNED.status &&
                    editorViewModel.documentDetails?.requestStatus != RequestStatus.COMPLETED.status
                    && editorViewModel.documentDetails?.requestStatus != RequestStatus.APPROVED.status
                    && !editorViewModel.isInitialSigned
                    && editorViewModel.documentDetails?.actions?.get(0)?.actionType != ActionType.APPROVER.type)
        // The done and action buttons are disabled before the field and done-button updates below
        // run.
        editorBinding.doneButton
            .isEnabled = false

        updateFieldViews()
        updateDoneButton()
        scrollToPage(editorViewModel.selectedPageIndex)
    }

    /**
     * Acts only while the pager is really showing item 0. Other callbacks are ignored.
     */
    override fun onFirstPageReached() {
        if (editorBinding.viewPager.currentItem == 0) {
            if (!editorViewModel.isDeleteAllowed) pageChangeListener.onPageSelected(0)

            if (editorViewModel.isSigningStarted) {
                val index = editorViewModel.pendingScrollPosition
                // A pendingScrollPosition of -1 means no scroll is pending.
                if (index > -1) {
                    // The pending position is cleared before posting, so a later call cannot queue
                    // the same scroll twice.
                    editorViewModel.pendingScrollPosition = -1
                    // The scroll is posted rather than run directly, so it happens after the
                    // current pass on the pager's message queue.
                    editorBinding.viewPager.post(ScrollToPositionTask(this, index))
                }
            }
        }
    }

    fun appendIdsToUrl(url: String): String {
        // A trailing slash is ensured before query parameters are added.
        val cleanUrl = if (url.endsWith("/")) url else "$url/"

        var updatedUrl = cleanUrl
        if (editorViewModel.isFieldHighlighted) {
            val requestId = editorViewModel.documentName.getOrDefault("")
            updatedUrl = updatedUrl.buildUrlWithParam("request_id", requestId)
        }
        if (editorViewModel.isAttachmentsEnabled) {
            val signerRole = editorViewModel.signerRole.getOrDefault("")
            // This returns early. When attachments are enabled, action_id is added on top of any
            // request_id already appended.
            return updatedUrl.buildUrlWithParam("action_id", signerRole)
        }
        return updatedUrl
    }

    override fun onFailure(exception: ZSSDKFailureException) {
        editorViewModel.isLoading = false
        signUtils.showErrorDialog(
            this, exception, fragmentManager = supportFragmentManager
        )
    }


    /**
     * Nothing happens unless the visible signature fragment is currently attached.
     */
    fun dismissVisibleSignatureFragment() {
        val fragment =
            supportFragmentManager.findFragmentByTag("visible_signature_fragment")
        if (fragment != null) {
            editorBinding.editorContainer.isVisible = true
            editorBinding.fragmentContainerView.isVisible = false
            if (supportFragmentManager.backStackEntryCount > 0) {
                // Popping the back stack without specifying a name.
                val entry =
                    supportFragmentManager.getBackStackEntryAt(0)
                val entryId = entry.id
                // With flags 0, every entry above the first one is popped, but the first entry
                // itself stays on the stack.
                supportFragmentManager.popBackStack(entryId, 0)
            }
        }
    }

    fun attachTouchListener(view: View) {
        view.setOnTouchListener(EditorTouchListener(this))
    }

    fun placeFieldsAt(model: DomainFieldModel, position: Int, viewType: String) {
        val halfWidth = (editorViewModel.pageWidthPx / 2).toFloat()
        val halfHeight = (editorViewModel.pageHeightPx / 2).toFloat()

        val page = editorBinding.viewPager.currentItem
        val resources = this.resources

        // Pull the start position back so that a 48px field stays inside the page
        val pageWidth = editorViewModel.pageWidthPx.toFloat()
        // A 48px field is pulled back only when the page is narrower than about 96px. With a page
        // width of 80, halfWidth is 40, the overflow is 88 - 80 = 8, and x becomes 32, so the
        // field ends exactly at 80.
        var x = if (halfWidth + 48f > pageWidth) halfWidth - (halfWidth + 48f - pageWidth) else halfWidth
        val pageHeight = editorViewModel.pageHeightPx.toFloat()
        // Uses the same pull-back rule as x. It then adds a 16dp offset, which the x branch does
        // not have.
        var y = if (halfHeight + 48f > pageHeight) {
            halfHeight - (halfHeight + 48f - pageHeight) + 16.dpToPx()
        } else {
            halfHeight
        }

        val emailSubFields = ArrayList<DomainSubField>()
        // Exactly two sub-fields are built. The first keeps the centred start position. Only the
        // second uses the position computed from the first.
        for (i in 0 until 2) {
            editorViewModel.fieldIdCounter++
            val subField = DomainSubField(
                x,
                y,
                48f,
                48f,
                page,
                String.format(resources.getString(R.string.checkbox_default_name), i.toString()),
                null,
                false,
                false,
                -1
            )
            // Ids combine page and counter. With page 1, pageIndex 2 and counter 5, the id is 2 *
            // (3 * 1000 + 5) = 6010. The counter rises before each sub-field, so the two
            // sub-fields never share an id.
            subField.id = (page + 1) *
                    ((editorViewModel.pageIndex + 1) * 1000 + editorViewModel.fieldIdCounter)
            emailSubFields.add(subField)
            // Position computation runs once, after the first sub-field is in the list. An empty
            // result leaves the second sub-field at the same x and y as the first.
            if (i == 0) {
                val fieldArray = editorViewModel.computeSubFieldPositions(
                    width = 48f,
                    height = 48f,
                    subFields = emailSubFields,
                    isCheckbox = true
                )
                if (fieldArray.isNotEmpty()) {
                    x = fieldArray[0]
                    y = fieldArray[1]
                }
            }
        }

        emailSubFields.forEach { subField ->
            val subFieldX = subField.xValue.toFloat()
            val subFieldY = subField.yValue.toFloat()
            val subFieldWidth = subField.width.toFloat()
            val subFieldHeight = subField.height.toFloat()

            updateField(
                x = subFieldX,
                y = subFieldY,
                imageWidth = subFieldWidth,
                imageHeight = subFieldHeight,
                fieldType = model.fieldTypePosition.intOrDefault(0),
                page = position,
                isNewField = true,
                fieldLabel = viewType, //Company, jobtitle
                name = viewType,
                fieldName = model.fieldTypeName,
                fieldRow = model.fieldCategory,
                isDefaultFieldSize = true,
                isVertical = false,
                isDocumentLevel = model.isMandatory,
                savedOnce = true,
                sourceSubField = subField,
                createOnlyFields = editorViewModel.isEditableRequest()
            )
        }
    }


    fun showSendPermissionWarning(eventType: String) {
        // The button text changes only when checkout is off and the user may save a draft but not
        // send. Otherwise the current text stays.
        if (!editorViewModel.isCheckoutEnabled &&
            editorViewModel.currentUser?.isDocumentDraftAllowed(eventType).booleanOrFalse &&
            editorViewModel.currentUser?.isDocumentSendAllowed(eventType).booleanOrFalse.not()
        ) {
            editorBinding.doneButton.text = getString(R.string.send_for_sign_with_limited_scope)
        }
    }

    override fun onFieldValueChanged(requestCode: Int, value: String, fieldType: String) {
        // Only request code 25 is handled. Any other code leaves fields and user data unchanged.
        if (requestCode == 25) {
            // Field types not listed here skip the data updates but still get their value set
            // below.
            when (fieldType) {
                "Name" -> editorViewModel.fontFamily = value
                "Email" -> editorViewModel.actionUrl = value
                "Date" -> {
                    // A value of null is turned into an empty date format.
                    val format = value.getOrDefault("")
                    val profile = editorViewModel.currentUser?.userProfile
                    profile?.dateFormat = format
                }

                "Jobtitle" -> {
                    businessViewModel.dataHolder.fieldLabelText = value
                    // The user's profile is edited only before the recipient has signed. The
                    // holder's own label and colour values are updated either way.
                    if (businessViewModel.dataHolder.isRecipientSigned.not()) {
                        val userProfile = businessViewModel.dataHolder.currentUser?.userProfile
                        userProfile?.jobTitle = value
                        businessViewModel.dataHolder.currentUser = businessViewModel.dataHolder.currentUser
                    }
                }

                "Company" -> {
                    businessViewModel.dataHolder.fontColorHex = value
                    if (businessViewModel.dataHolder.isRecipientSigned.not()) {
                        val userProfile = businessViewModel.dataHolder.currentUser?.userProfile
                        userProfile?.company = value
                        businessViewModel.dataHolder.currentUser = businessViewModel.dataHolder.currentUser
                    }

                }
            }
            val fieldMeta =
                editorViewModel.fieldsById[editorViewModel.selectedFieldId]
            var hasLabel = true

            // Styling is redone only for requests that are neither hosted nor editable. The
            // container's animation is cleared first, and then its background is reset.
            if (!editorViewModel.isHostedRequest
                && !editorViewModel.isEditableRequest()
            ) {
                val container =
                    activeFieldView?.findContainerView()
                // An existing label on the selected field sends the value to the field itself
                // rather than its label. Outside this branch, hasLabel stays true.
                if (!fieldMeta?.labelText.isNullOrEmpty()) {
                    hasLabel = false
                }
                // Remove any existing animation and highlight before rebinding
                container?.clearAnimation()

                if (container != null) {
                    setFieldStyle(container, editorViewModel.selectedFieldId, value, null, fontStyle = null)
                }
                container?.background = null
                if (editorViewModel.isRecipientSigned && fieldType != "Textfield") {
                    container?.background = G1.a_2.getDrawable(this, R.drawable.field_background)
                } else {
                    container?.background = G1.a_2.getDrawable(this, R.drawable.field_background)
                }
            }

            setFieldValue(
                fieldValue = value,
                fieldId = editorViewModel.selectedFieldId,
                forLabel = hasLabel
            )


            // Nothing is added or saved once the recipient has signed. saveFields additionally
            // needs a request that is neither hosted nor editable, while addField runs for all of
            // them.
            if (!editorViewModel.isRecipientSigned) {
                if (!editorViewModel.isHostedRequest
                    && !editorViewModel.isEditableRequest()
                ) {
                    documentViewModel.saveFields(editorViewModel.selectedFieldId, null)
                }
                addField(
                    value, createFieldModel(
                        fieldRow = editorViewModel.lastSelectedRow,
                        checkoutFieldTypes = editorViewModel.checkoutFieldTypes.toList()
                    ),
                    null
                )
            }
        }
    }


    fun deleteTempFolder() {
        // The folder lives at cache/<cloud_provider>/<documentName>. deleteRecursively removes its
        // contents as well as the folder.
        val folderName = "${editorViewModel.documentName.getOrDefault("")}"
        val folderPath =
            "${cacheDir}${File.separator}${getString(R.string.cloud_provider)}${File.separator}$folderName"
        val folder = File(folderPath)

        // Ensure folder exists and remove it along with its contents
        if (folder.exists()) {
            folder.deleteRecursively()
        }
    }

    override fun onDateSelected(dateValue: Long, dateFormat: String) {
        val selectedDate = dateValue.formatDate(dateFormat)

        // Editable request without a selected field: add a new field
        if (editorViewModel.isEditableRequest()
            && editorViewModel.selectedFieldId == -1
        ) {
            addField(
                fieldValue = dateValue.toString(),
                model = createFieldModel(
                    editorViewModel.lastSelectedRow,
                    editorViewModel.checkoutFieldTypes.toList()
                ),
                dateFormat = dateFormat,
            )
        }

        // Update the active field UI
        activeFieldView?.findContainerView()?.apply {
            background = G1.a_2.getDrawable(this@ZSSDKEditorActivity, R.drawable.field_background)
            setFieldStyle(this, editorViewModel.selectedFieldId, selectedDate, null, fontStyle = null)
        }
        setFieldValue(selectedDate, editorViewModel.selectedFieldId, true)

        // Save field if not in hosted or recipient-signed mode
        if (!editorViewModel.isHostedRequest && !editorViewModel.isRecipientSigned) {
            documentViewModel.saveFields(editorViewModel.selectedFieldId, null)
        }
    }

    fun showConfirmationDialog(
        requestCode: Int,
        pdfPass: String,
        pdfMessage: String,
    ) {
        DialogUtils.showCallbackDialog(
            dialogCode = requestCode,
            manager = supportFragmentManager,
            title = pdfPass,
            message = pdfMessage,
            positiveText = getString(R.string.retry),
            negativeText = getString(R.string.share_cancel),
            listener = CloudProviderDialogHandler(this),
            false
        )
    }

    fun updateFieldBackground(
        container: ConstraintLayout,
        textView: TextView,
        fieldName: String,
    ) {
        // A Radiogroup container stays enabled. Every other field type is disabled.
        if (fieldName != "Radiogroup") {
            container.isEnabled = false
        }
        val bg = G1.a_2.getDrawable(this, R.drawable.whiteround)
        container.background = bg
        // Radio and checkbox backgrounds are applied only when checkout is enabled. Other field
        // names keep just the white background.
        if (editorViewModel.isCheckoutEnabled) {
            if (fieldName == "Radiogroup") {
                textView.setBackgroundResource(R.drawable.radio)
            } else if (fieldName == "Checkbox") {
                textView.setBackgroundResource(R.drawable.checkbox)
            }
        }
    }
    fun showCloudProviderError(response: DomainCloudProviderSettings?) {
        // Only ids 50 and 40 show an alert. A null response or any other id shows nothing.
        when (response?.cloudProviderId) {
            50 -> {
                signUtils.showAlertDialog(
                    this,
                    message = getString(R.string.cannot_connect_drive),
                    shouldDismissOnClick = false,
                    fragmentManager = supportFragmentManager
                )
            }
            40 -> {
                signUtils.showAlertDialog(
                    this,
                    message = getString(R.string.cannot_connect_onedrive),
                    shouldDismissOnClick = false,
                    fragmentManager = supportFragmentManager
                )
            }
        }
    }

}
