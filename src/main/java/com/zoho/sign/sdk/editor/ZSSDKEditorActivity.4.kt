package com.zoho.sign.sdk.editor

import adapter.AnimatorFactory
import app.ui.adapter.OptionListener
import android.graphics.Bitmap
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.commit
import androidx.lifecycle.viewModelScope
import base.BaseActivity
import app.binding2.EditorBinding
import app.chooser.CredentialUpdateChooserFragment
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.editor.model.DomainFieldModel
import com.zoho.sign.sdk.extension.EventsName
import com.zoho.sign.sdk.extension.orFalse
import com.zoho.sign.sdk.extension.getActivityCachePath
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.extension.getStringArrayList
import com.zoho.sign.sdk.extension.hasWifiOrMobileConnection
import com.zoho.sign.sdk.extension.nonZeroIntOrDefault
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.views.ZSSDKZoomView
import contacts.AppticsModule
import contacts.DeviceInfoDao
import credential.ChooseTarget
import draft.DraftSheetHandler
import sign.field.model.SignFieldModel
import fieldtypes.getFieldTypeLabel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pages.PageSelectionListener
import app.recipient.ValidityBottomSheet
import app.editor.listeners.SignerCallbacks
import app.signing.CheckDataCoroutine
import app.signing.PageEditorViewModel
import app.signing.PrintSignViewModel
import app.signing.SaveRequestAction
import app.signing.SaveVisibleFieldsCoroutine
import app.signing.SendRequestAction
import viewmodel.SignatureFieldViewModel
import viewmodel.VisibleSignFieldsViewModel
import app.signing.ui.BooleanListener
import app.signing.ui.CredentialUpdateFragment
import app.signing.ui.DocumentActionsListener
import visiblesign.RedrawUpdateListener
import app.signing.ui.SigningErrorListener

class ZSSDKEditorActivity : BaseActivity(),
    AnimatorFactory,
    ZSSDKZoomView.ZoomListener,
    RedrawUpdateListener, SignerCallbacks,
    DraftSheetHandler.Listener,
    PageSelectionListener, AppticsModule,
    ValidityBottomSheet.DateSelectionListener,
    OptionListener,
    SigningErrorListener,
    DocumentActionsListener,
    DeviceInfoDao, BooleanListener {

    private lateinit var editorBinding: EditorBinding
    private var activeFieldView: View? = null
    var zoomScale = 0f
    var menuItem: MenuItem? = null
    var doneMenuItem: MenuItem? = null

    var attachmentMenuItem: MenuItem? = null
    var fieldsMenuItem: MenuItem? = null
    var menuPrint: MenuItem? = null
    var helpMenuItem: MenuItem? = null
    private val viewModelOwner = viewModels<PageEditorViewModel>()
    private val attachmentLazy = viewModels<VisibleSignFieldsViewModel>()

    private val signingViewModelLazy = viewModels<SignatureFieldViewModel>()

    private val viewModel by viewModels<PrintSignViewModel>()
    private fun displayFieldName(domainFieldModel: DomainFieldModel): String? {
        val viewModel = getEditorViewModel()
        when (domainFieldModel.fieldTypeName) {
            "Checkbox" -> {
                viewModel.countFieldType(domainFieldModel.fieldTypeName)
                // The suffix is read after countFieldType, so the label reflects the count
                // including this field. The same order applies to every counted type below.
                return "${domainFieldModel.fieldName}-${viewModel.fieldTypeCounts[domainFieldModel.fieldTypeName].nonZeroIntOrDefault()}"
            }

            "Radiogroup" -> {
                viewModel.countFieldType(domainFieldModel.fieldTypeName)
                return "${domainFieldModel.fieldName}-${viewModel.fieldTypeCounts[domainFieldModel.fieldTypeName].nonZeroIntOrDefault()}"
            }

            "Image" -> {
                // The limit is checked before counting, so a refused eleventh image leaves the
                // count unchanged and returns null instead of a name.
                if (viewModel.fieldTypeCounts[domainFieldModel.fieldTypeName].nonZeroIntOrDefault() >= 10) {
                    showCustomToast(getString(R.string.zssdk_image_limit_reached))
                    return null
                } else {
                    viewModel.countFieldType(domainFieldModel.fieldTypeName)
                    return "${domainFieldModel.fieldName}-${viewModel.fieldTypeCounts[domainFieldModel.fieldTypeName].nonZeroIntOrDefault()}"
                }

            }
            "Textfield" -> {
                viewModel.countFieldType(domainFieldModel.fieldTypeName)
                return "${domainFieldModel.fieldName}-${viewModel.fieldTypeCounts[domainFieldModel.fieldTypeName].nonZeroIntOrDefault()}"
            }

            "Dropdown" -> {
                viewModel.countFieldType(domainFieldModel.fieldTypeName)
                return "${domainFieldModel.fieldName}-${viewModel.fieldTypeCounts[domainFieldModel.fieldTypeName].nonZeroIntOrDefault()}"
            }

            "CustomDate" -> {
                viewModel.countFieldType(domainFieldModel.fieldTypeName)
                return "${domainFieldModel.fieldName}-${viewModel.fieldTypeCounts[domainFieldModel.fieldTypeName].nonZeroIntOrDefault()}"
            }

            else -> {
                // Other field types are not counted and keep their plain name.
                return domainFieldModel.fieldName
            }
        }
    }

    private fun onImageSelected(fieldIndex: Int, imageName: String?) {
        imageName ?: return
        val documentsCacheDir =
            getActivityCachePath(
                (if (getEditorViewModel().useAlternateCacheName) getEditorViewModel().alternateCacheName else getEditorViewModel().documentName).getOrDefault()
            ).plus(File.separator)

        // An empty path means the image is not in the cache yet, so the documents are downloaded
        // rather than fitted.
        val imagePath = getEditorViewModel().getImagePath(fieldIndex, documentsCacheDir, imageName)

        if (imagePath == "") {
            downloadDocuments(false)
        } else {
            // The bar heights are read but their values are not used.
            getEditorViewModel()
            editorBinding.topBar.height
            getEditorViewModel()
            editorBinding.bottomPanel.height
            // The pager size is stored before fitImageToPage runs, so the fitting sees the current
            // page dimensions.
            getEditorViewModel().fieldRowIndex = editorBinding.pager.width
            getEditorViewModel().recipientRowIndex = editorBinding.pager.height

            fitImageToPage(imagePath, false)
        }
    }

    override fun onVisibleSignCreated(signBitmap: Bitmap?, signInitial: Bitmap?, signText: String?) {
        dismissVisibleSignatureFragment()
        if (signBitmap != null) {
            getEditorViewModel().apply {
                // This reads signatureScaled before it is overwritten below, so signing is enabled
                // for a first signature, or whenever a visible-sign reason exists. Swapping the
                // two lines would make the null check always false.
                isSigningEnabled = hasVisibleSignReason() || signatureScaled == null
                signatureScaled = signBitmap
            }
        }
        if (signInitial != null) {
            getEditorViewModel().apply {
                // This must also run before initialScaled is replaced. When both bitmaps arrive,
                // this assignment overwrites the flag set for the signature.
                isSigningEnabled = hasVisibleSignReason() || initialScaled == null
                initialScaled = signInitial
            }
        }
        signText?.let {
            getEditorViewModel().signatureName = it
        }

        if (!getEditorViewModel().isHostedRequest) {
            // Only non-hosted requests lock the signed field's container against further taps.
            if (activeFieldView != null) {
                val containerView = activeFieldView?.let { findContainerView(it) }
                if (containerView != null) {
                    containerView.isClickable = false
                }
            }
        }

        if (getEditorViewModel().isHostedRequest) {
            getSignatureFieldViewModel().constructField(
                signBitmap,
                signInitial,
                signText
            )
        } else if (getEditorViewModel().isEditableRequest()) {
            getSignatureFieldViewModel().constructField(signBitmap, signInitial, signText)
        } else {
            // Only fields matching the bitmaps actually supplied are collected. If none match,
            // nothing is saved and no state is set.
            val fields = mutableListOf<SignFieldModel>()
            val dataHolder = getVisibleSignFieldsViewModel().dataHolder
            if (signBitmap != null) {
                fields.addAll(dataHolder.fieldsById.values.filter { it?.fieldType.equals("signature", true) }
                    .filterNotNull())
            }
            if (signInitial != null) {
                fields.addAll(dataHolder.fieldsById.values.filter { it?.fieldType.equals("initial", true) }
                    .filterNotNull())
            }
            if (fields.isNotEmpty()) {
                val viewModel3 = getVisibleSignFieldsViewModel()
                // When offline, only the network state changes and no save coroutine is launched.
                if (!hasWifiOrMobileConnection()) {
                    viewModel3.networkState.value = NetworkState.NO_INTERNET
                } else {
                    viewModel3.networkState.value =
                        NetworkState.loading(
                            viewModel3.stringResources.getString(R.string.zssdk_saving_visible_sign_fields),
                            "api_save_visible_sign_fields"
                        )
                    viewModel3.viewModelScope.launch(Dispatchers.IO,
                        block = SaveVisibleFieldsCoroutine(
                            viewModel3,
                            fields,
                            signBitmap,
                            signInitial
                        ))
                }

            }

        }
    }

    private fun onFieldTypeSelected(position: Int, fieldType: String) {
        when (fieldType) {

            "Signature", "Initial" -> {
                // -1 is passed as the field index because the field does not exist yet.
                openFieldEditor(-1, fieldType)
            }
            "Stamp" -> {
                CredentialUpdateChooserFragment.show(supportFragmentManager)
            }

            "CustomDate" -> {
                // -1 marks that no existing field is selected, so the sheet creates a new one.
                getEditorViewModel().selectedFieldId = -1
                val fragmentManager = supportFragmentManager
                val fieldLabel = position.getFieldTypeLabel()
                val hintStrings = resources.getStringArray(R.array.custom_date_format)
                val dateFormats = hintStrings.toList()
                // This requires the date-format array to hold at least two entries. The second one
                // is the preselected format.
                val selectedFormat = dateFormats[1].getOrDefault()
                ValidityBottomSheet.Launcher.show(
                    fragmentManager,
                    fieldLabel,
                    true,
                    null,
                    null,
                    selectedFormat,
                    -1,
                    50
                )
            }
            else -> {
                showEditTextDialog(
                    position.getFieldTypeLabel(), fieldType,
                    "",
                    null,
                    2048
                )
            }
        }
    }

    private fun saveOrSendRequest(isSaveAction: Boolean) {
        val viewModel = getEditorViewModel()
        if (isSaveAction) {
            if (viewModel.isHostedRequest) {
                // The event is tracked before the connectivity check, so it is recorded even when
                // the save does not start.
                trackEvent(EventsName.SAVE_SELF_SIGN_REQUEST.eventName)
            } else {
                trackEvent(EventsName.SAVE_OTHERSSIGN_REQUEST.eventName)
            }
            val message = getString(R.string.zssdk_saving)
            val actionIdentifier = resources.getStringArrayList()

            if (!hasWifiOrMobileConnection()) {
                viewModel.networkState.value = NetworkState.NO_INTERNET
            } else {
                // The loading state is set before the coroutine starts, so observers show progress
                // immediately.
                viewModel.networkState.value =
                    NetworkState.loading(
                        message,
                        "save_request"
                    )
                viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = SaveRequestAction(viewModel, actionIdentifier)
                )
            }
        } else {
            trackEvent(EventsName.SEND_OTHERSSIGN_REQUEST.eventName)
            val message = getString(R.string.zssdk_sending)
            val actionIdentifier = resources.getStringArrayList()

            if (!hasWifiOrMobileConnection()) {
                viewModel.networkState.value = NetworkState.NO_INTERNET
            } else {
                viewModel.networkState.value =
                    NetworkState.loading(
                        message,
                        "send_request"
                    )
                viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = SendRequestAction(viewModel, actionIdentifier)
                )
            }
        }
    }

    override fun showMessage(message: String) {
        showCustomToast(message)
    }

    private fun getVisibleSignFieldsViewModel(): VisibleSignFieldsViewModel {
        return attachmentLazy.value
    }

    private fun getSignatureFieldViewModel(): SignatureFieldViewModel {
        return signingViewModelLazy.value
    }

    override fun onSubmit() {
        with(getEditorViewModel2()) {
            if (!hasWifiOrMobileConnection()) {
                networkState.value = NetworkState.NO_INTERNET
            } else {
                viewModelScope.launch(
                    Dispatchers.IO,
                    block = CheckDataCoroutine(this)
                )
            }
        }
        // This runs whether or not the check was launched, and without waiting for the coroutine
        // to finish.
        refreshToolbarMenu()
    }

    private fun getRequestStatusText(): String {
        val viewModel = getEditorViewModel()
        return when {
            // The order of checks matters: an unpaid payment changes the label both when no
            // providers exist and when some do. Only a paid or payment-free request with providers
            // reaches the provider-based labels.
            viewModel.getFilteredCloudProviders().isEmpty() -> when {
                viewModel.paymentDetails.hasPayment && !viewModel.paymentDetails.isPaid -> getString(
                    R.string.zssdk_submit
                )

                else -> getString(R.string.zssdk_send)
            }

            viewModel.paymentDetails.hasPayment && !viewModel.paymentDetails.isPaid -> getString(R.string.zssdk_pay_and_share)
            else -> when {
                viewModel.getFilteredCloudProviders().size > 1 -> getString(R.string.zssdk_ellipsis)
                // This is reached only with a non-empty provider list, so index 0 exists. A single
                // provider with id 10 shows the plain send label.
                viewModel.getFilteredCloudProviders()[0].cloudProviderId == 10 -> getString(
                    R.string.zssdk_send
                )

                else -> getString(R.string.zssdk_share_documents_in, viewModel.getFilteredCloudProviders()[0].cloudProviderName)
            }
        }
    }

    override fun onDone() {
        if (activeFieldView != null) {
            dismissPopup()
            val viewModel = getEditorViewModel()
            viewModel.isStampRequired = true
            val index = activeFieldView!!.id
            val tag = activeFieldView!!.getTag(R.id.unassigned_field)
            // getting field from fieldIndex.
            val domainFieldModel: SignFieldModel? = viewModel.fieldsById[if (tag == -1) index else tag]
            domainFieldModel?.let {
                // updating subfield data if field type is radio group.
                if (domainFieldModel.fieldType == "Radiogroup") {
                    val subFields = domainFieldModel.subFields
                    if (subFields.isNotEmpty()) {
                        for (subField in subFields) {
                            if (activeFieldView!!.id == subField.id) {
                                subFields.remove(subField)
                                //adding subfield selectedSubFields.
                                domainFieldModel.selectedSubFields.add(subField)
                                // Stop iterating right after the removal. Going on with a standard
                                // collection's iterator after removing from it throws
                                // ConcurrentModificationException.
                                break
                            }
                        }

                        // if there are no subfields setting field is dirty.
                        if (subFields.isEmpty()) {
                            // The group is marked dirty only once its last subfield has been moved
                            // to selectedSubFields.
                            domainFieldModel.dirty = true
                        }
                        // updating subFields
                        domainFieldModel.subFields = subFields
                    }
                } else {

                    // updating domainFieldModel as dirty.
                    domainFieldModel.dirty = true

                    // Counts are adjusted only when checkout is off and the request is not hosted.
                    if (!viewModel.isCheckoutEnabled && !viewModel.isHostedRequest) {
                        when (domainFieldModel.fieldType) {
                            "Checkbox", "Textfield", "CustomDate", "Image", "Dropdown" -> {
                                val type = domainFieldModel.fieldType.getOrDefault()
                                val fieldCount = viewModel.fieldTypeCounts[type].nonZeroIntOrDefault()
                                // This undoes the count taken when the field was named. For
                                // example, a stored count of 3 for "Textfield" becomes 2. Radio
                                // groups are not decremented here because they take the other
                                // branch.
                                viewModel.fieldTypeCounts[type] = fieldCount - 1
                            }

                            "Checkout" -> {
                                viewModel.isTextRequired = false
                            }
                        }
                    }
                }

                viewModel.fieldsById[domainFieldModel.index] = domainFieldModel
                // Recipients are indexed by currentDocumentIndex. Both this list and fieldsById
                // must get the updated model.
                viewModel.recipients[viewModel.currentDocumentIndex].setField(domainFieldModel.index, domainFieldModel)
                val findViewById =
                    editorBinding.pager.findViewWithTag<View>("Page" + editorBinding.pager.currentItem)
                val container = findViewById?.findContainer()
                container?.removeView(activeFieldView)

                // the done button stays enabled while any field of the current recipient is not dirty
                if (viewModel.isHostedRequest) {
                    editorBinding.doneButton.isEnabled =
                        viewModel.recipients[viewModel.currentDocumentIndex].fields.values.any { !(it?.dirty).orFalse() }
                }
            }
        }
    }

    private fun openFieldEditor(fieldIndex: Int, fieldType: String) {
        val viewModel = getEditorViewModel()
        if (viewModel.isVisibleSignActive() && viewModel.hasVisibleSignReason()) {
            viewModel.selectedFieldId = fieldIndex
            viewModel.requestId = fieldType.lowercase()
            val fragment =
                supportFragmentManager.findFragmentByTag("visible_signature_fragment")
            // Calling this while the fragment is already added closes it instead, so the method
            // toggles the visible-signature screen.
            if (fragment == null) {
                val pageViewModel = viewModelOwner.value
                pageViewModel.signed = viewModel.hasVisibleSignReason()
                pageViewModel.fileName = viewModel.signatureName
                // Clear the list first so reopening does not duplicate the predefined reasons. The
                // "other reason" entry is always appended last, and only when custom reasons are
                // allowed.
                pageViewModel.pageIds.clear()
                pageViewModel.pageIds.addAll(viewModel.userSettings.predefinedReasons)
                pageViewModel.saving = viewModel.userSettings.allowPredefinedVisibleSignReason
                pageViewModel.modified = viewModel.userSettings.allowCustomReason
                if (pageViewModel.modified) pageViewModel.pageIds.add(
                    getString(R.string.zssdk_enter_other_reason)
                )
                // trim() drops the joining space when either name part is empty.
                pageViewModel.title = if (viewModel.isRecipientSigned) viewModel.fontFamily else (viewModel.currentUser?.userProfile?.firstName.getOrDefault() + " " + viewModel.currentUser?.userProfile?.lastName.getOrDefault()).trim()
                pageViewModel.signatureBitmap = viewModel.signatureScaled
                pageViewModel.previewBitmap = viewModel.initialScaled
                // Hide the editor before adding the fragment. Because the fragment is on the back
                // stack, Back removes it.
                editorBinding.editorContainer.visibility = View.GONE
                editorBinding.fragmentContainerView.visibility = View.VISIBLE
                val credentialUpdateFragment = CredentialUpdateFragment()
                supportFragmentManager.commit {
                    add(R.id.fragment_container_view, credentialUpdateFragment, "visible_signature_fragment")
                    addToBackStack("visible_signature_fragment")
                }

            } else {

                dismissVisibleSignatureFragment()
            }
        } else {
            viewModel.selectedFieldId = fieldIndex
            viewModel.requestId = fieldType.lowercase()
            // The match is case-insensitive. Any type other than "Initial" opens the chooser for a
            // signature.
            if (fieldType.equals("Initial", true)) {
                val chooserFragment = CredentialUpdateChooserFragment()
                val chooserFragmentArgument = Bundle()
                chooserFragmentArgument.putSerializable("argument_chooser_for", ChooseTarget.INITIAL)
                chooserFragment.arguments = chooserFragmentArgument
                chooserFragment.show(supportFragmentManager, "bottom_sheet_credential_update_chooser")
            }
            else {
                val chooserFragment = CredentialUpdateChooserFragment()
                val chooserFragmentArgument = Bundle()
                chooserFragmentArgument.putSerializable("argument_chooser_for", ChooseTarget.SIGNATURE)
                chooserFragment.arguments = chooserFragmentArgument
                chooserFragment.show(supportFragmentManager, "bottom_sheet_credential_update_chooser")
            }
        }
    }
}
