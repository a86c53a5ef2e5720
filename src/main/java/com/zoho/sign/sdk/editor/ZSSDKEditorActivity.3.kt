package com.zoho.sign.sdk.editor

import base.BaseActivity
import callbacks.AnimatorFactory
import app.recipient.DateSelectionListener
import data.AppticsModule
import data.DeviceInfoDao
import app.binding2.EditorBinding
import dialogs.DialogListener
import app.editor.listeners.BlinkAnimationListener
import app.editor.listeners.EditorPageChangeListener
import app.editor.listeners.SignerCallbacks
import sign.field.model.SignFieldModel
import app.signing.ui.BooleanListener
import app.signing.ui.DocumentActionsListener
import app.signing.ui.EMudhraDialog
import app.signing.ui.SignatureResultListener
import app.signing.ui.SignedStatusFragment
import app.signing.ui.SigningErrorListener
import app.recipient.ValidityBottomSheet
import app.signing.EditorViewModel

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.TextView

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager

import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.snackbar.Snackbar
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.attachment.fragment.ZSSDKAttachmentActivity
import com.zoho.sign.sdk.downloadworker.ZSSDKDownloadWorker
import com.zoho.sign.sdk.extension.ActionType
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.extension.nonZeroIntOrDefault
import com.zoho.sign.sdk.extension.showToastFromResource
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.extension.orFalse
import com.zoho.sign.sdk.extension.appendRequiredMarker
import com.zoho.sign.sdk.extension.showBadge
import com.zoho.sign.sdk.extension.removeBadge
import com.zoho.sign.sdk.network.domainmodel.DomainAttachment
import com.zoho.sign.sdk.network.domainmodel.DomainEmudhraData
import com.zoho.sign.sdk.network.domainmodel.DomainSubField
import com.zoho.sign.sdk.views.ZSSDKZoomView

import java.net.URL

import kotlin.math.roundToInt

import org.json.JSONException

import q.T_2

class ZSSDKEditorActivity :
    BaseActivity(),
    AnimatorFactory,
    ZSSDKZoomView.ZoomListener,
    SignatureResultListener,
    SignerCallbacks,
    T_2.a_2,
    DialogListener,
    AppticsModule,
    ValidityBottomSheet.OptionListener,
    DateSelectionListener,
    SigningErrorListener,
    DocumentActionsListener,
    DeviceInfoDao,
    BooleanListener {
    val editorViewModel: EditorViewModel by viewModels()

    lateinit var editorBinding: EditorBinding

    lateinit var editorPageChangeListener: EditorPageChangeListener

    lateinit var fieldsBadgeDrawable: BadgeDrawable

    var fieldsBadgeItem: MenuItem? = null

    var actionMenuItem: MenuItem? = null

    var attachmentMenuItem: MenuItem? = null

    var doneMenuItem: MenuItem? = null

    var deleteMenuItem: MenuItem? = null

    var snackbar: Snackbar? = null

    var helpMenuItem: MenuItem? = null

    var downloadMenuItem2: MenuItem? = null

    var zoomScale = 1f

    /**
     * Updates the look of an attachment field and the count of pending mandatory fields.
     *
     * @param fieldIndex The index of the field in the view model's fields.
     * @param fieldView The field view.
     * @param attachments The attachments of the field.
     * @param isEnabled Whether the field is enabled.
     */
    @SuppressLint("SetTextI18n")
    fun updateAttachmentField(
        fieldIndex: Int,
        fieldView: View,
        attachments: List<DomainAttachment>?,
        isEnabled: Boolean,
    ) {
        val fieldNameTv = FieldViewLookup.findTextView(fieldView)
        // A field with attachments drops its label and hint. An empty one shows the label again,
        // with the required marker only when the field is enabled.
        if (!attachments.isNullOrEmpty()) {
            fieldNameTv.text = ""
            fieldNameTv.hint = ""
            val layoutParams =
                ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
            fieldNameTv.gravity = Gravity.START
            fieldNameTv.setBackgroundResource(2131231371)
            fieldNameTv.layoutParams = layoutParams
            fieldView.background = ContextCompat.getDrawable(this, R.drawable.sign_sdk_empty_filled_field_bg)
        } else {
            fieldNameTv.background = null
            fieldNameTv.text = getString(2131953800)
            if (isEnabled) {
                fieldNameTv.appendRequiredMarker()
            }
            fieldView.background =
                if (isEnabled) {
                    ContextCompat.getDrawable(this, R.drawable.sign_sdk_required_bg)
                } else {
                    ContextCompat.getDrawable(this, R.drawable.sign_sdk_empty_filled_field_bg)
                }
        }
        val viewModel = editorViewModel
        val field = viewModel.fields[fieldIndex]
        // With no field model at this index, only the view's look changes; counts and badges stay
        // as they were.
        if (field != null) {
            val fieldId = field.fieldId
            val fieldAttachments = field.attachments
            val currentItem = editorBinding.editorViewPager.currentItem
            val fieldStatusByPage = viewModel.pageFieldStatus
            try {
                // Iterates over a copy of the keys, the map is written inside the loop.
                for (page in fieldStatusByPage.keys.toTypedArray()) {
                    // Only the current page's entry is updated; the other keys are skipped.
                    if (currentItem == page) {
                        val pageStatus = fieldStatusByPage[currentItem]
                        if (pageStatus != null && fieldId != null) {
                            val isFilled = pageStatus.get(fieldId) as Boolean
                            // The pending count changes only when the filled state flips, so
                            // repeated calls with the same attachments don't count a field twice.
                            if (fieldAttachments.isNotEmpty() && !isFilled) {
                                pageStatus.put(fieldId, true)
                                viewModel.pendingFieldCount--
                            } else if (fieldAttachments.isEmpty() && isFilled) {
                                pageStatus.put(fieldId, false)
                                viewModel.pendingFieldCount++
                            }
                            fieldStatusByPage[currentItem] = pageStatus
                        }
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // With the badge disabled, the action button is always enabled, whatever the pending
            // count.
            if (viewModel.isMandatoryBadgeEnabled && viewModel.pendingFieldCount > 0) {
                val binding = editorBinding
                fieldsBadgeDrawable.number = viewModel.pendingFieldCount
                fieldsBadgeItem?.let { item ->
                    showBadge(item.itemId, editorBinding.editorToolBar, fieldsBadgeDrawable)
                }
                binding.editorActionButton.isEnabled = false
            } else {
                val binding = editorBinding
                fieldsBadgeItem?.let { item ->
                    removeBadge(item.itemId, editorBinding.editorToolBar, fieldsBadgeDrawable)
                }
                binding.editorActionButton.isEnabled = true
            }
            refreshFieldProgress()
            // Writes the updated fields back to the current document so its copy matches the view
            // model's fields.
            viewModel.documents[viewModel.currentDocumentIndex].fields = viewModel.fields
        }
    }

    companion object {
        fun showSnackbar(
            activity: ZSSDKEditorActivity,
            message: String,
        ) {
            // Indefinite, so it stays until dismissed. The activity keeps it in snackbar so it can
            // be dismissed later.
            val snackBar = Snackbar.make(activity.editorBinding.editorRootLayout, message, Snackbar.LENGTH_INDEFINITE)

            val view = snackBar.view
            val textView = view.findViewById<TextView>(R.id.snackbar_text)
            // Lets longer messages wrap to five lines instead of the default.
            textView.maxLines = 5
            activity.snackbar = snackBar
            snackBar.show()
        }

        /** Shows the EMudhra web view. */
        fun showEsignWebView(
            activity: ZSSDKEditorActivity,
            eMudhraData: DomainEmudhraData,
        ) {
            val cloudProvider = activity.editorViewModel.selectedCloudProvider
            val claudProviderName = cloudProvider?.cloudProviderName.getOrDefault("")
            val redirectUrl = eMudhraData.redirectUrl
            val transactionReference = eMudhraData.transactionReference
            val cloudProviderId = cloudProvider?.cloudProviderId.nonZeroIntOrDefault(0)
            val isConnected = com.zoho.sign.sdk.extension.hasWifiOrMobileConnection()
            // Offline, only a toast is shown and no dialog opens.
            if (!isConnected) {
                com.zoho.sign.sdk.extension.showToastFromResource(activity)
            } else {
                // The tag check keeps a second dialog from opening on repeated calls.
                if (activity.supportFragmentManager.findFragmentByTag(
                        "sign_sdk_e_sign_web_view"
                    ) == null
                ) {
                    val eMudhraDialog = EMudhraDialog()

                    val bundle =
                        Bundle().apply {
                            putString("title", claudProviderName)
                            putString("redirect_url", redirectUrl)
                            putString("transaction_reference", transactionReference)
                            putInt("cloud_provider_id", cloudProviderId)
                        }

                    eMudhraDialog.arguments = bundle
                    // Not cancelable, so the dialog can't be dismissed with back or an outside
                    // tap.
                    eMudhraDialog.isCancelable = false
                    val transaction = activity.supportFragmentManager.beginTransaction()
                    eMudhraDialog.show(transaction, "sign_sdk_e_sign_web_view")
                }
            }
        }

        /** Appends the query parameter [name]=[param] to [url]. */
        fun buildUrlWithParam(
            url: String,
            name: String,
            param: String,
        ): String {
            // A url without a query gets "?name=param", one with a query such as "a=1" gets
            // "&name=param". Name and value are appended as given, unencoded. A malformed url
            // throws from URL or toURI.
            val java = URL(url)
            return java.toString() + (
                java
                    .toURI()
                    .query
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { "&" } ?: "?"
            ) + "$name=$param"
        }

        /**
         * Shows the signed document status sheet and sets the activity result.
         * @param activity The host activity.
         * @param url The result returned to the caller when the status is not a signing status.
         * @param status The document status.
         * @param isPhysicalSignature Whether it is a physical signature.
         * @param errorMessage The response message shown in the sheet.
         */
        fun showSignedDocumentStatus(
            activity: ZSSDKEditorActivity,
            url: String,
            status: String,
            isPhysicalSignature: Boolean = false,
            errorMessage: String = "",
        ) {
            if (!(
                    status.equals(ActionType.SIGN.type) ||
                        status.equals(ActionType.INPERSONSIGN.type) ||
                        status.equals(ActionType.APPROVER.type) ||
                        status.equals(RequestStatus.MANUALLY_SIGNED.status) ||
                        status.equals(RequestStatus.COMPLETED.status)
                )
            ) {
                setResultData(activity, url, code = 96)
                activity.finish()
            }

            val editorViewModel = activity.editorViewModel

            // The tag check keeps a second status sheet from being added while one is already
            // showing.
            if (activity.supportFragmentManager.findFragmentByTag("signedDocumentStatusSheet") == null) {
                val viewType = editorViewModel.viewType
                val requestId = editorViewModel.requestId
                val signingLinkType = editorViewModel.isDisableSendMail
                val isAutoClose = editorViewModel.isDisableDownloadPdf

                val signedStatusFragment =
                    SignedStatusFragment().apply {
                        arguments =
                            Bundle().apply {
                                putString("status", status)
                                putString("responseMessage", errorMessage)
                                putBoolean("isPhysicallySignedDocumentAccpeted", false)
                                putString("viewType", viewType)
                                putString("request_id", requestId)
                                putBoolean("isDisableSendMail", signingLinkType)
                                putBoolean("isDisableDownloadPdf", isAutoClose)
                                putBoolean("Guest", false)
                            }
                    }
                signedStatusFragment.show(activity.supportFragmentManager, "signedDocumentStatusSheet")
            }

            // Code 97 marks a physical signature, 96 every other case; this call replaces any
            // result set earlier.
            if (isPhysicalSignature) {
                setResultData(activity, code = 97)
            } else {
                setResultData(activity, code = 96)
            }
        }

        /**
         * Sets the result data to be returned to the caller.
         *
         * @param result The result to be returned.
         * @param resultMessage Optional message string.
         * @param errorMessage Optional error string.
         * @param code The code stored in the result data.
         */
        fun setResultData(
            activity: ZSSDKEditorActivity,
            result: String = "",
            resultMessage: String? = null,
            errorMessage: String? = null,
            code: Int,
        ) {
            // The result is always RESULT_OK; the outcome travels in the code inside the JSON
            // stored under "result_data".
            val data = ZSSDKIntentResultData(result, code, errorMessage, resultMessage)
            val intent = Intent()
            intent.putExtra("result_data", activity.sdkComponent.jsonConverter().toJson(data))
            activity.setResult(Activity.RESULT_OK, intent)
        }

        /**
         * Removes the views of the given fields from the layout.
         *
         * @param fieldViews The fields whose views are removed.
         */
        fun removeFieldViews(
            fieldViews: java.util.ArrayList<DomainSubField>,
            layout: ConstraintLayout?,
        ) {
            if (fieldViews.isNotEmpty() == true) {
                for (view in fieldViews) {
                    val viewId = view.id
                    // Views are looked up by the field's id; ids with no matching view, and a null
                    // layout, are skipped.
                    val findViewWithTag = layout?.findViewById<View>(viewId)

                    if (findViewWithTag != null) {
                        layout?.removeView(findViewWithTag)
                    }
                }
            }
        }

        /**
         * Applies style and properties to the field view.
         *
         * @param fieldView The field view.
         * @param fieldType The field type.
         * @param layoutConstant The index of the field.
         * @param choices The attachments of an attachment field.
         * @param isEnabled Whether the field is enabled.
         * @param selectedOptionToBeSet The selected option to be set.
         * @param level The index used to set a checkbox value.
         * @param infoIconView The view holding the info icon.
         * @param field The field model.
         */
        fun styleFieldView(
            activity: ZSSDKEditorActivity,
            fieldView: View,
            fieldType: String? = null,
            layoutConstant: Int = 0,
            choices: List<DomainAttachment>? = null,
            isEnabled: Boolean = false,
            selectedOptionToBeSet: String? = null,
            level: Int = -1,
            infoIconView: View? = null,
            field: SignFieldModel? = null,
        ) {
            val viewModel = activity.editorViewModel
            val fieldNameTv = FieldViewLookup.findTextView(fieldView)

            var isMandatory = field?.mandatoryValue
            // With the signature marker hidden, Signature and Initial fields are handled as having
            // no mandatory value.
            if (viewModel.isSignatureMarkerHidden() && isMandatory != null &&
                (fieldType == "Signature" || fieldType == "Initial")
            ) {
                isMandatory = null
            }
            if (viewModel.isSigningMode) {
                // The info icon shows only for fields that have nested fields.
                infoIconView?.let { FieldViewLookup.findInfoIcon(it) }?.apply {
                    visibility =
                        if (field?.hasNestedFields.orFalse() && viewModel.isSigningMode) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                }
                fieldView.background =
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.sign_sdk_empty_filled_field_bg,
                    )
                // Clears any animation already on the view, so restyling a field doesn't leave an
                // earlier blink listener running alongside the new one.
                fieldView.clearAnimation()

                // Start and end alpha are both 1.0, so nothing fades. The animation only drives
                // BlinkAnimationListener once every 1000 ms, repeating forever.
                val anim: Animation = AlphaAnimation(1.0f, 1.0f)
                anim.duration = 1000
                anim.repeatCount = Animation.INFINITE

                fieldView.startAnimation(anim)
                anim.setAnimationListener(
                    BlinkAnimationListener(
                        isEnabled,
                        fieldView,
                        activity,
                    ),
                )

                if (isEnabled) {
                    val isForAlignment = fieldType == "Checkbox" || fieldType == "Radiogroup"
                    if (field?.defaultValue.isNullOrEmpty() || field?.defaultValue == "false") {
                        if ((isMandatory.isNullOrEmpty() || isMandatory == "false") && !isForAlignment) {
                            if (!fieldNameTv?.text.isNullOrEmpty()) {
                                fieldNameTv?.appendRequiredMarker()
                            }
                        }
                    }

                    fieldView.background =
                        ContextCompat.getDrawable(
                            activity,
                            R.drawable.sign_sdk_required_bg,
                        )
                }
            } else {
                fieldView.background =
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.sign_sdk_filled_field_bg,
                    )
            }
            when (fieldType) {
                "Dropdown", "Textfield" -> {
                    // A preselected value is pushed only for a non-host signer in signing mode,
                    // and only when the info icon view has a real id.
                    if (viewModel.isSigningMode && !viewModel.isHost &&
                        infoIconView != null && infoIconView.id != -1 &&
                        !selectedOptionToBeSet.isNullOrEmpty()
                    ) {
                        activity.setFieldValue(
                            selectedOptionToBeSet,
                            infoIconView.id,
                            true,
                        )
                    }
                }

                "Checkbox" -> {
                    val checkBoxIcon = FieldViewLookup.findTextView(fieldView)
                    val editorViewModel = activity.editorViewModel
                    if (selectedOptionToBeSet != null && selectedOptionToBeSet == "true") {
                        if (isEnabled) {
                            fieldView.background =
                                ContextCompat.getDrawable(
                                    activity,
                                    R.drawable.sign_sdk_required_bg,
                                )
                            // A level of -1 means no index was given, so no value is set.
                            if (editorViewModel.isSigningMode && !editorViewModel.isHost && level != -1) {
                                activity.setFieldValue("true", level, true)
                            }

                            fieldView.isEnabled = true
                        } else {
                            fieldView.background = null
                        }
                        checkBoxIcon.visibility = View.VISIBLE
                        checkBoxIcon.setBackgroundResource(R.drawable.sign_sdk_selected_checkbox)
                    } else {
                        if (isEnabled) {
                            fieldView.isEnabled = true
                            fieldView.background =
                                ContextCompat.getDrawable(
                                    activity,
                                    R.drawable.sign_sdk_required_bg,
                                )
                        } else {
                            fieldView.background = null
                        }
                        checkBoxIcon.visibility = View.VISIBLE
                        checkBoxIcon.setBackgroundResource(R.drawable.sign_sdk_ic_unselected_checkbox)
                    }
                    if (infoIconView != null) {
                        // Tags the info icon view for checkbox fields.
                        infoIconView.setTag(R.id.sign_background_tag, true)
                    }
                }

                "Attachment" -> {
                    // Here layoutConstant is used as the field index into the view model's fields.
                    activity.updateAttachmentField(
                        layoutConstant,
                        fieldView,
                        choices,
                        isEnabled,
                    )
                }
            }

            // Replaces the view's layout params with the field's scaled width and height, each
            // rounded to the nearest pixel.
            field?.let {
                val view =
                    ConstraintLayout
                        .LayoutParams(
                            viewModel.scaleWidth(it.width).roundToInt(),
                            viewModel.scaleHeight(it.height).roundToInt(),
                        )

                fieldView.layoutParams = view
            }
        }

        /**
         * Saves the attachments and then opens the attachment screen.
         */
        fun openAttachmentActivity(
            activity: ZSSDKEditorActivity,
            attachments: List<DomainAttachment>,
            fieldName: String? = null,
            isSigned: Boolean = false,
        ) {
            val intent = Intent(activity, ZSSDKAttachmentActivity::class.java)
            intent.run {
                putExtra("request_id", activity.editorViewModel.requestId)
                putExtra("action_id", activity.editorViewModel.actionId)
                putExtra("field_id", fieldName)
                putExtra("is_host", activity.editorViewModel.isHost)
                putExtra("is_signed", isSigned)
                putExtra("is_owner", activity.editorViewModel.isOwner)
                // Passes the number of attachments already on the field to the attachment screen.
                putExtra("uploaded_attachment_count", attachments.size)
            }

            val editorViewModel = activity.editorViewModel
            val onSaved = {
                activity.activityLauncher.launch(intent)
            }
            // The attachment screen opens only after saveAttachments invokes the callback.
            editorViewModel.saveAttachments(attachments, onSaved)
        }

        /** Enqueues the download of the current request's document. */
        fun downloadDocument(
            activity: ZSSDKEditorActivity,
            isConvertToHtml: Boolean = false,
            isDisableFillAndSign: Boolean = false,
        ) {
            val isConnected = com.zoho.sign.sdk.extension.hasWifiOrMobileConnection()
            if (isConnected) {
                val editorViewModel = activity.editorViewModel
                // Without any actions nothing is enqueued and no message is shown.
                val isDownloadSupported = !editorViewModel.documentDetails?.actions.isNullOrEmpty()
                if (isDownloadSupported) {
                    val workManager = WorkManager.getInstance(activity)
                    val requestName = editorViewModel.documentDetails?.requestName.getOrDefault("")
                    val requestId = editorViewModel.documentDetails?.requestId.getOrDefault("")
                    // The action id always comes from the first action.
                    val actionId = editorViewModel.documentDetails?.actions?.get(0)?.actionId.getOrDefault("")
                    // More than one bulk sign request switches the download to bulk mode.
                    val isEnableBulkSign = editorViewModel.bulkSignRequests.size > 1

                    val downloadRequest =
                        ZSSDKDownloadWorker.RequestFactory.createRequest(
                            requestName,
                            requestId,
                            actionId,
                            isEnableBulkSign,
                            isConvertToHtml,
                            isDisableFillAndSign,
                        )
                    // KEEP drops this request while a download with the same unique name is still
                    // pending or running, yet the toast below still shows.
                    workManager.enqueueUniqueWork(
                        "sign_sdk_download_worker",
                        ExistingWorkPolicy.KEEP,
                        downloadRequest,
                    )
                    val message = activity.getString(R.string.sign_sdk_file_downloading_start_message)
                    showCustomToast(activity, message)
                }
            } else {
                // Offline, only a toast is shown and nothing is enqueued.
                showToastFromResource(activity)
            }
        }
    }
}
