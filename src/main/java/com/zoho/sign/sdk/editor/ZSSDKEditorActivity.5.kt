package com.zoho.sign.sdk.editor

import action.EditorActionCallback
import android.content.Intent
import android.net.Uri
import android.view.MenuItem
import androidx.lifecycle.viewModelScope
import base.BaseActivity
import app.signing.ui.BooleanListener
import app.signing.ui.DocumentActionsListener
import app.signing.ui.SignatureResultListener
import app.signing.ui.SigningErrorListener
import com.zoho.sign.sdk.extension.ActionType
import com.zoho.sign.sdk.extension.EventsName
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.deleteCacheFolder
import com.zoho.sign.sdk.extension.dpToPx
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.extension.hasWifiOrMobileConnection
import com.zoho.sign.sdk.extension.removeBadge
import com.zoho.sign.sdk.extension.showBadge
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.domainmodel.DomainCloudProvider
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentDetails
import com.zoho.sign.sdk.views.ZSSDKZoomView
import app.binding2.EditorBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listener.FieldListener
import app.ui.adapter.OptionListener
import module.AppticsModule
import module.DeviceInfoDao
import org.json.JSONException
import org.json.JSONObject
import app.recipient.ValidityBottomSheet
import sheet.DraftSheetHandler
import app.editor.listeners.SignerCallbacks
import viewmodel.SigningViewModel
import java.util.Date
import java.util.Locale
import java.util.TreeMap

class ZSSDKEditorActivity : BaseActivity(), OptionListener, ZSSDKZoomView.ZoomListener,
    SignatureResultListener, SignerCallbacks, DraftSheetHandler.Listener, EditorActionCallback, AppticsModule,
    ValidityBottomSheet.DateSelectionListener, FieldListener, SigningErrorListener,
    DocumentActionsListener, DeviceInfoDao, BooleanListener {

    lateinit var editorBinding: EditorBinding
    lateinit var documentViewModel: Lazy<SigningViewModel>

    var attachmentMenuItem: MenuItem? = null
    var fieldsBadgeItem: MenuItem? = null
    var downloadMenuItem2: MenuItem? = null
    lateinit var fieldsBadgeDrawable: u5.a_2
    var zoomScale = 0f

    fun setFieldValue(value: String?, fieldId: Int, isAutofill: Boolean) {
        var currentValue = value
        // -1 means no field is selected; selectedFieldId is left unchanged.
        if (fieldId == -1) return

        val editorViewModel = this.editorViewModel

        var fieldValue = editorViewModel.fieldsById.get(fieldId)

        if (fieldValue != null) {
            val pageNumber = fieldValue.pageNumber
            val isVisibleField = fieldValue.visible
            // Signature, Initial, Stamp and Image fields store the marker "true" instead of the
            // passed value, and currentValue becomes "true" so the checks below treat them as
            // filled.
            if (fieldValue.fieldType != "Signature" && fieldValue.fieldType != "Initial" &&
                fieldValue.fieldType != "Stamp" && fieldValue.fieldType != "Image") {
                fieldValue.fieldName = value
            } else {
                fieldValue.fieldName = "true"
                currentValue = "true"
            }

            val editorBinding = editorBinding
            val currentPosition = editorBinding.viewPager.currentItem
            val fieldName = fieldValue.signerId ?: fieldId.toString()
            val fieldType = fieldValue.fieldType

            // Returns before the write-back below and before selectedFieldId is reset, although
            // fieldName was already changed on the shared object.
            if (fieldType == "Checkout") return

            if (isVisibleField) {
                if (fieldType == "Checkbox") {
                    if (value == "true") {
                        // isFieldHidden counts fields still to be filled: a checked box lowers it,
                        // and an unchecked box raises it only during autofill.
                        editorViewModel.isFieldHidden--
                        fieldValue.hint = "true"
                    } else {
                        if (isAutofill) {
                            editorViewModel.isFieldHidden++
                        }
                        fieldValue.hint = "false"
                    }
                } else if ((!currentValue.isNullOrEmpty() && fieldType != "Signature" && fieldType != "Initial" &&
                            fieldType != "Stamp" && fieldType != "Image" ||
                            (currentValue.isNullOrEmpty() || currentValue == "true") &&
                            (fieldType == "Signature" || fieldType == "Initial" ||
                                    fieldType == "Stamp" || fieldType == "Image")) && isAutofill) {
                    editorViewModel.isFieldHidden--
                }
            } else if (fieldType == "Checkbox") {
                fieldValue.hint = if (value == "true") "true" else "false"
            }

            editorViewModel.fieldsById[fieldId] = fieldValue

            val pendingFieldJson: TreeMap<Int, JSONObject> = editorViewModel.pendingFieldJson
            try {
                val pageNumbers = pendingFieldJson.keys.toTypedArray()
                val pageCount = pageNumbers.size

                // Only runs when the visible page is a key, but the entry updated is the field's
                // own page, looked up by pageNumber.
                for (index in 0 until pageCount) {
                    if (currentPosition == pageNumbers[index]) {
                        val pageJson = pendingFieldJson[pageNumber]
                        if (pageJson != null) {
                            // Any field on the page is marked done; a visible checkbox then stores
                            // its checked state instead.
                            pageJson.put(fieldName, true)
                            if (isVisibleField && fieldType == "Checkbox") {
                                if (value == "false") {
                                    pageJson.put(fieldName, false)
                                } else {
                                    pageJson.put(fieldName, true)
                                }
                            }

                            // getBoolean throws a JSONException for entries that are not booleans
                            val iterator = pageJson.keys()
                            while (iterator.hasNext()) {
                                pageJson.getBoolean(iterator.next())
                            }

                            pendingFieldJson[pageNumber] = pageJson
                        }
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // While checkout is required and fields remain, Done stays disabled and the badge
            // shows the remaining count.
            if (editorViewModel.isCheckoutRequired && editorViewModel.isFieldHidden > 0) {
                fieldsBadgeDrawable.k(editorViewModel.isFieldHidden)
                val fieldsBadgeMenuItem = fieldsBadgeItem
                if (fieldsBadgeMenuItem != null) {
                    fieldsBadgeMenuItem.itemId.showBadge(editorBinding.editorToolBar, fieldsBadgeDrawable)
                }
                editorBinding.doneButton.isEnabled = false
            } else {
                editorBinding.doneButton.isEnabled = true
                val fieldsBadgeMenuItem = fieldsBadgeItem
                if (fieldsBadgeMenuItem != null) {
                    fieldsBadgeMenuItem.itemId.removeBadge(editorBinding.editorToolBar, fieldsBadgeDrawable)
                }
            }

            updateDoneButton()
            val recipientListLen = editorViewModel.recipients.size
            var recipientIndex = 0

            // Finds the first recipient that owns fieldId; -1 if none does.
            while (true) {
                if (recipientIndex >= recipientListLen) {
                    recipientIndex = -1
                    break
                }

                if (editorViewModel.recipients[recipientIndex].fields.containsKey(fieldId)) {
                    break
                }
                ++recipientIndex
            }

            if (recipientIndex != -1 && editorViewModel.recipients.size > recipientIndex) {
                // The whole current field map replaces that recipient's fields, not just the one
                // entry.
                editorViewModel.recipients[recipientIndex].fields = editorViewModel.fieldsById
            }
        }

        editorViewModel.selectedFieldId = -1
    }

    /**
     * Resolves the lazy view model on first access.
     */
    val signingViewModel: SigningViewModel
        get() = this.documentViewModel.value

    fun selectField(fieldId: Int, fieldName: String?) {

        val editorViewModel = editorViewModel
        if (editorViewModel.hasVisibleSignReason()) {
            this.handleFieldSelection(fieldId, fieldName)
        } else {
            editorViewModel.selectedFieldId = fieldId
            // Throws if fieldName is null on this path.
            val type = fieldName!!
            val locale = Locale.ROOT
            // Locale.ROOT keeps the lowercase form the same on every device locale.
            val lowerCase = type.lowercase(locale)
            editorViewModel.requestId = lowerCase

            // Only Signature and Initial pass a cached bitmap; other types pass null for both.
            val bitmap = if (fieldName.equals("Signature", ignoreCase = true)) editorViewModel.signatureScaled else null
            val initialBitmap = if (fieldName.equals("Initial", ignoreCase = true)) editorViewModel.initialScaled else null
            onSignatureCreated(bitmap, initialBitmap, null)
        }

    }

    override fun onDocumentLoaded(
        documentDetails: DomainDocumentDetails,
        isCurrentUserToSign: Boolean,
        message: String,
    ) {
        // The result goes back to the caller as serialized JSON extras, and the activity closes.
        val resultData = ZSSDKIntentResultData(message, 98)
        val resultIntent = Intent()
        resultIntent.putExtra("result_data", sdkUtil.gson.j(resultData))
        resultIntent.putExtra("next_document_data", sdkUtil.gson.j(documentDetails))
        resultIntent.putExtra("is_owner_signing", isCurrentUserToSign)
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    /**
     * Returns (scaled width, unscaled width). Example: base 200, zoom 2, page 1000 gives (400,
     * 200). With page 300 and 48dp = 48px, (300 - 48) / 2 = 126 scaled, and 126 / 2 = 63 unscaled,
     * so the second value times zoom always equals the first.
     */
    fun computeFitSize(baseWidthPx: Float, zoom: Float): Pair<Float, Float> {
        var fitWidth = baseWidthPx
        var finalScaledWidth = baseWidthPx * zoom
        if (finalScaledWidth > editorViewModel.pageWidthPx) {
            val fitScaledWidth = editorViewModel.pageWidthPx - dpToPx(48).toFloat()
            fitWidth = fitScaledWidth / 2f / zoom
            finalScaledWidth = (editorViewModel.pageWidthPx - dpToPx(48)) / 2.toFloat()
        }

        return Pair(finalScaledWidth, fitWidth)
    }

    fun openPlayStore() {
        showCustomToast(
            this, getString(2131953722),
        )
        startActivity(
            Intent("android.intent.action.VIEW")
                .setData(Uri.parse("https://play.google.com/store/apps/details?id=sg.ndi.sp"))
        )
    }

    fun startCloudProviderSigning(cloudProvider: DomainCloudProvider) {
        // 20 and 25 ask for confirmation first, 40 and 50 request an OTP, 60 loads with a message
        // and 10 starts guest signing; any other id does nothing.
        when (cloudProvider.cloudProviderId) {
            20, 25 -> {
                val title: String
                val description: String
                if (cloudProvider.cloudProviderId == 20) {
                    trackEvent(EventsName.EMUDHRA_GUEST_SIGNING.eventName)
                    title = getString(2131953847)
                    description = getString(2131953751)
                    showConfirmationDialog(42, title, description)
                } else {
                    trackEvent(EventsName.AADHAAR_GUEST_SIGNING.eventName)
                    title = getString(2131953582)
                    description = getString(2131953716)
                    showConfirmationDialog(40, title, description)
                }
            }

            40, 50 -> {
                val providerViewModel: SigningViewModel = signingViewModel
                providerViewModel.loadCloudProviderOtp(cloudProvider.cloudProviderId, getString(2131954000))
            }

            60 -> {
                val providerViewModel: SigningViewModel = signingViewModel
                val message = getString(2131953783)
                providerViewModel.loadWithMessage(cloudProvider.cloudProviderId, message, "sing_pass_signing")
            }

            10 -> this.startGuestSigning()
        }

    }

    fun startGuestSigning() {
        var guestMessage: String = getString(2131953783)
        if (editorViewModel.documentId == ActionType.APPROVER.type && !editorViewModel.isRecipientSigned) {
            guestMessage = getString(2131953725)
            trackEvent(EventsName.APPROVER.eventName)
        } else {
            trackEvent(EventsName.GUEST_SIGNING.eventName)
        }

        val guestViewModel: SigningViewModel = signingViewModel
        val networkState = guestViewModel.networkState
        // Without a connection only NO_INTERNET is set, and no request is sent.
        if (!hasWifiOrMobileConnection()) {
            networkState.setState(NetworkState.NO_INTERNET)
        } else {
            // Loading is shown before the launch so the state is set before the IO work starts.
            networkState.setState(NetworkState.loading(guestMessage, "guest_signing_document"))
            // Runs in the view model's scope, so it is cancelled when that view model is cleared.
            guestViewModel.viewModelScope.launch(Dispatchers.IO) {
                guestViewModel.submitGuestSigning(-1, null, null)
            }
        }
    }

    fun autofillRecipientFields() {
        val editorViewModel = this.editorViewModel

        for (recipient in editorViewModel.recipients) {
            // setFieldValue looks fields up in fieldsById, so it is pointed at each recipient's
            // map in turn.
            editorViewModel.fieldsById = recipient.recipientFields

            for (fieldId in recipient.recipientFields.keys) {
                val currentViewModel = this.editorViewModel
                val currentField = currentViewModel.fieldsById.get(fieldId) ?: continue
                val tooltip = currentField.tooltip

                when (currentField.fieldType) {
                    "Company" -> {
                        val company = currentViewModel.currentUser?.userProfile?.company
                        if (company != null && company.trim().isNotEmpty()) {
                            // isAutofill is true only for a field with no value yet, so a refill
                            // does not change isFieldHidden twice.
                            this.setFieldValue(company, fieldId, currentField.fieldName.isNullOrEmpty())
                        }
                    }

                    "Jobtitle" -> {
                        val jobtitle = currentViewModel.currentUser?.userProfile?.jobTitle
                        if (jobtitle != null && jobtitle.trim().isNotEmpty()) {
                            this.setFieldValue(jobtitle, fieldId, currentField.fieldName.isNullOrEmpty())
                        }
                    }

                    "Signature" -> {
                        if (currentViewModel.signatureImage != null) {
                            this.setFieldValue("", fieldId, currentField.fieldName.isNullOrEmpty())
                        }
                    }

                    "Initial" -> {
                        if (currentViewModel.initialImage != null) {
                            this.setFieldValue("", fieldId, currentField.fieldName.isNullOrEmpty())
                        }
                    }

                    "Date" -> {
                        val date = Date()
                        // Stored as epoch milliseconds in string form.
                        this.setFieldValue(date.time.toString(), fieldId, currentField.fieldName.isNullOrEmpty())
                    }

                    "Name" -> {
                        val fieldValue: String? = when (tooltip) {
                            "FIRST_NAME" -> {
                                currentViewModel.currentUser?.userProfile?.firstName
                            }

                            "LAST_NAME" -> {
                                currentViewModel.currentUser?.userProfile?.lastName
                            }

                            else -> {
                                "${currentViewModel.currentUser?.userProfile?.firstName} ${currentViewModel.currentUser?.userProfile?.lastName}"
                            }
                        }

                        if (fieldValue != null && fieldValue.trim().isNotEmpty()) {
                            this.setFieldValue(fieldValue, fieldId, currentField.fieldName.isNullOrEmpty())
                        }
                    }

                    "Email" -> {
                        val email = currentViewModel.currentUser?.userProfile?.email
                        if (email != null && email.trim().isNotEmpty()) {
                            this.setFieldValue(email, fieldId, currentField.fieldName.isNullOrEmpty())
                        }
                    }

                    "Stamp" -> {
                        if (currentViewModel.stampImage != null) {
                            this.setFieldValue("", fieldId, currentField.fieldName.isNullOrEmpty())
                        }
                    }
                }
            }
        }

        if (editorViewModel.isFieldHidden > 0) {
            editorViewModel.isInPersonSigning = false
            // First page that still has a field marked as not filled
            var pageNumber = -1
            try {
                val pageNumbers = editorViewModel.pendingFieldJson.keys.toTypedArray()
                search@ for (pageNumberKey in pageNumbers) {
                    val pageJson: JSONObject = editorViewModel.pendingFieldJson.get(pageNumberKey) ?: continue
                    val keys = pageJson.keys()
                    while (keys.hasNext()) {
                        if (!pageJson.getBoolean(keys.next())) {
                            pageNumber = pageNumberKey
                            break@search
                        }
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            editorViewModel.isFieldResizable = pageNumber
            // With more than one recipient, jump to the first unfilled page; otherwise start from
            // page 0.
            if (editorViewModel.recipientCount > 1) {
                if (editorBinding.viewPager.currentItem == editorViewModel.isFieldResizable) {
                    onPageSelected(editorViewModel.isFieldResizable)
                } else {
                    scrollToPage(editorViewModel.isFieldResizable)
                }
            } else {
                onPageSelected(0)
            }
        } else {
            // Nothing is left to fill, so finishing starts at once.
            editorViewModel.isInPersonSigning = false
            onPageSelected(0)
            onFinishClicked()
        }
    }

    fun reloadDocument(message: String?) {
        // The editor is reset only when isInitialSigned is false; otherwise just the field views
        // are refreshed.
        if (editorViewModel.isInitialSigned) {
            updateFieldViews()
        } else {
            hideFieldsOnCurrentPage()
            // Runs before recipients, field ids and page positions are replaced with empty lists.
            editorViewModel.collectFieldAttachments()

            editorViewModel.isLoading = true
            editorViewModel.recipients = ArrayList()
            editorViewModel.fieldIds = ArrayList()
            editorViewModel.pagePositions = ArrayList()

            // A null documentName falls back to the empty string as the folder name.
            deleteCacheFolder(this, getOrDefault(editorViewModel.documentName, ""))
            val document = editorViewModel.documentDetails
            if (document != null) {
                document.requestStatus = RequestStatus.SIGNED.status
            }
        }
        hideActionMenu()
        showFieldsMenuIfActions()
        resetEditorState()

        showSignedDocumentStatus(message, editorViewModel.documentId, editorViewModel.isInitialSigned)

        if (editorViewModel.isSignatureAttached) {
            val appLink = editorViewModel.ownerName
            // Opens ownerName as a link only when it is non-null and non-empty.
            if (appLink != null && appLink != "") {
                openUrlInCustomTab(appLink)
            }
        }
    }
}
