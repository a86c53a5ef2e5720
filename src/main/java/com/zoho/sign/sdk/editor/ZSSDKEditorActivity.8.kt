package com.zoho.sign.sdk.editor

import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import base.BaseActivity
import app.binding2.EditorBinding
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.editor.model.DomainFieldModel
import com.zoho.sign.sdk.extension.ActionStatus
import com.zoho.sign.sdk.extension.ActionType
import com.zoho.sign.sdk.extension.EventsName
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.dpToPx
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.extension.getStringArrayList
import com.zoho.sign.sdk.extension.hasWifiOrMobileConnection
import com.zoho.sign.sdk.extension.intOrDefault
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.domainmodel.DomainSubField
import com.zoho.sign.sdk.util.SignUtils
import com.zoho.sign.sdk.views.ZSSDKZoomView
import app.signing.ui.BooleanListener
import dialogs.ModalBottomSheetListener
import sign.field.model.SignFieldModel
import fieldtypes.getFieldTypeCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.DeviceInfoDao
import app.signing.ui.DocumentActionsListener
import listeners.FieldEditListener
import app.signing.ui.SignatureResultListener
import options.OptionsSheet
import pager.AnimatorFactory
import app.ui.adapter.PagePagerAdapter
import app.signing.ui.SigningErrorListener
import popup.DraftSheetHandler
import progress.ProgressListener
import app.editor.listeners.SignerCallbacks
import app.signing.DocumentViewModel

/**
 * This editor screen places, redraws and hides signer fields on document pages, and it saves
 * templates or submits self-sign and approver requests.
 */
class ZSSDKEditorActivity : BaseActivity(
    ), AnimatorFactory, ZSSDKZoomView.ZoomListener, SignatureResultListener, SignerCallbacks,
    DraftSheetHandler.SubmitListener, ProgressListener,
    ModalBottomSheetListener, OptionsSheet.OptionListener,
    SigningErrorListener, DocumentActionsListener, DeviceInfoDao, BooleanListener, FieldEditListener {

    val viewModel: DocumentViewModel by viewModels()

    lateinit var editorBinding: EditorBinding
    var lastTouchX = 0f
    var zoomScale = 0f

    var pageAdapter: PagePagerAdapter? = null
    var menuItem: MenuItem? = null

    // No action is taken for this touch event.
    override fun onViewTouched(e: MotionEvent) {

    }

    fun saveTemplate() {
        dismissPopup()
        // A template with no recipients is refused with an alert that cannot be cancelled, and
        // nothing is sent.
        if (getEditorViewModel().recipients.isEmpty()) {
            val alertMsg = getString(R.string.template_save_without_field_error)
            SignUtils.showAlertDialog(
                this,
                message = alertMsg,
                cancelable = false,
                fragmentManager = supportFragmentManager
            )
            return
        }
        val documentViewModel = viewModel
        val networkAlertMsg = getString(R.string.generating_template)
        val chunkSize = resources.getStringArrayList()
        // With no Wi-Fi or mobile connection, only NO_INTERNET is posted and no request is
        // started.
        if (!hasWifiOrMobileConnection()) {
            documentViewModel.networkStateEvent.value = NetworkState.NO_INTERNET
        } else {
            // The loading state is set on the calling thread before the IO coroutine starts, so
            // progress shows before createTemplate runs.
            documentViewModel.networkStateEvent.value = NetworkState.loading(
                networkAlertMsg,
                "save_template"
            )
            documentViewModel.viewModelScope.launch(Dispatchers.IO) {
                documentViewModel.createTemplate(chunkSize)
            }
        }
    }

    fun addNewField(
        displayText: String,
        domainFieldModel: DomainFieldModel,
        signerId: String,
    ) {
        val editorVm = getEditorViewModel()
        // New fields are added only while isNameRequired is set; otherwise the call does nothing.
        if (!editorVm.isNameRequired) return

        // Fields at type position 12 are always added as optional, whatever the model says.
        if (domainFieldModel.fieldTypePosition == 12) {
            domainFieldModel.isMandatory = false
        }

        // Compute fit dimensions for field types 1 to 3 when an image is available
        var imageFitWidth = 0f
        var imageFitHeight = 0f
        val fieldPos = domainFieldModel.fieldTypePosition
        if (fieldPos == 1 || fieldPos == 2 || fieldPos == 3) {
            // Type 3 starts from a 72dp base width, while types 1 and 2 start from 30dp. When the
            // matching image is null, the fit size stays at 0 by 0.
            val baseWidth = if (fieldPos == 3) 72.dpToPx() else 30.dpToPx()
            if (fieldPos == 1 && editorVm.signatureImage != null) {
                val (w, h) = computeFitSize(baseWidth.toFloat(), editorVm.signatureAspectRatio)
                imageFitWidth = w; imageFitHeight = h
            } else if (fieldPos == 2 && editorVm.initialImage != null) {
                val (w, h) = computeFitSize(baseWidth.toFloat(), editorVm.initialAspectRatio)
                imageFitWidth = w; imageFitHeight = h
            } else if (fieldPos == 3 && editorVm.stampImage != null) {
                val (w, h) = computeFitSize(baseWidth.toFloat(), editorVm.fieldScaleX)
                imageFitWidth = w; imageFitHeight = h
            }
        }

        // A null field value stops the add here, after the mandatory flag may already have been
        // changed.
        val fieldSpecificValue = getFieldValue(domainFieldModel) ?: return

        // The counter only advances once getFieldValue has returned a value, so a field that is
        // dropped by the early return never uses up an id.
        editorVm.fieldIdCounter++
        val docIndex = editorVm.currentDocumentIndex + 1
        val pageIndex = editorBinding.pager.currentItem + 1
        // Field ids mix document, counter and page. For example, document index 0, counter 5 and
        // pager item 1 give docIndex 1 and pageIndex 2, so the id is (1 * 1000 + 5) * 2 = 2010.
        val id = (docIndex * 1000 + editorVm.fieldIdCounter) * pageIndex

        // The type name is matched here without regard to case, and radio groups go through
        // placeFieldsAt in place of a single centred field.
        if (domainFieldModel.fieldTypeName.equals("Radiogroup", ignoreCase = true)) {
            placeFieldsAt(domainFieldModel, id, fieldSpecificValue)
        } else {
            val widthPx = editorVm.pageWidthPx
            val heightPx = editorVm.pageHeightPx
            // Other fields start at the page centre. The half width and half height are computed
            // in integer arithmetic before being converted to Float.
            addField(
                (widthPx / 2).toFloat(), (heightPx / 2).toFloat(),
                imageFitWidth, imageFitHeight,
                intOrDefault(domainFieldModel.fieldTypePosition, 0),
                id,
                true,
                fieldId = fieldSpecificValue,
                fieldName = displayText,
                defaultValue = fieldSpecificValue,
                fieldType = domainFieldModel.fieldTypeName,
                fieldCategory = domainFieldModel.fieldCategory,
                colour = signerId,
                isNewField = true,
                isMandatory = domainFieldModel.isMandatory,
                isVisible = true,
                readOnlyValues = domainFieldModel.isResizable,
                isEditable = editorVm.isEditableRequest()
            )
        }
        // Adding any field marks a signature as required.
        editorVm.isSignatureRequired = true
    }

    fun hideFieldsOnCurrentPage() {
        val tag = "Page" + editorBinding.pager.currentItem
        // Page views are found by the tag "Page" plus the pager index. If the current page has no
        // view yet, nothing is hidden.
        val view = editorBinding.pager.findViewWithTag<View>(tag) ?: return
        val constraintLayout = findConstraintLayout(view)
        val editorVm = getEditorViewModel()

        editorVm.recipients.forEach { recipientInfo ->
            recipientInfo.fields.keys.forEach { key ->
                val f = recipientInfo.fields[key]
                if (f != null && f.pageNumber == editorBinding.pager.currentItem) {
                    val childElement = constraintLayout.findViewById<View>(f.index)
                    if (childElement != null) {
                        val containerView = findContainerView(childElement)
                        val textView = findTextView(containerView)
                        // Hosted requests hide the field's image view. Other requests clear the
                        // container background instead. In both cases the container ends up gone,
                        // disabled and not clickable.
                        if (editorVm.isHostedRequest) {
                            textView.background = null
                            findImageView(childElement).visibility = View.GONE
                        } else {
                            textView.background = null
                            containerView.background = null
                        }
                        containerView.isEnabled = false
                        containerView.isClickable = false
                        containerView.visibility = View.GONE
                        containerView.clearAnimation()
                    }
                }
            }
        }
    }

    fun redrawFieldsForPage(
        v: View, fieldPageNumber: Int,
        isFieldDelete: Boolean
    ) {
        val editorVm = getEditorViewModel()
        var signerIndex = 0
        if (editorVm.recipients.isNotEmpty()) {
            for (recipientInfo in editorVm.recipients) {
                val status = recipientInfo.status
                // A recipient waiting for manual-signing approval, when useRootDir is set, stops
                // the whole redraw. Later recipients are not drawn, and lastSelectedRow is not
                // reset at the end.
                if (status == ActionStatus.MANUAL_SIGNING_WAITING_FOR_APPROVAL.action) {
                    if (editorVm.useRootDir)
                        return
                }

                if (status != ActionStatus.MANUALLY_SIGNED.action) {
                    for (key in recipientInfo.fields.keys) {
                        val signField = recipientInfo.fields[key]
                        // Dirty fields are left alone, so only fields that have not been edited
                        // locally are redrawn from the model.
                        if (signField != null && signField.pageNumber == fieldPageNumber && !signField.dirty) {
                            // On delete, the old view is removed before addField runs again. The
                            // re-add then passes !isFieldDelete as false in place of true.
                            if (isFieldDelete) {
                                val constraintLayout = findConstraintLayout(v)
                                constraintLayout.removeView(constraintLayout.findViewById(signField.index))

                                // Keep the text properties of the removed field
                                val deletedFieldId = signField.signerId
                                val fieldProperties = signField.textProperty
                                if (fieldProperties != null && deletedFieldId != null) {
                                    // The removed field's text properties are kept under its
                                    // signerId so they can be reused later.
                                    editorVm.fieldProps[deletedFieldId] = fieldProperties
                                }
                            }

                            // lastSelectedRow is set to each field's type code before addField is
                            // called. It is cleared to -1 after the loop unless signing has
                            // started.
                            editorVm.lastSelectedRow = getFieldTypeCode(signField.fieldType.getOrDefault(""))
                            val mWidth: Float = editorVm.percentToPixelX(signField.width)
                            val mHeight: Float = editorVm.percentToPixelY(signField.height)
                            val fieldType = signField.fieldType
                            // Radio groups are drawn one sub-field at a time
                            if (fieldType == "Radiogroup") {
                                for (subField in signField.subFields) {
                                    // Only the first recipient in the list (signerIndex 0) gets
                                    // editable fields, and only when the request is not hosted,
                                    // checkout is off, the request has not expired and its status
                                    // is draft.
                                    val isEditable = signerIndex == 0 && !editorVm.isHostedRequest &&
                                            !editorVm.isCheckoutEnabled &&
                                            !editorVm.isRequestExpired &&
                                            editorVm.documentDetails?.requestStatus == RequestStatus.DRAFT.status
                                    addField(
                                        editorVm.percentToPixelX(subField.xValue),
                                        editorVm.percentToPixelY(subField.yValue),
                                        editorVm.percentToPixelX(subField.width), editorVm.percentToPixelY(subField.height),
                                        getFieldTypeCode(signField.fieldType.getOrDefault("")),
                                        signField.index, editorVm.isNameRequired, signField.signerId, signField.textProperty,
                                        signField.fieldId, signField.fieldDescription, signField.fieldName, signField.defaultValue,
                                        fieldType, signField.fieldCategory, true, signField.fillColor,
                                        !isFieldDelete, signField.tooltip, subField.defaultValue.toString(),
                                        signField.required, signField.visible, false, signField.dropDownValues, signField.attachments,
                                        subField, hiddenValues = signField.hidden, readOnlyValues = signField.readOnly,
                                        isEditable = isEditable
                                    )
                                }

                            } else {
                                val isEditable = signerIndex == 0 && !editorVm.isHostedRequest &&
                                        !editorVm.isCheckoutEnabled &&
                                        !editorVm.isRequestExpired &&
                                        editorVm.documentDetails?.requestStatus == RequestStatus.DRAFT.status
                                addField(
                                    editorVm.percentToPixelX(signField.xValue), editorVm.percentToPixelY(signField.yValue),
                                    mWidth, mHeight, getFieldTypeCode(signField.fieldType.getOrDefault("")),
                                    signField.index, editorVm.isNameRequired, signField.signerId, signField.textProperty,
                                    signField.fieldId, signField.fieldDescription, signField.fieldName,
                                    signField.defaultValue, signField.fieldType, signField.fieldCategory, true,
                                    signField.fillColor, !isFieldDelete, signField.tooltip, signField.hint,
                                    signField.required, signField.visible, false,
                                    signField.dropDownValues, signField.attachments, null, signField.validation,
                                    signField.hidden, signField.readOnly, signField.errorText, isEditable = isEditable
                                )
                            }

                        }
                    }
                }
                // The index also advances for manually signed recipients whose fields were
                // skipped, so list position rather than drawn order decides which recipient counts
                // as first.
                signerIndex++

            }
        }
        if (!editorVm.isSigningStarted)
            editorVm.lastSelectedRow = -1
    }


    fun placeSubFields(
        signField: SignFieldModel,
        radioWidth: Int,
        radioHeight: Int,
        xPercent: Float,
        yPercent: Float,
        fieldSpecificValue: String,
    ) {
        val editorVm = getEditorViewModel()
        val subFields = signField.subFields
        var lastX = -1f
        var lastY = -1f
        for (subField in subFields) {
            var x = subField.xValue
            val width = subField.width
            val height = subField.height

            // An x value of -1 marks a sub-field that has no position yet. Sub-fields that already
            // have a position are not re-added; only their drawable is refreshed.
            if (x == -1f) {
                if (lastX == -1f) {
                    // First sub-field: place at center or at provided offset
                    var left = editorBinding.pager.x + radioWidth / 2
                    var top = editorBinding.pager.y + radioHeight / 2
                    // The given percent offset is used only when both coordinates differ from -1.
                    // Otherwise the first sub-field is placed half a radio size in from the
                    // pager's own x and y.
                    if (xPercent != -1f && yPercent != -1f) {
                        left = editorVm.percentToPixelX(xPercent)
                        top = editorVm.percentToPixelY(yPercent)
                    }
                    addSubField(
                        signField, subField, left, top, width, height,
                        editorVm.isNameRequired, signField.hint.getOrDefault(""),
                        fieldSpecificValue
                    )
                    x = editorVm.pixelXToPercent(left)
                } else {
                    // Auto-layout subsequent sub-fields
                    val newXs = ArrayList<DomainSubField>()
                    newXs.addAll(subFields)
                    // The last sub-field is dropped from the copy before positions are computed.
                    // Only the entries before it go to computeSubFieldPositions.
                    newXs.removeAt(subFields.size - 1)
                    val pos = editorVm.computeSubFieldPositions(width, height, newXs, false)
                    // The returned x and y entries are force-unwrapped, so a null in either one
                    // throws here.
                    x = pos[0]!!
                    addSubField(
                        signField, subField, x, pos[1]!!, width, height,
                        editorVm.isNameRequired, subField.defaultValue.toString(),
                        fieldSpecificValue
                    )
                }
                lastX = x
            } else {
                lastX = editorVm.percentToPixelX(x)
                // Update background of already-placed sub-field view
                val tag = "Page" + editorBinding.pager.currentItem
                val view = editorBinding.pager.findViewWithTag<View>(tag)
                val constraintLayout = if (view != null) findConstraintLayout(view) else null
                val childView = constraintLayout?.findViewById<View>(subField.id)
                if (childView != null) {
                    val containerThis = findContainerView(childView)
                    val textViewThis = findTextView(containerThis)
                    // A sub-field whose default is true shows the tick drawable, and all others
                    // show the plain rounded one.
                    if (subField.defaultValue) {
                        textViewThis.setBackgroundResource(R.drawable.round_tick)
                    } else {
                        textViewThis.setBackgroundResource(R.drawable.round_corner)
                    }
                }
            }
            if (lastY == -1f) {
                lastY = x
            }
        }
    }

    fun addSubField(
        domainModel: SignFieldModel,
        subField: DomainSubField,
        x: Float, y: Float,
        width: Float, height: Float,
        nameRequired: Boolean,
        defaultValue: String?,
        fieldSpecificValue: String?,
    ) {
        val cachedDomainModel = domainModel
        addField(
            x, y, width, height,
            0,
            cachedDomainModel.index,
            nameRequired,
            cachedDomainModel.signerId,
            cachedDomainModel.textProperty,
            cachedDomainModel.fieldId,
            cachedDomainModel.fieldDescription,
            cachedDomainModel.fieldName,
            cachedDomainModel.defaultValue,
            fieldSpecificValue, cachedDomainModel.fieldCategory,
            true, cachedDomainModel.fillColor,
            true, cachedDomainModel.tooltip,
            defaultValue, cachedDomainModel.required,
            cachedDomainModel.visible,
            false, cachedDomainModel.dropDownValues,
            cachedDomainModel.attachments, subField,
            hiddenValues = cachedDomainModel.hidden,
            readOnlyValues = cachedDomainModel.readOnly,
            isEditable = getEditorViewModel().isEditableRequest()
        )
    }

    fun refreshPageState(cacheDir: String) {
        // Nothing is updated when pageAdapter is null.
        pageAdapter?.let { adapter ->
            val pageCount = getEditorViewModel().recipientCount
            val pagePositions = getEditorViewModel().pagePositions
            adapter.pageRowCount = pageCount
            adapter.cacheDir = cacheDir
            adapter.pagePositions = pagePositions
        }

        pageAdapter?.let { adapter ->
            val pageWidth = getEditorViewModel().pageRowIndex
            val pageHeight = getEditorViewModel().textProperties
            adapter.pageWidth = (pageWidth)
            adapter.pageHeight = (pageHeight)
        }
        // Pages are rebound only after every adapter property has been assigned, so no page is
        // drawn with a mix of old and new values.
        pageAdapter?.notifyDataSetChanged()
    }

    fun submitSelfSign() {
        var alertMessage = getString(R.string.sending_self_sign_request)

        // A documentId equal to the approver action type switches the message, the tracked event
        // and the path to review-and-approve. Any other value is treated as self-sign.
        val path = if (getEditorViewModel().documentId == ActionType.APPROVER.type) {
            alertMessage = getString(R.string.sending_approver_request)
            trackEvent(EventsName.REVIEW_AND_APPROVE_REQUEST.eventName)
            "review_and_approve"
        } else {
            trackEvent(EventsName.SELF_SIGN.eventName)
            "self_sign_document"
        }
        val printSignViewModel = getPrintSignViewModel()
        val chunkSize = resources.getStringArrayList()
        if (!hasWifiOrMobileConnection()) {
            printSignViewModel.networkState.value = NetworkState.NO_INTERNET
        } else {
            // The path string is used both as the loading tag and as the request path passed to
            // submitRequest.
            printSignViewModel.networkState.value = NetworkState.loading(
                alertMessage,
                path
            )
            printSignViewModel.viewModelScope.launch(Dispatchers.IO) {
                printSignViewModel.submitRequest(chunkSize, -1, null, null, path)
            }
        }
    }
}
