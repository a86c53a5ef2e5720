package com.zoho.sign.sdk.editor

import base.BaseActivity
import androidx.core.content.ContextCompat
import app.binding2.EditorBinding
import dialogs.AppticsModule
import dialogs.DeviceInfoDao
import app.contacts.LegalTermsFragment
import sign.field.model.SignFieldModel
import files.FileUtils
import app.signing.ui.BooleanListener
import app.signing.ui.DocumentActionsListener
import app.signing.ui.SignatureResultListener
import app.signing.ui.SigningErrorListener
import pages.AnimatorFactory
import app.ui.adapter.OptionListener
import app.ui.adapter.PagePagerAdapter
import selection.PageSelectionListener
import sheet.DraftSheetHandler
import app.editor.listeners.SignerCallbacks
import app.recipient.ValidityBottomSheet
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.extension.ActionType
import com.zoho.sign.sdk.extension.EventsName
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.orFalse
import com.zoho.sign.sdk.extension.getUserFilesDirectory
import com.zoho.sign.sdk.extension.hasWifiOrMobileConnection
import com.zoho.sign.sdk.extension.showSnackbar
import com.zoho.sign.sdk.extension.showToastFromResource
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.datatransferobject.postparam.OthersSignDataPostParamProvider
import com.zoho.sign.sdk.views.ZSSDKZoomView
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import java.io.File
import java.io.FileOutputStream
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Editor screen that lays out a request's pages and fields, applies field values and routes the
 * finish action to signing, approval or the terms sheet.
 */
class ZSSDKEditorActivity : BaseActivity(), AnimatorFactory, ZSSDKZoomView.ZoomListener,
    SignatureResultListener, SignerCallbacks, DraftSheetHandler.SheetListener, PageSelectionListener,
    AppticsModule, ValidityBottomSheet.DateSelectionListener, OptionListener, SigningErrorListener,
    DocumentActionsListener, DeviceInfoDao, BooleanListener {

    lateinit var editorBinding: EditorBinding
    var activeFieldView: View? = null
    var scaleFactor = 0f
    var pageAdapter: PagePagerAdapter? = null
    var firstMenuItem: MenuItem? = null
    var secondMenuItem: MenuItem? = null
    var thirdMenuItem: MenuItem? = null
    val lazyDelegate: Lazy<*>

    fun refreshPageFields() {
        // Page views are tagged "Page<index>". If the current page is not built yet, nothing is
        // refreshed.
        val currentPageView = editorBinding.editorViewPager.findViewWithTag<View>(
            "Page${editorBinding.editorViewPager.currentItem}"
        ) ?: return
        val pageLayout = currentPageView.findConstraintLayout()

        editorViewModel.recipients.forEachIndexed { recipientIndex, recipient ->
            recipient.fields.keys.forEach { fieldId ->
                val field = recipient.fields[fieldId as Int]
                if (field == null || field.pageNumber != editorBinding.editorViewPager.currentItem) {
                    return@forEach
                }

                if (field.fieldType == "Radiogroup") {
                    field.subFields.forEach { subField ->
                        val subFieldId = subField.id
                        val isSelected = subField.defaultValue
                        // Every radio subfield must have a view on this page, otherwise the
                        // non-null assertion throws.
                        val radioCard = pageLayout.findViewById<View>(subFieldId)!!
                        val radioBackground = radioCard.findContainerView()
                        val radioButton = radioBackground.findTextView()
                        radioCard.findImageView().visibility = View.GONE

                        // Only fields of the recipient at currentDocumentIndex stay interactive.
                        // Fields of other recipients are disabled and shown with a plain border.
                        if (recipientIndex != editorViewModel.currentDocumentIndex) {
                            radioCard.isClickable = false
                            radioCard.isLongClickable = false
                            radioCard.isEnabled = false
                            radioCard.isEnabled = false
                            if (isSelected) {
                                radioButton.setBackgroundResource(R.drawable.radio_button_selected_disabled)
                            } else {
                                radioButton.setBackgroundResource(R.drawable.radio_button_unselected)
                            }
                            radioBackground.background = ContextCompat.getDrawable(
                                this,
                                R.drawable.ic_round_rect_field
                            )
                        } else {
                            radioCard.isClickable = true
                            radioCard.isLongClickable = true
                            radioCard.isEnabled = true
                            radioCard.isEnabled = true
                            // The selection drawable matches the disabled branch. Only the dotted
                            // border marks the radio as editable.
                            if (isSelected) {
                                radioButton.setBackgroundResource(R.drawable.radio_button_selected_disabled)
                            } else {
                                radioButton.setBackgroundResource(R.drawable.radio_button_unselected)
                            }
                            radioBackground.background = ContextCompat.getDrawable(
                                this,
                                R.drawable.ic_radio_field_dotted_border
                            )
                        }
                    }
                    return@forEach
                }

                // Fields without a view on this page are skipped rather than failing.
                val fieldView = pageLayout.findViewById<View>(field.index) ?: return@forEach
                val fieldContainer = fieldView.findContainerView()
                val fieldTextView = fieldContainer.findTextView()
                val fieldIcon = fieldView.findImageView()

                if (recipientIndex != editorViewModel.currentDocumentIndex) {
                    fieldView.isClickable = false
                    fieldView.isLongClickable = false
                    fieldView.isEnabled = false
                    fieldIcon.visibility = View.GONE

                    if (field.fieldType == "Checkbox") {
                        fieldContainer.isEnabled = false
                        fieldContainer.background = ContextCompat.getDrawable(
                            this,
                            R.drawable.ic_round_rect_field
                        )
                    } else {
                        fieldContainer.dimDisabledField(field.fieldType)
                        fieldContainer.updateFieldStyle(
                            -1,
                            field.fieldId,
                            field.textProperty,
                            externalHint = field.hint
                        )
                    }
                } else {
                    fieldView.isClickable = true
                    fieldView.isLongClickable = true
                    fieldView.isEnabled = true
                    fieldContainer.isEnabled = true
                    fieldContainer.alpha = 1f

                    val fieldHint = field.hint
                    if (field.fieldType == "Checkbox") {
                        // A Checkbox whose hint is the string "true" is drawn checked. Any other
                        // or null hint shows the empty dotted box.
                        if (fieldHint != null && fieldHint == "true") {
                            fieldTextView.setBackgroundResource(R.drawable.icon_checkbox_check)
                        } else {
                            fieldContainer.background = ContextCompat.getDrawable(
                                this,
                                R.drawable.ic_checkbox_field_dotted_border
                            )
                        }
                    } else {
                        fieldContainer.styleFieldView(null)
                        fieldContainer.updateFieldStyle(
                            -1,
                            field.fieldId,
                            field.textProperty,
                            externalHint = field.hint
                        )
                    }
                }
            }
        }
    }

    /**
     * Only shows the message as a snackbar on the pager. The current page does not change.
     */
    fun navigateToPage(message: String) {
        editorBinding.editorViewPager.showSnackbar(message)
    }

    /**
     * Only the bounds are decoded, so no pixel memory is allocated. Integer math truncates, e.g. a
     * 1000x2000 image (w x h) with displayWidth 1080 and displayHeight 1920 gives ratios 2.0 >
     * 0.5625, so targetHeight 1080 and targetWidth 1000 * 1080 / 2000 = 540.
     */
    override fun fitImageToPage(path: String, isResize: Boolean) {
        val imageOptions = BitmapFactory.Options()
        imageOptions.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, imageOptions)

        val imageHeight = imageOptions.outHeight
        val imageWidth = imageOptions.outWidth
        val displayWidth = editorViewModel.recipientRowIndex
        val displayHeight = editorViewModel.fieldRowIndex

        val imageAspectRatio = imageHeight.toFloat() / imageWidth
        val viewAspectRatio = displayWidth.toFloat() / displayHeight

        val targetHeight: Int
        val targetWidth = when {
            imageAspectRatio > viewAspectRatio -> {
                targetHeight = displayWidth
                val scaledWidth = imageWidth * targetHeight / imageHeight
                scaledWidth
            }

            imageAspectRatio < viewAspectRatio -> {
                targetHeight = imageHeight * displayHeight / imageWidth
                displayHeight
            }

            else -> {
                // Equal aspect ratios leave the target size at 0 x 0.
                targetHeight = 0
                0
            }
        }

        // On a resize the view model keeps its earlier page size, but the adapter below always
        // takes the new one.
        if (!isResize) {
            editorViewModel.run {
                pageHeightPx = targetHeight
                pageWidthPx = targetWidth
            }
        }

        pageAdapter?.run {
            pageHeight = targetHeight
            pageWidth = targetWidth
        }

        // These reads of pageWidthPx and pageHeightPx see the values set above only when isResize
        // is false. The zoom values cancel out, so pageWidth always ends up equal to pageWidthPx
        // and pageHeight equal to pageHeightPx.
        editorViewModel.run {
            signatureZoom = displayHeight - pageWidthPx
            imageZoom = displayWidth - pageHeightPx
            pageWidth = displayHeight - signatureZoom
            pageHeight = displayWidth - imageZoom
        }
    }

    fun updateDoneButton() {
        // Every key of every pending field must map to a boolean true. A missing or non-boolean
        // value counts as false. An empty map counts as valid.
        var allValid = true
        editorViewModel.pendingFieldJson.keys.forEach { fieldId ->
            editorViewModel.pendingFieldJson[fieldId]?.let { json ->
                json.keys().forEach { key ->
                    if (!json.optBoolean(key, false)) {
                        allValid = false
                    }
                }
            }
        }

        // The button is only ever enabled here. It is never disabled when a field becomes invalid.
        if (allValid && !editorViewModel.isHostedRequest && !documentViewModel.saving) {
            editorBinding.actionButton.run {
                text = if (editorViewModel.documentId == ActionType.APPROVER.type) {
                    getString(R.string.approve_print_and_sign)
                } else {
                    doneButtonText
                }
                isClickable = true
                isEnabled = true
            }
        }
    }

    fun onFinishClicked() {
        if (editorViewModel.isCheckoutRequired) {
            if (editorViewModel.isHostedRequest) {
                dismissFieldEditor()
                if (editorViewModel.filteredCloudProviders.isEmpty()) {
                    submitSelfSign()
                } else {
                    showSignViaBottomSheet()
                }
            } else {
                if (!hasWifiOrMobileConnection()) {
                    if (editorViewModel.isCheckboxRequired) {
                        val documentId = editorViewModel.fieldDefaultValue
                        var saveResult: String? = null
                        if (documentId != null) {
                            val recipients = editorViewModel.recipients
                            val zuid = signUtils.getUserData().getZuid()
                            // Keep the signed field data on disk while there is no connection.
                            run writeFieldData@{
                                // The stream is closed on every path. An Exception marks the save
                                // as failed, and any other Throwable is rethrown after closing.
                                var outputStream: FileOutputStream? = null
                                try {
                                    val params = OthersSignDataPostParamProvider.getPostParams(
                                        recipients,
                                        true
                                    ) ?: throw Exception("Error while parsing Field Data")

                                    val file = File(
                                        getUserFilesDirectory(zuid) +
                                            File.separator +
                                            documentId +
                                            File.separator +
                                            "offline_signed_field_data.txt"
                                    )
                                    // Any earlier offline copy is replaced rather than appended
                                    // to. createNewFile throws if the documentId directory does
                                    // not exist, and that lands in the failed branch.
                                    if (file.exists()) {
                                        file.delete()
                                    }
                                    file.createNewFile()
                                    outputStream = FileOutputStream(file)
                                    outputStream.write(params.toByteArray())
                                    outputStream.flush()
                                } catch (e: Exception) {
                                    outputStream?.close()
                                    saveResult = "failed"
                                    return@writeFieldData
                                } catch (throwable: Throwable) {
                                    outputStream?.close()
                                    throw throwable
                                }
                                outputStream?.close()
                                saveResult = "success"
                            }
                        }

                        // Only a successful write continues. A null documentId or a failed write
                        // leaves saveResult not "success" and nothing further happens.
                        if (saveResult == "success") {
                            trackEvent(EventsName.SIGNED_OFFLINE.eventName)
                            editorViewModel.isInitialSigned = true
                            reloadDocument("")
                        }
                    } else {
                        showToastFromResource()
                    }
                } else {
                    val progressMessage = getString(R.string.submitting_signature)
                    if (editorViewModel.isRecipientSigned) {
                        if (editorViewModel.isCheckboxRequired) {
                            val documentId = editorViewModel.fieldDefaultValue
                            if (documentId != null) {
                                val requestId = editorViewModel.documentName
                                if (requestId != null) {
                                    val zuid = signUtils.getUserData().getZuid()
                                    // Local copies for the document and request are removed before
                                    // submitting. A failure here is swallowed so the submission
                                    // still goes ahead.
                                    try {
                                        val documentDirectory = File(
                                            getUserFilesDirectory(zuid) +
                                                File.separator +
                                                documentId
                                        )
                                        if (documentDirectory.exists()) {
                                            FileUtils.deleteDirectory(documentDirectory)
                                        }

                                        val requestDirectory = File(
                                            getUserFilesDirectory(zuid) +
                                                File.separator +
                                                requestId
                                        )
                                        if (requestDirectory.exists()) {
                                            FileUtils.deleteDirectory(requestDirectory)
                                        }

                                        val cacheDirectory = File(signUtils.getCacheFolder(requestId))
                                        if (cacheDirectory.exists()) {
                                            FileUtils.deleteDirectory(cacheDirectory)
                                        }
                                    } catch (e: Exception) {
                                    }
                                }
                            }
                        }

                        trackEvent(EventsName.IN_PERSON_SIGNING.eventName)
                        val signingViewModel = printSignViewModel
                        val networkState = signingViewModel.networkState
                        // The connection is checked again just before the loading state is set,
                        // since it may have dropped after the outer check.
                        if (!hasWifiOrMobileConnection()) {
                            networkState.value = NetworkState.NO_INTERNET
                        } else {
                            networkState.value =
                                NetworkState.loading(progressMessage, "in_person_signing_document")
                            // The submission runs on the IO dispatcher in the signing view model's
                            // scope, so it outlives this activity's views.
                            signingViewModel.viewModelScope.launch(Dispatchers.IO) {
                                signingViewModel.submitInPersonSigning()
                            }
                        }
                        return
                    }

                    // No provider means signing here, behind payment if it is still unpaid. One
                    // provider is used directly, and two or more let the user choose.
                    if (editorViewModel.filteredCloudProviders.isEmpty()) {
                        val paymentDetails = editorViewModel.paymentDetails
                        if (paymentDetails.hasPayment && !paymentDetails.isPaid) {
                            showPaymentDialog()
                        } else {
                            startGuestSigning()
                        }
                    } else if (editorViewModel.filteredCloudProviders.size > 1) {
                        showSignViaBottomSheet()
                    } else {
                        onCloudProviderSelected(editorViewModel.filteredCloudProviders[0])
                    }
                }
            }
        } else if (editorViewModel.useRootDir) {
            if (hasWifiOrMobileConnection()) {
                val signingViewModel = printSignViewModel
                val loadingMessage = getString(R.string.submitting_approval)
                val networkState = signingViewModel.networkState
                // Second check of the connection, matching the in-person path, before showing
                // loading and submitting on IO.
                if (!hasWifiOrMobileConnection()) {
                    networkState.value = NetworkState.NO_INTERNET
                } else {
                    networkState.value = NetworkState.loading(loadingMessage, "approve_print_and_sign")
                    signingViewModel.viewModelScope.launch(Dispatchers.IO) {
                        signingViewModel.submitApprovePrintAndSign()
                    }
                }
            } else {
                showToastFromResource()
            }
        } else if (editorViewModel.isCheckoutOnly) {
            refreshToolbarMenu()
        } else {
            if (hasWifiOrMobileConnection()) {
                val bottomSheetTag = "terms_and_conditions_bottom_sheet"
                // The tag lookup keeps repeated taps from stacking more than one terms sheet.
                if (supportFragmentManager.findFragmentByTag(bottomSheetTag) == null) {
                    trackEvent(EventsName.TERMS_AND_CONDITION.eventName)
                    val accessCode = editorViewModel.fieldDefaultValue
                    val isFromSms = editorViewModel.isOfflineSigning
                    val termsSheet = LegalTermsFragment()
                    val arguments = Bundle()
                    arguments.putString("access_code", accessCode)
                    arguments.putString("positiveButtonText", "")
                    arguments.putBoolean("showCancelButton", true)
                    arguments.putBoolean("is_from_sms", isFromSms)
                    termsSheet.arguments = arguments
                    // The sheet cannot be dismissed by back or outside tap, so the user must
                    // answer it.
                    termsSheet.isCancelable = false
                    termsSheet.show(supportFragmentManager.beginTransaction(), bottomSheetTag)
                }
            } else if (editorViewModel.isCheckboxRequired) {
                editorViewModel.isCheckoutOnly = true
                refreshToolbarMenu()
            } else {
                showToastFromResource()
            }
        }
    }

    fun updateBottomFrameVisibility(editorStatus: String?) {
        // A null status matches none of these, so the frame is shown unless the document is
        // deleted.
        val shouldHide = editorStatus == RequestStatus.COMPLETED.status ||
            editorStatus == RequestStatus.APPROVED.status ||
            editorStatus == RequestStatus.DECLINED.status ||
            editorStatus == RequestStatus.EXPIRED.status ||
            editorStatus == RequestStatus.SIGNED.status ||
            editorStatus == RequestStatus.RECALLED.status ||
            editorStatus == RequestStatus.IN_PROGRESS.status ||
            editorStatus == RequestStatus.MANUAL_SIGNING_WAITING_FOR_APPROVAL.status ||
            editorStatus == RequestStatus.FORWARDED.status

        if (shouldHide) {
            editorBinding.editorBottomFrame.visibility = View.GONE
        } else {
            // A null documentDetails or isDeleted counts as not deleted.
            val shouldShow = !(editorViewModel.documentDetails?.isDeleted.orFalse())
            editorBinding.editorBottomFrame.visibility = if (shouldShow) View.VISIBLE else View.GONE
        }
    }

    override fun applyFieldValue(value: String) {
        // The value is stored and saved even when there is no active field view. Only the styling
        // is skipped then.
        val containerView = activeFieldView?.findContainerView()
        containerView?.run {
            background = ContextCompat.getDrawable(this@ZSSDKEditorActivity, R.drawable.ic_checkbox_field_dotted_border)
            clearAnimation()
        }
        // The value is set before the style refresh and the save, so both use the updated field.
        setFieldValue(value, editorViewModel.selectedFieldId, shouldNotify = true)
        containerView?.updateFieldStyle(
            editorViewModel.selectedFieldId,
            value,
            null,
            externalHint = null
        )
        documentViewModel.saveFields(editorViewModel.selectedFieldId, value)
    }

    @SuppressLint("SetTextI18n")
    fun setImageFieldBitmap(view: View, fieldLayout: View, field: SignFieldModel, bitmap: Bitmap) {
        // The bitmap replaces the text and hint as the field's background.
        val fieldTextView = fieldLayout.findTextView()
        val bitmapHeight = bitmap.height
        val bitmapWidth = bitmap.width
        val fieldX = fieldLayout.left
        val fieldHeight = editorViewModel.percentToPixelY(field.height)

        var fieldWidth = editorViewModel.percentToPixelX(field.width)
        // The width that keeps the bitmap's aspect ratio at the field's height, e.g. a 400x100
        // bitmap in a 50 px high field gives 200 px.
        val bitmapScaledWidth = bitmapWidth.toFloat() / bitmapHeight * fieldHeight
        // The field may only narrow to fit the bitmap and never widens. With 200 px scaled, a 300
        // px field becomes 200 px and a 150 px field stays 150 px.
        if (!(bitmapScaledWidth > fieldWidth)) {
            fieldWidth = bitmapScaledWidth
        }

        fieldLayout.background = ContextCompat.getDrawable(this, R.drawable.ic_checkbox_field_dotted_border)
        fieldTextView.text = ""
        fieldTextView.hint = ""
        fieldTextView.background = BitmapDrawable(resources, bitmap)

        val layoutParams = ConstraintLayout.LayoutParams(fieldWidth.roundToInt(), fieldHeight.roundToInt())
        val pageWidth = editorViewModel.pageWidth
        // The margin is set only when the field would run past the page's right edge, which is
        // pageWidth - fieldX pixels from its left.
        if (fieldWidth > pageWidth - fieldX) {
            layoutParams.setMargins(
                0,
                0,
                (fieldWidth - pageWidth - fieldX).toInt() * -1,
                0
            )
        }
        fieldLayout.layoutParams = layoutParams
        fieldLayout.invalidate()
        editorViewModel.updateFieldLayout(field, view, fieldLayout, view.id)
    }
}
