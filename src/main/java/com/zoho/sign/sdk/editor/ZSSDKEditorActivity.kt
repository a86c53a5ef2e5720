package com.zoho.sign.sdk.editor

import android.content.Intent
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.PopupWindow
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import com.google.android.material.snackbar.Snackbar
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.extension.ActionStatus
import com.zoho.sign.sdk.extension.ActionType
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.util.DialogUtils
import credential.CredentialEvents
import app.binding2.EditorBinding
import app.editor.listeners.ActivityResultHandler
import app.editor.listeners.CredentialResultCallback
import app.editor.listeners.DiscardChangesDialogListener
import app.editor.listeners.EditorPageChangeListener
import app.editor.listeners.ExitConfirmDialogListener
import app.editor.listeners.ActivityResultCallback
import app.editor.listeners.BooleanResultCallback
import app.signing.DocumentViewModel
import app.signing.DocumentViewModel3
import app.signing.DocumentViewModel4
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.signing.EditorViewModel
import app.signing.PageEditorViewModel
import app.ui.adapter.DomainFieldAdapter
import app.ui.adapter.PagePagerAdapter
import android.graphics.Color
import android.os.Build
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import app.editor.listeners.DialogConfirmFunction
import app.editor.listeners.EditorStatusUpdater
import app.editor.listeners.SignerCallbacks
import com.google.gson.reflect.TypeToken
import com.zoho.sign.sdk.editor.model.DomainFieldModel
import com.zoho.sign.sdk.extension.ZSSDKFontStyle
import com.zoho.sign.sdk.extension.orFalse
import com.zoho.sign.sdk.extension.convertFromScaledUnits
import com.zoho.sign.sdk.extension.dpToPx
import com.zoho.sign.sdk.extension.getUserFilesDirectory
import com.zoho.sign.sdk.extension.hasWifiOrMobileConnection
import com.zoho.sign.sdk.extension.nonZeroIntOrDefault
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.domainmodel.DomainFieldType
import com.zoho.sign.sdk.network.domainmodel.DomainField
import com.zoho.sign.sdk.network.datatransferobject.postparam.SaveTemplatePostParamProvider
import app.listener.InputListener
import app.contacts.ZennonixModule
import app.ui.adapter.OptionListener
import com.zoho.sign.sdk.network.domainmodel.DomainTextFieldProperty
import com.zoho.sign.sdk.util.JsonUtil
import com.zoho.sign.sdk.util.SignUtils2
import com.zoho.sign.sdk.util.DialogListener
import fields.FieldComparator
import app.cache.view.FieldTypeUtils.getFieldTypeLabel
import app.cache.view.FieldTypeUtils.getFieldTypeResources
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import app.signing.ui.BooleanListener
import app.signing.ui.DocumentActionsListener
import app.signing.ui.SignatureResultListener
import app.signing.ui.SigningErrorListener
import app.signing.FetchDetailsCoroutine
import app.signing.FetchOfflineSignedDataContinuation
import app.signing.FetchRequestCoroutine
import app.signing.LoadTemplateCoroutine
import viewmodel.ViewModelType
import app.recipient.ValidityBottomSheet.DateSelectionListener
import app.editor.listeners.BlinkAnimationListener
import sign.field.model.SignFieldModel
import app.signing.ui.EMudhraDialog
import app.signing.ui.SignedStatusFragment
import app.recipient.ValidityBottomSheet
import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.core.widget.AutoSizeableTextView
import android.util.TypedValue
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import com.google.android.material.badge.BadgeDrawable
import com.zoho.sign.sdk.attachment.fragment.ZSSDKAttachmentActivity
import com.zoho.sign.sdk.downloadworker.ZSSDKDownloadWorker
import com.zoho.sign.sdk.extension.showCustomToastFromResource
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.extension.addRequiredAsterisk
import com.zoho.sign.sdk.extension.showBadge
import com.zoho.sign.sdk.extension.removeBadge
import com.zoho.sign.sdk.network.domainmodel.DomainAttachment
import com.zoho.sign.sdk.network.domainmodel.DomainEmudhraData
import com.zoho.sign.sdk.network.domainmodel.DomainSubField
import java.net.URL
import kotlin.math.roundToInt
import org.json.JSONException
import androidx.appcompat.widget.PopupMenu
import android.graphics.Bitmap
import androidx.fragment.app.commit
import app.chooser.CredentialUpdateChooserFragment
import com.zoho.sign.sdk.extension.EventsName
import com.zoho.sign.sdk.extension.getActivityCachePath
import com.zoho.sign.sdk.extension.getStringArrayList
import credential.ChooseTarget
import kotlinx.coroutines.launch
import app.signing.CheckDataCoroutine
import app.signing.PrintSignViewModel
import app.signing.SaveRequestAction
import app.signing.SaveVisibleFieldsCoroutine
import app.signing.SendRequestAction
import app.signing.ui.CredentialUpdateFragment
import android.net.Uri
import com.zoho.sign.sdk.extension.deleteCacheFolder
import com.zoho.sign.sdk.network.domainmodel.DomainCloudProvider
import com.zoho.sign.sdk.network.domainmodel.DomainDocumentDetails
import org.json.JSONObject
import java.util.Date
import java.util.Locale
import java.util.TreeMap
import android.Manifest
import android.graphics.BitmapFactory
import androidx.browser.customtabs.CustomTabsIntent
import com.zoho.sign.sdk.ZSSDK
import com.zoho.sign.sdk.exception.ZSSDKFailureException
import com.zoho.sign.sdk.extension.decodeBase64ToBitmap
import com.zoho.sign.sdk.extension.floatOrZero
import com.zoho.sign.sdk.extension.requestPermissionWithRationale
import com.zoho.sign.sdk.extension.rotateImageByExif
import com.zoho.sign.sdk.extension.scaleBitmapToMaxSize
import com.zoho.sign.sdk.extension.toJsonPagePositionMap
import app.cache.view.FieldTypeUtils.createFieldModel
import java.io.FileOutputStream
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.LinearLayout
import com.zoho.sign.sdk.extension.convertToScaledUnits
import com.zoho.sign.sdk.extension.formatDate
import com.zoho.sign.sdk.extension.parseDate
import com.zoho.sign.sdk.extension.parseLongOrZero
import com.zoho.sign.sdk.extension.pxToScaledUnits
import com.zoho.sign.sdk.network.domainmodel.DomainDropDownValue
import com.zoho.sign.sdk.network.domainmodel.DomainValidation
import app.binding2.ListItemCardBinding
import app.editor.listeners.EditorFieldTouchListener
import app.editor.listeners.FieldClickListener
import app.editor.listeners.FieldClickListener2
import app.cache.view.FieldTypeUtils
import java.text.DateFormat
import java.text.SimpleDateFormat
import android.view.MotionEvent
import com.zoho.sign.sdk.extension.intOrDefault
import com.zoho.sign.sdk.util.SignUtils
import app.cache.view.FieldTypeUtils.getFieldTypeCode
import androidx.core.view.isVisible
import com.zoho.sign.sdk.network.domainmodel.DomainCloudProviderSettings
import com.zoho.sign.sdk.network.domainmodel.isDocumentDraftAllowed
import com.zoho.sign.sdk.network.domainmodel.isDocumentSendAllowed
import app.editor.listeners.EditorTouchListener
import app.editor.listeners.ScrollToPositionTask
import com.zoho.sign.sdk.editor.model.PagePositionModel
import com.zoho.sign.sdk.editor.model.RecipientInfo
import com.zoho.sign.sdk.extension.TextValidationType
import com.zoho.sign.sdk.extension.mapFieldTypeToCode
import com.zoho.sign.sdk.extension.orDefault
import com.zoho.sign.sdk.network.domainmodel.isTemplateEditAllowed
import app.editor.listeners.BackPressClickListener
import app.editor.listeners.DocumentDetailsHandler
import app.editor.listeners.EditorFragmentListenerAttacher
import app.editor.listeners.EditorNetworkStateHandler
import app.editor.listeners.EditorNetworkStateHandler2
import app.editor.listeners.EditorNetworkStateHandler3
import app.editor.listeners.FieldsListHandler
import app.editor.listeners.NetworkStateHandler
import app.editor.listeners.NetworkStateHandler2
import app.editor.listeners.ProgressTripleHandler
import app.editor.listeners.RecipientSelectionHandler
import app.editor.listeners.SendClickListener
import app.editor.listeners.NetworkStateObserver
import app.editor.listeners.SignatureResultHandler
import app.editor.listeners.SwitchClickListener
import app.editor.listeners.TemplateDetailsHandler
import app.editor.listeners.TemplateNetworkStateHandler
import app.editor.listeners.ToolbarActionClickListener
import app.editor.listeners.VersionHandler
import app.signing.ui.AssignFragment
import app.signing.ui.ReasonFragment
import app.signing.ui.RequestDetailsFragment
import androidx.lifecycle.Observer
import android.view.Menu
import app.contacts.EmailChipsFragment
import app.editor.listeners.PrintRejectDialogListener
import app.binding2.ActionItemBinding
import app.signing.MailGuestDocumentAction
import app.signing.MailHostDocumentAction
import app.signing.ui.FieldListFragment
import com.zoho.sign.sdk.extension.RecipientActionType
import com.zoho.sign.sdk.extension.hideKeyboard
import app.signing.ui.OtpDialogFragment
import app.signing.ui.ActionFragment
import android.graphics.drawable.Drawable
import app.signing.ui.CloudProviderFragment
import app.contacts.LegalTermsFragment
import files.FileUtils
import com.zoho.sign.sdk.extension.showSnackbar
import com.zoho.sign.sdk.network.datatransferobject.postparam.OthersSignDataPostParamProvider
import app.signing.DocumentDownloadViewModel
import app.signing.GuestDocumentDownload
import app.signing.OwnerPageDownloader
import app.signing.TemplateDocumentDownloadJob
import app.signing.VersionAttachmentDownloadJob
import com.zoho.sign.sdk.network.NetworkStatus
import java.util.ArrayList
import java.util.HashMap
import com.zoho.sign.sdk.views.ZSSDKZoomView


/**
 * Editor screen that handles field, page, recipient, dialog and toolbar callbacks itself. State
 * lives in the view models below; the activity holds views, menu items and launchers.
 */
class ZSSDKEditorActivity : BaseActivity(),
    SignatureResultListener,
    SignerCallbacks,
    PopupMenu.OnMenuItemClickListener,
    SigningErrorListener,
    DocumentActionsListener,
    BooleanListener,
    ZSSDKZoomView.ZoomViewListener,
    InputListener,
    ZennonixModule,
    OptionListener,
    ValidityBottomSheet.DateSelectionListener {
    var deleteMenuItem: MenuItem? = null
    var actionMenuItem: MenuItem? = null
    var attachmentMenuItem: MenuItem? = null
    var fieldsMenuItem: MenuItem? = null
    var fieldsBadgeItem: MenuItem? = null
    var helpMenuItem: MenuItem? = null
    var menuPrint: MenuItem? = null
    var downloadMenuItem: MenuItem? = null
    var downloadCopyMenuItem: MenuItem? = null
    var closeMenuItem: MenuItem? = null
    var editMenuItem: MenuItem? = null
    lateinit var editorBinding: EditorBinding
    var pageChangeListener: EditorPageChangeListener? = null
    var fieldsBadgeDrawable: BadgeDrawable? = null
    var activeFieldView: View? = null
    var snackbar: Snackbar? = null
    var lastTouchX = 0f
    var zoomScale = 0f
    var popupWindow: PopupWindow? = null
    var sendMenuItem: MenuItem? = null
    var signMenuItem: MenuItem? = null
    var moreMenuItem: MenuItem? = null
    var previewMenuItem: MenuItem? = null

    val signUtils: SignUtils2 = SignUtils2.getInstance()

    /** The signing request's view model (its details, field saves and image modes), as the listeners read it. */
    val documentViewModel: DocumentViewModel3 get() = hostViewModel

    /**
     * Every factory below takes this instance, so reading any of those view models creates this
     * one first. The provider returns the same instance across configuration changes, so each
     * factory runs only on first creation.
     */
    val editorViewModel: EditorViewModel by lazy {
        ViewModelProvider(this)[EditorViewModel::class.java]
    }

    internal val businessViewModel: DocumentDownloadViewModel by lazy {
        ViewModelProvider(this)[DocumentDownloadViewModel::class.java]
    }

    internal val signingViewModel: PrintSignViewModel by lazy {
        ViewModelProvider(this, viewModelFactory { initializer { PrintSignViewModel(editorViewModel) } })[PrintSignViewModel::class.java]
    }

    val pageEditorViewModel: PageEditorViewModel by lazy {
        ViewModelProvider(this, PageEditorViewModel.Factory(editorViewModel))[PageEditorViewModel::class.java]
    }

    internal val requestViewModel: DocumentViewModel4 by lazy {
        ViewModelProvider(this, DocumentViewModel4.ViewModelFactory(editorViewModel))[DocumentViewModel4::class.java]
    }

    val hostViewModel: DocumentViewModel3 by lazy {
        ViewModelProvider(this, viewModelFactory { initializer { DocumentViewModel3(editorViewModel) } })[DocumentViewModel3::class.java]
    }

    /**
     * Dialogs are dismissed before finishing so none is left attached to a finishing activity's
     * fragment manager.
     */
    val finishActivityAction: () -> Unit = {
        DialogUtils.dismissAllDialogs(supportFragmentManager)
        finish()
    }

    /**
     * Launchers are registered while the activity is being constructed, because AndroidX rejects
     * registration once the activity has reached STARTED.
     */
    val intentLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultHandler(this, 0)
    )

    val documentPickerLauncher: ActivityResultLauncher<CredentialEvents.Input> =
        registerForActivityResult(CredentialEvents(), CredentialResultCallback(this))

    val fieldsEditLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultCallback(this)
    )

    /**
     * Enabled from the start, so every back press comes here. Each path either finishes at the end
     * or returns after showing a dialog whose listener decides what happens next.
     */
    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val state = editorViewModel
            // While loading, every check is skipped and the screen simply finishes.
            if (!state.isLoading) {
                if (state.isRequestExpired) {
                    if (state.isStampRequired) {
                        val title = getString(2131953741)
                        val message = getString(2131953781)
                        val positive = getString(2131953948)
                        val negative = getString(2131954117)
                        // Not cancelable, so the user must pick a button and the discard listener
                        // owns the exit.
                        DialogUtils.showCallbackDialogWithDefaults(
                            supportFragmentManager,
                            title,
                            message,
                            positive,
                            negative,
                            callback = DiscardChangesDialogListener(this@ZSSDKEditorActivity),
                            cancelable = false
                        )
                        return
                    }
                    // No return after this dialog, so control continues into the status check and
                    // can reach finish().
                    if (state.isTemplate && state.isUserVerified) {
                        val message = getString(2131954038)
                        showDialogToRedirectToDashBoard(
                            message = message,
                            templateId = editorViewModel.templateId,
                            resultCode = ZSEditorActivityResultCode.TEMPLATE_SAVED.code
                        )
                    }
                }

                // A missing status becomes an empty string, which matches no branch, so back just
                // finishes.
                when (state.documentDetails?.requestStatus.getOrDefault("")) {
                    RequestStatus.DRAFT.status, RequestStatus.MANUALLY_SIGNING_CORRECTION.status -> {
                        if (state.isStampRequired) {
                            showDiscardChangesConfirmDialog()
                            return
                        }
                        // An unverified template user gets no dialog and no result set before
                        // finish().
                        if (state.isTemplate) {
                            if (state.isUserVerified) {
                                val message = getString(2131953834)
                                showDialogToRedirectToDashBoard(
                                    message = message,
                                    requestId = editorViewModel.requestId,
                                    resultCode = ZSEditorActivityResultCode.REQUEST_SAVED.code
                                )
                            }
                        } else {
                            // A plain draft reports RESULT_CANCELED to the caller before finish().
                            setResult(RESULT_CANCELED)
                        }
                    }

                    RequestStatus.IN_PROGRESS.status -> {
                        // Index 0 is read without a size check, so hosted in-progress requests
                        // must carry at least one recipient.
                        if (state.isHostedSigning &&
                            state.recipientList[0].status == ActionStatus.SIGNING_INITIATED.action
                        ) {
                            if (state.isStampRequired) {
                                showDiscardChangesConfirmDialog()
                                return
                            }
                            setResult(RESULT_CANCELED)
                        } else if (state.isCheckoutEnabled &&
                            hostViewModel.signLaterAllowed &&
                            !state.isInitialSigned
                        ) {
                            // Approvers get their own wording for the "later" prompt
                            val title: String
                            val message: String
                            // The empty check keeps a null or blank action type on the default
                            // wording.
                            if (!TextUtils.isEmpty(editorViewModel.actionType) &&
                                editorViewModel.actionType == ActionType.APPROVER.type
                            ) {
                                title = getString(2131953785)
                                message = getString(2131953786)
                            } else {
                                title = getString(2131953787)
                                message = getString(2131953788)
                            }
                            val positive = getString(2131953948)
                            val negative = getString(2131954117)
                            DialogUtils.showCallbackDialogWithDefaults(
                                supportFragmentManager,
                                title,
                                message,
                                positive,
                                negative,
                                callback = ExitConfirmDialogListener(this@ZSSDKEditorActivity),
                                cancelable = false
                            )
                            return
                        }
                    }
                }
            }
            finish()
        }
    }

    val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        BooleanResultCallback(this)
    )

    public var pageAdapter: PagePagerAdapter? = null

    public var gestureHandler: DomainFieldAdapter? = null

    public var menuItem: MenuItem? = null

    public var approveItem: MenuItem? = null

    public var doneMenuItem: MenuItem? = null

    public var downloadMenuItem2: MenuItem? = null

    public val viewModel: Lazy<DocumentViewModel> = viewModels()

    lateinit var editorPageChangeListener: EditorPageChangeListener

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
        val fieldNameTv = fieldView.findTextView()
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
                fieldNameTv.addRequiredAsterisk()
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
                fieldsBadgeDrawable?.number = viewModel.pendingFieldCount
                fieldsBadgeItem?.let { item ->
                    fieldsBadgeDrawable?.showBadge(item.itemId, editorBinding.editorToolBar)
                }
                binding.editorActionButton.isEnabled = false
            } else {
                val binding = editorBinding
                fieldsBadgeItem?.let { item ->
                    fieldsBadgeDrawable?.removeBadge(item.itemId, editorBinding.editorToolBar)
                }
                binding.editorActionButton.isEnabled = true
            }
            refreshFieldProgress()
            // Writes the updated fields back to the current document so its copy matches the view
            // model's fields.
            viewModel.recipientList[viewModel.currentRecipientIndex].recipientFields = viewModel.fields
        }
    }

    private fun displayFieldName(domainFieldModel: DomainFieldModel): String? {
        val viewModel = editorViewModel
        when (domainFieldModel.fieldTypeName) {
            "Checkbox" -> {
                viewModel.countFieldType(domainFieldModel.fieldTypeName)
                // The suffix is read after countFieldType, so the label reflects the count
                // including this field. The same order applies to every counted type below.
                return "${domainFieldModel.fieldName}-${viewModel.fieldTypeCounts[domainFieldModel.fieldTypeName].nonZeroIntOrDefault(0)}"
            }

            "Radiogroup" -> {
                viewModel.countFieldType(domainFieldModel.fieldTypeName)
                return "${domainFieldModel.fieldName}-${viewModel.fieldTypeCounts[domainFieldModel.fieldTypeName].nonZeroIntOrDefault(0)}"
            }

            "Image" -> {
                // The limit is checked before counting, so a refused eleventh image leaves the
                // count unchanged and returns null instead of a name.
                if (viewModel.fieldTypeCounts[domainFieldModel.fieldTypeName].nonZeroIntOrDefault(0) >= 10) {
                    showCustomToast(this, getString(R.string.zssdk_image_limit_reached))
                    return null
                } else {
                    viewModel.countFieldType(domainFieldModel.fieldTypeName)
                    return "${domainFieldModel.fieldName}-${viewModel.fieldTypeCounts[domainFieldModel.fieldTypeName].nonZeroIntOrDefault(0)}"
                }

            }
            "Textfield" -> {
                viewModel.countFieldType(domainFieldModel.fieldTypeName)
                return "${domainFieldModel.fieldName}-${viewModel.fieldTypeCounts[domainFieldModel.fieldTypeName].nonZeroIntOrDefault(0)}"
            }

            "Dropdown" -> {
                viewModel.countFieldType(domainFieldModel.fieldTypeName)
                return "${domainFieldModel.fieldName}-${viewModel.fieldTypeCounts[domainFieldModel.fieldTypeName].nonZeroIntOrDefault(0)}"
            }

            "CustomDate" -> {
                viewModel.countFieldType(domainFieldModel.fieldTypeName)
                return "${domainFieldModel.fieldName}-${viewModel.fieldTypeCounts[domainFieldModel.fieldTypeName].nonZeroIntOrDefault(0)}"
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
                (if (editorViewModel.useAlternateCacheName) editorViewModel.alternateCacheName else editorViewModel.requestId).getOrDefault()
            ).plus(File.separator)

        // An empty path means the image is not in the cache yet, so the documents are downloaded
        // rather than fitted.
        val imagePath = editorViewModel.getImagePath(fieldIndex, documentsCacheDir, imageName)

        if (imagePath == "") {
            downloadDocuments(false)
        } else {
            // The bar heights are read but their values are not used.
            editorViewModel
            editorBinding.topBar.height
            editorViewModel
            editorBinding.bottomPanel.height
            // The pager size is stored before fitImageToPage runs, so the fitting sees the current
            // page dimensions.
            editorViewModel.fieldRowIndex = editorBinding.editorViewPager.width
            editorViewModel.recipientRowIndex = editorBinding.editorViewPager.height

            fitImageToPage(imagePath, false)
        }
    }

    override fun onSignatureCreated(signBitmap: Bitmap?, signInitial: Bitmap?, signText: String?) {
        dismissVisibleSignatureFragment()
        if (signBitmap != null) {
            editorViewModel.apply {
                // This reads signatureScaled before it is overwritten below, so signing is enabled
                // for a first signature, or whenever a visible-sign reason exists. Swapping the
                // two lines would make the null check always false.
                isSigningEnabled = hasVisibleSignReason() || signatureScaled == null
                signatureScaled = signBitmap
            }
        }
        if (signInitial != null) {
            editorViewModel.apply {
                // This must also run before initialScaled is replaced. When both bitmaps arrive,
                // this assignment overwrites the flag set for the signature.
                isSigningEnabled = hasVisibleSignReason() || initialScaled == null
                initialScaled = signInitial
            }
        }
        signText?.let {
            editorViewModel.signatureName = it
        }

        if (!editorViewModel.isHostedSigning) {
            // Only non-hosted requests lock the signed field's container against further taps.
            if (activeFieldView != null) {
                val containerView = activeFieldView?.let { it.findContainerView() }
                if (containerView != null) {
                    containerView.isClickable = false
                }
            }
        }

        if (editorViewModel.isHostedSigning) {
            getSignatureFieldViewModel().constructField(
                signBitmap,
                signInitial,
                signText
            )
        } else if (editorViewModel.isEditableRequest()) {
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
                            viewModel3.stringResources.getResourceString(R.string.zssdk_saving_visible_sign_fields),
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
                editorViewModel.selectedFieldId = -1
                val fragmentManager = supportFragmentManager
                val fieldLabel = getFieldTypeLabel(position)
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
                )
            }
            else -> {
                showEditTextDialog(
                    getFieldTypeLabel(position), fieldType,
                    "",
                    null,
                    2048
                )
            }
        }
    }

    private fun saveOrSendRequest(isSaveAction: Boolean) {
        val viewModel = editorViewModel
        if (isSaveAction) {
            if (viewModel.isHostedSigning) {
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

    fun showMessage(message: String) {
        showCustomToast(this, message)
    }

    private fun getVisibleSignFieldsViewModel(): DocumentViewModel3 {
        return hostViewModel
    }

    private fun getSignatureFieldViewModel(): DocumentViewModel4 {
        return requestViewModel
    }

    // The property requestViewModel has the same JVM getter: this form keeps its own JVM name.
    @JvmName("requestViewModelOf")
    internal fun getRequestViewModel(): DocumentViewModel4 = requestViewModel

    /** The signing view model: signatures, cloud-provider OTP, print-sign and the final data check. */
    internal fun getPrintSignViewModel(): PrintSignViewModel = signingViewModel

    internal fun getSignatureViewModel(): PrintSignViewModel = signingViewModel

    internal fun getEditorViewModel2(): PrintSignViewModel = signingViewModel

    /** The received request's details, as its host/guest view model loads them. */
    @JvmName("documentViewModelOf")
    fun getDocumentViewModel(): DocumentViewModel3 = hostViewModel

    /** Page downloads: their network state and progress. */
    internal fun getCommonViewModel(): DocumentDownloadViewModel = businessViewModel

    fun onSubmit() {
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
        val viewModel = editorViewModel
        return when {
            // The order of checks matters: an unpaid payment changes the label both when no
            // providers exist and when some do. Only a paid or payment-free request with providers
            // reaches the provider-based labels.
            viewModel.getFilteredCloudProviders().isEmpty() -> when {
                viewModel.paymentFieldDetails.hasPayment && !viewModel.paymentFieldDetails.isPaid -> getString(
                    R.string.zssdk_submit
                )

                else -> getString(R.string.zssdk_send)
            }

            viewModel.paymentFieldDetails.hasPayment && !viewModel.paymentFieldDetails.isPaid -> getString(R.string.zssdk_pay_and_share)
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
            val viewModel = editorViewModel
            viewModel.isStampRequired = true
            val index = activeFieldView!!.id
            val tag = activeFieldView!!.getTag(R.id.tag_recipient_info)
            // getting field from fieldIndex.
            val domainFieldModel: SignFieldModel? = viewModel.currentFields[if (tag == -1) index else tag]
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
                    if (!viewModel.isCheckoutEnabled && !viewModel.isHostedSigning) {
                        when (domainFieldModel.fieldType) {
                            "Checkbox", "Textfield", "CustomDate", "Image", "Dropdown" -> {
                                val type = domainFieldModel.fieldType.getOrDefault()
                                val fieldCount = viewModel.fieldTypeCounts[type].nonZeroIntOrDefault(0)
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

                viewModel.currentFields[domainFieldModel.index] = domainFieldModel
                // Recipients are indexed by currentDocumentIndex. Both this list and fieldsById
                // must get the updated model.
                viewModel.recipientList[viewModel.currentRecipientIndex].setField(domainFieldModel.index, domainFieldModel)
                val findViewById =
                    editorBinding.editorViewPager.findViewWithTag<View>("Page" + editorBinding.editorViewPager.currentItem)
                val container = findViewById?.findConstraintLayout()
                container?.removeView(activeFieldView)

                // the done button stays enabled while any field of the current recipient is not dirty
                if (viewModel.isHostedSigning) {
                    editorBinding.doneButton.isEnabled =
                        viewModel.recipientList[viewModel.currentRecipientIndex].recipientFields.values.any { !(it?.dirty).orFalse() }
                }
            }
        }
    }

    private fun openFieldEditor(fieldIndex: Int, fieldType: String) {
        val viewModel = editorViewModel
        if (viewModel.isVisibleSignActive() && viewModel.hasVisibleSignReason()) {
            viewModel.selectedFieldId = fieldIndex
            viewModel.selectedFieldType = fieldType.lowercase()
            val fragment =
                supportFragmentManager.findFragmentByTag("visible_signature_fragment")
            // Calling this while the fragment is already added closes it instead, so the method
            // toggles the visible-signature screen.
            if (fragment == null) {
                val pageViewModel = pageEditorViewModel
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
            viewModel.selectedFieldType = fieldType.lowercase()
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
    fun setFieldValue(value: String?, fieldId: Int, isAutofill: Boolean) {
        var currentValue = value
        // -1 means no field is selected; selectedFieldId is left unchanged.
        if (fieldId == -1) return

        val editorViewModel = this.editorViewModel

        var fieldValue = editorViewModel.currentFields.get(fieldId)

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
            val currentPosition = editorBinding.editorViewPager.currentItem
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

            editorViewModel.currentFields[fieldId] = fieldValue

            val pendingFieldJson: TreeMap<Int, JSONObject> = editorViewModel.pageFieldJson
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
                fieldsBadgeDrawable?.number = editorViewModel.isFieldHidden
                val fieldsBadgeMenuItem = fieldsBadgeItem
                if (fieldsBadgeMenuItem != null) {
                    fieldsBadgeDrawable?.showBadge(fieldsBadgeMenuItem.itemId, editorBinding.editorToolBar)
                }
                editorBinding.doneButton.isEnabled = false
            } else {
                editorBinding.doneButton.isEnabled = true
                val fieldsBadgeMenuItem = fieldsBadgeItem
                if (fieldsBadgeMenuItem != null) {
                    fieldsBadgeDrawable?.removeBadge(fieldsBadgeMenuItem.itemId, editorBinding.editorToolBar)
                }
            }

            updateDoneButton()
            val recipientListLen = editorViewModel.recipientList.size
            var recipientIndex = 0

            // Finds the first recipient that owns fieldId; -1 if none does.
            while (true) {
                if (recipientIndex >= recipientListLen) {
                    recipientIndex = -1
                    break
                }

                if (editorViewModel.recipientList[recipientIndex].recipientFields.containsKey(fieldId)) {
                    break
                }
                ++recipientIndex
            }

            if (recipientIndex != -1 && editorViewModel.recipientList.size > recipientIndex) {
                // The whole current field map replaces that recipient's fields, not just the one
                // entry.
                editorViewModel.recipientList[recipientIndex].recipientFields = editorViewModel.currentFields
            }
        }

        editorViewModel.selectedFieldId = -1
    }

    fun selectField(fieldId: Int, fieldName: String?) {

        val editorViewModel = editorViewModel
        if (editorViewModel.hasVisibleSignReason()) {
            this.openFieldEditor(fieldId, fieldName.getOrDefault(""))
        } else {
            editorViewModel.selectedFieldId = fieldId
            // Throws if fieldName is null on this path.
            val type = fieldName!!
            val locale = Locale.ROOT
            // Locale.ROOT keeps the lowercase form the same on every device locale.
            val lowerCase = type.lowercase(locale)
            editorViewModel.selectedFieldType = lowerCase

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
        resultIntent.putExtra("result_data", signUtils.getGson().toJson(resultData))
        resultIntent.putExtra("next_document_data", signUtils.getGson().toJson(documentDetails))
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
            val fitScaledWidth = editorViewModel.pageWidthPx - 48.dpToPx().toFloat()
            fitWidth = fitScaledWidth / 2f / zoom
            finalScaledWidth = (editorViewModel.pageWidthPx - 48.dpToPx()) / 2.toFloat()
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
                val providerViewModel: PrintSignViewModel = signingViewModel
                providerViewModel.loadCloudProviderOtp(cloudProvider.cloudProviderId, getString(2131954000))
            }

            60 -> {
                val providerViewModel: PrintSignViewModel = signingViewModel
                val message = getString(2131953783)
                providerViewModel.loadWithMessage(cloudProvider.cloudProviderId, message, "sing_pass_signing")
            }

            10 -> this.startGuestSigning()
        }

    }

    fun startGuestSigning(cloudProviderId: Int = -1, otp: String? = null, transactionId: String? = null) {
        var guestMessage: String = getString(2131953783)
        if (editorViewModel.documentId == ActionType.APPROVER.type && !editorViewModel.isRecipientSigned) {
            guestMessage = getString(2131953725)
            trackEvent(EventsName.APPROVER.eventName)
        } else {
            trackEvent(EventsName.GUEST_SIGNING.eventName)
        }

        val guestViewModel: PrintSignViewModel = signingViewModel
        val networkState = guestViewModel.networkState
        // Without a connection only NO_INTERNET is set, and no request is sent.
        if (!hasWifiOrMobileConnection()) {
            networkState.setValue(NetworkState.NO_INTERNET)
        } else {
            // Loading is shown before the launch so the state is set before the IO work starts.
            networkState.setValue(NetworkState.loading(guestMessage, "guest_signing_document"))
            // Runs in the view model's scope, so it is cancelled when that view model is cleared.
            guestViewModel.viewModelScope.launch(Dispatchers.IO) {
                guestViewModel.submitGuestSigning(cloudProviderId, otp, transactionId)
            }
        }
    }

    fun autofillRecipientFields() {
        val editorViewModel = this.editorViewModel

        for (recipient in editorViewModel.recipientList) {
            // setFieldValue looks fields up in fieldsById, so it is pointed at each recipient's
            // map in turn.
            editorViewModel.currentFields = recipient.recipientFields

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
                val pageNumbers = editorViewModel.pageFieldJson.keys.toTypedArray()
                search@ for (pageNumberKey in pageNumbers) {
                    val pageJson: JSONObject = editorViewModel.pageFieldJson.get(pageNumberKey) ?: continue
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
                if (editorBinding.editorViewPager.currentItem == editorViewModel.isFieldResizable) {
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
            editorViewModel.recipientList = ArrayList()
            editorViewModel.fieldIds = ArrayList()
            editorViewModel.pagePositions = ArrayList()

            // A null documentName falls back to the empty string as the folder name.
            deleteCacheFolder(editorViewModel.requestId.getOrDefault(""))
            val document = editorViewModel.documentDetails
            if (document != null) {
                document.requestStatus = RequestStatus.SIGNED.status
            }
        }
        hideActionMenu()
        showFieldsMenuIfActions()
        resetEditorState()

        showSignedDocumentStatus(this, message.getOrDefault(""), editorViewModel.documentId.getOrDefault(""), editorViewModel.isInitialSigned)

        if (editorViewModel.isSignatureAttached) {
            val appLink = editorViewModel.ownerName
            // Opens ownerName as a link only when it is non-null and non-empty.
            if (appLink != null && appLink != "") {
                openUrlInCustomTab(appLink)
            }
        }
    }
    /**
     * This also hides the send or finish button, not only the menu items.
     */
    fun hideActionMenu() {
        updateSignMenuItems(false)
        updateActionMenuItems(false)
        deleteMenuItem?.isVisible = false
        actionMenuItem?.isVisible = false
        attachmentMenuItem?.isVisible = false
        fieldsMenuItem?.isVisible = false
        fieldsBadgeItem?.isVisible = false
        helpMenuItem?.isVisible = false
        menuPrint?.isVisible = false
        downloadMenuItem?.isVisible = false
        downloadMenuItem2?.isVisible = false
        closeMenuItem?.isVisible = false
        editMenuItem?.isVisible = false
        editorBinding.sendOrFinishBtn.visibility = View.GONE
    }



    fun openUrlInCustomTab(location: String) {
        try {
            var colorScheme: Int
            val builder = CustomTabsIntent.Builder()

            // Theme mode 0 maps to the system scheme, 1 to light, and any other value to dark.
            when (com.zoho.sign.sdk.datastore.ZSSDKDataPreferences(this).appThemeMode) {
                0 -> colorScheme = CustomTabsIntent.COLOR_SCHEME_SYSTEM
                1 -> colorScheme = CustomTabsIntent.COLOR_SCHEME_LIGHT
                else -> colorScheme = CustomTabsIntent.COLOR_SCHEME_DARK
            }

            builder.setColorScheme(colorScheme)

            val customTabsIntent = builder.build()

            // The tab opens the result of getRedirectUrl, not the raw location.
            customTabsIntent.intent.data = Uri.parse(appendIdsToUrl(location))
            ContextCompat.startActivity(
                this,
                customTabsIntent.intent,
                customTabsIntent.startAnimationBundle
            )
            // The activity closes only after the tab was launched. If launching fails, it stays
            // open and shows a toast.
            finish()
        } catch (ex: Exception) {
            val message = getString(R.string.unable_to_load_custom_tab)
            showCustomToast(this, message)
        }
    }

    fun scrollToPage(pageNumber: Int) {

        // A page number of -1 means there is no page to show, so nothing scrolls and the adapter
        // is not refreshed.
        if (pageNumber == -1) return

        val binding = editorBinding
        with(binding) {
            editorViewPager.setCurrentItem(pageNumber, true)
            pageAdapter?.notifyDataSetChanged()
        }
    }

    fun setFieldImage(fieldModel: SignFieldModel, view: View) {
        var bitmap: Bitmap? = null
        val model = fieldModel.fieldName
        // An empty value with a non-empty fieldName means fieldName holds Base64 image data.
        // Otherwise value is a file path.
        if (fieldModel.value.isEmpty() && !model.isNullOrEmpty()) {
            bitmap = decodeBase64ToBitmap(model)
        } else if (fieldModel.value.isNotEmpty()) {
            val file = File(fieldModel.value)
            val imagePath = rotateImageByExif(file, this)
            // The EXIF-rotated copy is decoded first. If that decode returns null, the unrotated
            // file is used instead.
            val fileSbit = BitmapFactory.decodeFile(imagePath.absolutePath)
            bitmap = if (fileSbit != null) {
                fileSbit
            } else {
                BitmapFactory.decodeFile(file.absolutePath)
            }
        }
        if (bitmap != null) {
            // Scaling runs only when some source decoded. If neither did, the field view is still
            // marked active but no image is applied.
            bitmap = scaleBitmapToMaxSize(bitmap, 1999)
        }

        activeFieldView = view
        val state = editorViewModel
        // These must be set before the call below, because onSignatureBitmapReady dereferences
        // activeFieldView with !! when it applies the bitmap.
        state.activeFieldViewId = view.id

        // With isApi = true and no other flag, no aspect ratio is recomputed and no signature
        // update is triggered. The bitmap is only placed into the field.
        bitmap?.let { onSignatureBitmapReady(fieldModel.tabIndex, it, isApi = true) }
    }

    fun onPageSelected(pageNumber: Int) {
        val state = editorViewModel
        val positionList = state.pagePositions
        // If the index has no entry in pagePositions, pageWidth and pageHeight keep their previous
        // page's values.
        if (positionList.isNotEmpty() && positionList.size > pageNumber) {
            val positionModel = positionList[pageNumber]
            val documentId = positionModel.documentId
            val currentPageNumber = positionModel.pageNumber
            val size = positionModel.pageSize
            state.pageWidth = size.width
            state.initialCount = size.width
            state.pageHeight = size.height
            refreshPageState(currentPageNumber, documentId)
        }

        // This must run after the page size update above, because the pixel size is derived from
        // the new pageWidth.
        state.fieldPixelSize =
            resources.convertFromScaledUnits(state.fieldUnitSize, state.pageViewWidth, state.pageWidth).roundToInt()

        // On the first visit to a page, its fields start from an empty map. On a later visit, the
        // selected recipient's fields are reused, and only when at least one recipient exists.
        if (!state.loadedPages.contains(pageNumber)) {

            state.loadedPages.add(pageNumber)
            editorViewModel.currentFields = mutableMapOf()
            // The page view is found by its "Page" tag plus the pager's current item, not by
            // pageNumber.
            val page =
                editorBinding.editorViewPager.findViewWithTag<View>("Page" + editorBinding.editorViewPager.currentItem)
            page?.let { redrawFieldsForPage(it, pageNumber, false) }
        } else {
            if (state.recipientList.isNotEmpty()) {
                state.currentFields = state.recipientList[state.selectedRecipientIndex].recipientFields
                val page =
                    editorBinding.editorViewPager.findViewWithTag<View>("Page" + editorBinding.editorViewPager.currentItem)
                page?.let { redrawFieldsForPage(it, pageNumber, true) }
            }
        }
        // The page hint is dismissed as soon as any page other than the first is shown.
        if (state.isPageHintEnabled) {
            if (pageNumber != 0) {
                if (state.pageHint.isNotEmpty()) {
                    state.dismissPageHint()
                }
            }
        }

        // Branch order matters here. Field edit mode wins over every status check. REJECTED is
        // matched ignoring case, while the other statuses must match exactly.
        if (state.isFieldEditMode) {
            updateFieldViews()
            submitSelfSign()
        }
        else if (state.isSelfSign && state.isSigned) {
            hideFieldsOnCurrentPage()
        } else if (state.documentDetails?.requestStatus.equals(RequestStatus.REJECTED.status,true)) {
            hideFieldsOnCurrentPage()
        } else if (state.documentDetails?.requestStatus == RequestStatus.IN_PROGRESS.status || state.documentDetails?.requestStatus == RequestStatus.DRAFT.status || state.documentDetails?.requestStatus == RequestStatus.MANUALLY_SIGNING_CORRECTION.status || state.documentDetails?.requestStatus == RequestStatus.MAILED.status || state.documentDetails?.requestStatus == RequestStatus.MY_PENDING.status || state.documentDetails?.requestStatus == RequestStatus.VIEWED.status) {
            updateFieldViews()
            if (state.documentDetails?.requestStatus == RequestStatus.DRAFT.status) {
                submitSelfSign()
            } else if (state.documentDetails?.requestStatus == RequestStatus.MANUALLY_SIGNING_CORRECTION.status) {
                submitSelfSign()
            }
        }

        state.currentPage = pageNumber
    }

    fun onSignatureBitmapReady(
        currentPageNumber: Int,
        bitmap: Bitmap,
        isInitials: Boolean = false,
        isSelf: Boolean = false,
        isApi: Boolean = false,
        isEdit: Boolean = false
    ) {
        val state = editorViewModel
        // Read-only mode skips the aspect ratio updates and field creation, but the bitmap is
        // still applied to the field below.
        if (!state.isReadOnly) {
            if (isInitials && !isApi) {
                if (isEdit) {
                    getSignatureViewModel().updateSignatures(isInitial = true, isSignature = true)
                }
                // This branch recomputes both ratios from the stored bitmaps, not from the passed
                // bitmap. A null bitmap turns both operands into 0f, and 0f / 0f is NaN.
                val initials = state.initialsBitmap
                state.initialsAspectRatio =
                    initials?.width?.toFloat().floatOrZero() / initials?.height?.toFloat().floatOrZero()
                val signature = state.signatureBitmap
                state.signatureAspectRatio =
                    signature?.width?.toFloat().floatOrZero() / signature?.height?.toFloat().floatOrZero()
            } else if (isInitials) {
                if (isEdit) {
                    getSignatureViewModel().updateSignatures(isInitial = true)
                }
                // For example, a 400x100 bitmap gives an aspect ratio of 4.0.
                state.initialsAspectRatio = bitmap.width.toFloat() / bitmap.height.toFloat()
            } else if (isSelf) {
                getSignatureViewModel().updateSignatures(isSelf = true)
                state.selfAspectRatio = bitmap.width.toFloat() / bitmap.height.toFloat()
            } else if (!isApi) {
                if (isEdit) {
                    getSignatureViewModel().updateSignatures(isSignature = true)
                }
                state.signatureAspectRatio = bitmap.width.toFloat() / bitmap.height.toFloat()
            }
            // An activeFieldViewId of -1 means no field is active, so a new field is built from
            // the defaults for the selected field type.
            if ((state.isSelfSign || state.isEditable()) && state.activeFieldViewId == -1) {
                val fieldType = state.lastSelectedRow
                val margin = createFieldModel(state.fieldDefaults, fieldType)

                addField("", margin, null)
            }
        }
        // currentPageNumber is used as the key into recipientFields. Any failure here, such as a
        // missing recipient or a null activeFieldView, is only printed.
        try {
            val signModels = state.recipientList[state.selectedRecipientIndex].recipientFields
            val currentSignFieldModel = signModels[currentPageNumber]
            if (currentSignFieldModel != null) {
                setImageFieldBitmap(activeFieldView!!, activeFieldView!!.findContainerView(), currentSignFieldModel, bitmap)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun makeAvailableOffline() {
        val state = editorViewModel
        val requestId = state.requestId.getOrDefault("")
        val signId = state.signId.getOrDefault("")
        val domainDocumentDetails = getDocumentViewModel().documentDetails.value
        val pagePositionJson = state.pagePointSizes.toJsonPagePositionMap()
        val zid = signUtils.getUserZuid()

        // Copies the cached document and writes its details to parser.txt in the user's folder.
        var stream: FileOutputStream? = null
        // flag is true only when every step succeeds. The stream is closed on both paths.
        // Throwables that are not Exceptions are rethrown after closing.
        val flag = try {
            val orgDir = File(signUtils.getCacheFolder(requestId))
            val usrDir = File(getUserFilesDirectory(zid) + File.separator + requestId)
            // The cached folder is copied under requestId, while parser.txt is written under
            // signId.
            FileUtils.copyDirectory(orgDir, usrDir)
            val json = JsonUtil.getInstance().constructJsonFromDocumentDetails(domainDocumentDetails, pagePositionJson)
                ?: throw Exception("Invalid Document Details")
            val dir =
                File(getUserFilesDirectory(zid) + File.separator + signId)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            val docsparserFile =
                File(getUserFilesDirectory(zid) + File.separator + signId + File.separator + "parser.txt")
            // Any earlier parser.txt is removed so its content is fully replaced.
            if (docsparserFile.exists()) {
                docsparserFile.delete()
            }
            docsparserFile.createNewFile()
            val outputStream = FileOutputStream(docsparserFile)
            stream = outputStream
            outputStream.write(json.encodeToByteArray())
            outputStream.flush()
            true
        } catch (e: Exception) {
            stream?.close()
            false
        } catch (e: Throwable) {
            stream?.close()
            throw e
        }
        if (flag) {
            stream?.close()
        }

        var status = ""
        if (flag) {
            status = "success"
        } else status = "failed"
        if (status == "success") {
            logEvent(EventsName.MAKE_AVAILABLE_OFFLINE.eventName)
            state.isAvailableOffline = true
            val message = getString(R.string.document_available_offline)
            showCustomToast(this, message)
            // After a successful offline copy, the fields menu item stays hidden.
            fieldsMenuItem?.isVisible = false
        } else {
            val message = getString(R.string.unable_to_make_available_offline)
            showCustomToast(this, message)
        }

    }

    fun downloadDocument() {
        val hasPermission: Boolean
        // From API 30 on, no write-storage permission is requested. On older versions, a denied or
        // pending request ends the call, and because the launcher callback is empty, the user has
        // to start the download again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            hasPermission = true
        } else {
            val title = getString(R.string.storage_permission_title)
            val message = getString(R.string.storage_permission_message)
            hasPermission = requestPermissionWithRationale(

                Manifest.permission.WRITE_EXTERNAL_STORAGE, title, message, permissionLauncher
            )
        }
        if (!hasPermission) return

        logEvent(EventsName.DOWNLOAD.eventName)
        val state = editorViewModel
        if (state.isSelfSign) {
            startDownload()
        } else if (state.isReadOnly) {
            startDownload(isReadOnly = true)
        } else {
            // A completed sent request downloads in the background. KEEP leaves an already queued
            // "sign_sdk_download_worker" job in place and drops the new request. Without a Wi-Fi
            // or mobile connection, only a toast is shown.
            if (state.isSentRequest) {
                if (state.isCompleted) {
                    if (hasWifiOrMobileConnection()) {
                        val state = editorViewModel
                        val workManager = WorkManager.getInstance(this)
                        val request =
                            ZSSDKDownloadWorker.createRequest(
                                state.documentDetails?.requestName.getOrDefault(""),
                                state.documentDetails?.requestId.getOrDefault(""), state.documentDetails?.actionId.getOrDefault(
                                    
                                    ""
                                ),
                                downloadFileName = state.downloadFileName.getOrDefault("")
                            )
                        workManager.enqueueUniqueWork(
                            "sign_sdk_download_worker",
                            ExistingWorkPolicy.KEEP, request
                        )

                        val message = getString(R.string.you_will_be_notified)
                        showCustomToast(this, message)
                    } else showCustomToastFromResource()

                } else {
                    startDownload(true)
                }
            } else
                startDownload()
        }
    }

    fun handleSignException(signSDKException: ZSSDKFailureException) {
        signUtils.showErrorDialog(this, signSDKException, fragmentManager = supportFragmentManager)
    }

    fun onCloudProviderSelected(provider: DomainCloudProvider) {
        val state = editorViewModel
        state.selectedCloudProvider = provider
        if (state.isSelfSign) {
            // Cloud provider 10 starts self signing directly. Providers 20 and 25 log an event and
            // show a message with request code 44 or 43. Providers 40 and 50 load an OTP. Any
            // other id does nothing.
            when (provider.cloudProviderId) {
                10 -> {
                    submitSelfSign()
                }
                20, 25 -> {
                    if (provider.cloudProviderId == 20) logEvent(
                        EventsName.EMUDHRA_SELF_SIGNING.eventName
                    ) else logEvent(EventsName.AADHAAR_SELF_SIGNING.eventName)
                    val title =
                        if (provider.cloudProviderId == 20) getString(2131953847) else getString(2131953582)

                    val message =
                        if (provider.cloudProviderId == 20) getString(
                            R.string.edit_mode_certificate_otp_message
                        ) else getString(
                            2131953716
                        )
                    if (provider.cloudProviderId == 20) {
                        showConfirmationDialog(
                            requestCode = 44,
                            pdfPass = title,
                            pdfMessage = message
                        )
                    } else showConfirmationDialog(
                        requestCode =
                        43, pdfPass = title, pdfMessage = message
                    )
                }
                40, 50 -> {
                    getSignatureViewModel().loadCloudProviderOtp(
                        provider.cloudProviderId,
                        getString(2131954000)
                    )
                }
            }
        } else {
            // An unpaid payment must be settled through the payment dialog before cloud provider
            // signing starts.
            val model = state.paymentFieldDetails
            if (model.hasPayment && !model.isPaid) {
                showPaymentDialog()
            } else {
                startCloudProviderSigning(provider)
            }
        }
    }
    fun addField(
        x: Float,
        y: Float,
        width: Float,
        height: Float,
        requestCode: Int,
        fieldId: Int,
        isResizable: Boolean,
        fieldKey: String?,
        textProperty: DomainTextFieldProperty?,
        fieldName: String?,
        fieldDescription: String?,
        fieldValue: String?,
        fieldHint: String?,
        fieldType: String?,
        fieldCategory: String?,
        skipRecipientUpdate: Boolean,
        fieldFormat: String?,
        saveField: Boolean,
        fieldInfo: String?,
        defaultValue: String?,
        isReadOnly: Boolean,
        isMandatory: Boolean,
        isNewField: Boolean,
        dropDownValues: ArrayList<DomainDropDownValue>,
        attachments: List<DomainAttachment>,
        subField: DomainSubField?,
        validation: DomainValidation?,
        isEditableBySigner: Boolean,
        isConfirmed: Boolean,
        imageKey: String?,
        isViewOnly: Boolean
    ) {
        // Fields go only onto the page the pager currently shows. If no view carries that page's
        // tag, the call returns before anything is built or saved.
        val pageView = editorBinding.editorViewPager.findViewWithTag<View>("Page" + editorBinding.editorViewPager.currentItem) ?: return

        val viewModel = editorViewModel
        val zoomView = pageView.findZoomView()
        val constraintLayout = zoomView.findConstraintLayout()
        zoomView.setZoomViewListener(this)

        val isCheckable = fieldType == "Radiogroup" || fieldType == "Checkbox"

        val binding = if (isCheckable) {
            // Radio / checkbox — shared path
            when {
                // Checkout mode is tested before hosted requests, so a request that is both gets
                // the clickable checkout card.
                editorViewModel.isCheckoutEnabled -> {
                    val b = ListItemCardBinding
                        .inflate(layoutInflater, LinearLayout(this))
                    val headerLayout = b.editorFieldContainer
                    val param = headerLayout.layoutParams
                    param.width = 16.dpToPx().toInt()
                    param.height = 16.dpToPx().toInt()
                    headerLayout.updateFieldBackground(b.editorFieldTextBox, fieldType)
                    headerLayout.setOnClickListener(FieldClickListener2(b, this))
                    b
                }

                editorViewModel.isHostedSigning -> {
                    val b = ListItemCardBinding
                        .inflate(layoutInflater, LinearLayout(this))
                    val headerLayout = b.editorFieldContainer
                    val param = headerLayout.layoutParams
                    param.width = 16.dpToPx().toInt()
                    param.height = 16.dpToPx().toInt()
                    b.editorFieldTextBox.setBackgroundResource(2131231376)
                    headerLayout.background = ContextCompat.getDrawable(this, 2131231441)
                    headerLayout.isEnabled = false
                    b
                }

                else -> {
                    val b = ListItemCardBinding
                        .inflate(layoutInflater, LinearLayout(this))
                    val isRadio = fieldType == "Radiogroup"
                    val headerLayout = b.editorFieldContainer
                    val titleText = b.editorFieldTextBox
                    if (isRadio) {
                        // equals on a null defaultValue returns false, so a null default shows the
                        // unchecked background.
                        if (defaultValue.equals("true", ignoreCase = true))
                            titleText.setBackgroundResource(2131231414)
                        else
                            titleText.setBackgroundResource(2131231415)
                    } else {
                        val param = headerLayout.layoutParams
                        param.width = 16.dpToPx().toInt()
                        param.height = 16.dpToPx().toInt()
                        if (defaultValue.equals("true", ignoreCase = true))
                            titleText.setBackgroundResource(2131231376)
                        else
                            titleText.setBackgroundResource(2131231432)
                    }
                    headerLayout.background = ContextCompat.getDrawable(this, 2131231441)
                    b
                }
            }
        } else {
            // Standard field types
            when {
                editorViewModel.isCheckoutEnabled -> {
                    val b = ListItemCardBinding
                        .inflate(layoutInflater, LinearLayout(this))
                    val titleText = b.editorFieldTextBox
                    titleText.text = fieldName
                    val drawable = ContextCompat.getDrawable(this, 2131231443)
                    val headerLayout = b.editorFieldContainer
                    headerLayout.background = drawable
                    val isDropdown = fieldType == "Dropdown"
                    b.editorFieldImage.visibility = if (isDropdown) View.VISIBLE else View.GONE
                    headerLayout.updateFieldBackground(titleText, fieldType)
                    headerLayout.setOnClickListener(FieldClickListener(this, b, fieldFormat, fieldInfo, fieldName))
                    b
                }

                editorViewModel.isHostedSigning -> {
                    val b = ListItemCardBinding
                        .inflate(layoutInflater, LinearLayout(this))
                    val headerLayout = b.editorFieldContainer
                    when (fieldType) {
                        "Signature",
                        "Initial" -> {}

                        "Stamp" -> {
                            val param = headerLayout.layoutParams
                            param.width = 40.dpToPx().toInt()
                            param.height = 40.dpToPx().toInt()
                        }

                        else -> b.editorFieldTextBox.text = fieldName
                    }
                    headerLayout.background = ContextCompat.getDrawable(this, 2131231441)
                    b
                }

                isViewOnly -> {
                    val b = ListItemCardBinding
                        .inflate(layoutInflater, LinearLayout(this))
                    val headerLayout = b.editorFieldContainer
                    when (fieldType) {
                        "Signature",
                        "Initial" -> {}

                        "Stamp" -> {
                            val param = headerLayout.layoutParams
                            param.width = 40.dpToPx().toInt()
                            param.height = 40.dpToPx().toInt()
                        }

                        else -> b.editorFieldTextBox.text = fieldName
                    }
                    headerLayout.background = ContextCompat.getDrawable(this, 2131231441)
                    b
                }

                else -> {
                    val b = ListItemCardBinding
                        .inflate(layoutInflater, LinearLayout(this))
                    // The card shows the default value unless it is empty or the literal "false",
                    // in which case it shows the field name.
                    val text = if (!defaultValue.isNullOrEmpty() && defaultValue != "false")
                        defaultValue else fieldName
                    b.editorFieldTextBox.text = text
                    val drawable = ContextCompat.getDrawable(this, 2131231441)
                    b.editorFieldContainer.background = drawable
                    b
                }
            }
        }

        val titleText = binding.editorFieldTextBox
        val textSize = titleText.textSize
        // A supplied text property is reused and only given the field's name and type. Otherwise a
        // new one is built from the card's current text size, scaled to the page.
        if (textProperty != null) {
            try {
                textProperty.fieldName = fieldName.getOrDefault("")
                textProperty.fieldType = fieldType.getOrDefault("")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            editorViewModel.activeTextProperty = textProperty
        } else {
            val scaledTextSize = pxToScaledUnits(textSize)
            val fontSize = resources.convertToScaledUnits(scaledTextSize.toDouble(), editorViewModel.pageWidthPx, editorViewModel.initialCount)
            val property = DomainTextFieldProperty()
            try {
                property.fieldType = fieldType.getOrDefault("")
                property.fieldName = fieldName.getOrDefault("")
                // Only text fields outside hosted requests get a fixed height.
                property.isFixedHeight = !editorViewModel.isHostedSigning && fieldType == "Textfield"
                val minFontSize = editorViewModel.minFieldMargin
                val maxFontSize = editorViewModel.maxPercent
                val fontSizeValue = fontSize.toFloat()
                // A font size outside the range minFieldMargin to maxPercent is not set on the new
                // property.
                if (minFontSize <= fontSizeValue && fontSizeValue <= maxFontSize) {
                    property.fontSize = fontSizeValue
                }
            } catch (ex: JSONException) {
                ex.printStackTrace()
            }
            editorViewModel.activeTextProperty = property
        }

        val helpTextString = FieldTypeUtils.toJson(
            editorViewModel.activeTextProperty
        )

        val fieldRoot = binding.root
        fieldRoot.setTag(2131363446, helpTextString)
        // A zero width or zero height means no stored size. Then only new Stamp and Image fields
        // get a 72 dp square, and other types keep their inflated size.
        val hasNoHeight = height == 0.0f

        val headerLayout = binding.editorFieldContainer
        if (!hasNoHeight && width != 0.0f) {

            if (viewModel.isCheckoutEnabled) {

                headerLayout.background = null

                when (fieldType) {

                    "Signature",
                    "Initial",
                    "Stamp" -> {

                        // While saving a field that has no value yet, an image field takes the
                        // given box. Otherwise it is sized to the stored bitmap, and left as
                        // inflated when that bitmap is null.
                        if (saveField && fieldValue.isNullOrEmpty()) {
                            headerLayout.layoutParams = ConstraintLayout.LayoutParams(
                                width.roundToInt(),
                                height.roundToInt()
                            )
                        } else {
                            titleText.hint = ""

                            val bitmap = when (fieldType) {
                                "Signature" -> viewModel.signatureBitmap
                                "Initial" -> viewModel.initialBitmap
                                else -> viewModel.stampBitmap
                            }

                            if (bitmap != null) {

                                // Width follows the bitmap's aspect ratio at the given height.
                                // Example: a 300 x 100 bitmap at height 60 becomes 180 px wide.
                                val imageRatio = bitmap.width / bitmap.height.toFloat()

                                val targetHeight = height
                                val targetWidth = imageRatio * targetHeight

                                // This is the container's left offset, which stays 0 until the
                                // view has been laid out.
                                val headerWidth = headerLayout.left

                                val params = ConstraintLayout.LayoutParams(
                                    targetWidth.roundToInt(),
                                    targetHeight.roundToInt()
                                )

                                // Pull the field back when the image would run past the page edge
                                if (targetWidth > editorViewModel.pageWidthPx - headerWidth) {
                                    val exceedWidth =
                                        targetWidth - editorViewModel.pageHeightPx - headerWidth

                                    params.setMargins(
                                        0,
                                        0,
                                        -exceedWidth.toInt(),
                                        0
                                    )
                                }

                                headerLayout.layoutParams = params
                            }
                        }
                    }

                    "Checkbox",
                    "Radiogroup" -> {
                        headerLayout.layoutParams = ConstraintLayout.LayoutParams(
                            width.roundToInt(),
                            height.roundToInt()
                        )
                    }

                    else -> {
                        // Text fields fill the container and take multi-line input so text can
                        // wrap inside the box.
                        if (fieldType.equals("Textfield", ignoreCase = true)) {
                            titleText.apply {
                                visibility = View.VISIBLE
                                inputType = 131104
                                setSingleLine(false)
                                val params = ConstraintLayout.LayoutParams(
                                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                                    ConstraintLayout.LayoutParams.MATCH_PARENT
                                )
                                layoutParams = params
                            }
                        }

                        // Sizing depends on which dimensions of the text property are fixed
                        val fixedHeight = textProperty?.isFixedHeight.orFalse()
                        val fixedWidth = textProperty?.isFixedWidth.orFalse()

                        // The fixed flags come from the textProperty argument, not from the
                        // property built above, so a null argument counts as neither fixed. Both
                        // fixed gives an exact box. Neither fixed wraps the content with the given
                        // size as a minimum. Fixed width keeps the width and lets the height grow
                        // from the given minimum. Fixed height fills the width with the given
                        // width as a minimum.
                        when {

                            fixedHeight && fixedWidth -> {
                                headerLayout.layoutParams = ConstraintLayout.LayoutParams(
                                    width.roundToInt(),
                                    height.roundToInt()
                                )
                            }

                            !fixedHeight && !fixedWidth -> {
                                headerLayout.layoutParams = ConstraintLayout.LayoutParams(
                                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                                )
                                headerLayout.minHeight = height.roundToInt()
                                headerLayout.minWidth = width.roundToInt()
                            }

                            !fixedHeight -> {
                                headerLayout.layoutParams = ConstraintLayout.LayoutParams(
                                    width.roundToInt(),
                                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                                )
                                headerLayout.minHeight = height.roundToInt()
                            }

                            !fixedWidth -> {
                                headerLayout.minWidth = width.roundToInt()
                                headerLayout.layoutParams = ConstraintLayout.LayoutParams(
                                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                                    height.roundToInt()
                                )
                            }
                        }
                    }
                }

            } else {

                // Outside checkout mode the outer container wraps its content and the header gets
                // exactly the given size.
                val params = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
                binding.containerLayout.layoutParams = params

                headerLayout.layoutParams = ConstraintLayout.LayoutParams(
                    width.roundToInt(),
                    height.roundToInt()
                )
            }

        } else if (isNewField && (fieldType == "Stamp" || fieldType == "Image")) {

            headerLayout.layoutParams = ConstraintLayout.LayoutParams(
                72.dpToPx().toInt(),
                72.dpToPx().toInt()
            )
        }

        val activeTextProperty = viewModel.activeTextProperty
        titleText.visibility = View.VISIBLE
        when (fieldType) {
            "Signature",
            "Initial",
            "Attachment",
            "Image",
            "Stamp" -> TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(titleText, 2, 16, 1, TypedValue.COMPLEX_UNIT_SP)

            "Checkbox",
            "Checkout",
            "Radiogroup" -> {
            }

            else -> {
                if (activeTextProperty != null) {
                    val fontSizeValue = activeTextProperty.fontSize
                    // A font size of -1 means none was stored, so the editor default is used
                    // instead of a converted size.
                    if (fontSizeValue == -1f) {
                        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(titleText, 2, editorViewModel.defaultFontSize, 1, TypedValue.COMPLEX_UNIT_SP)
                    } else {
                        titleText.setTextSize(
                            resources.convertFromScaledUnits(
                                fontSizeValue, editorViewModel.pageWidthPx, editorViewModel.initialCount
                            )
                        )
                    }
                }
            }
        }

        val rect = Rect()
        val pageImage = pageView.findViewById<ImageView>(2131362659)!!
        pageImage.getGlobalVisibleRect(rect)
        // Zero measure specs are UNSPECIFIED, so measuredWidth and measuredHeight give the card's
        // natural size before it is attached, including the resize handle.
        fieldRoot.measure(0, 0)
        val isCheckoutEnabled = viewModel.isCheckoutEnabled
        val resizeView = binding.editorFieldResizeView
        // In checkout mode the position is used as given, the text property is cached by key, and
        // the request code tag is not set.
        if (isCheckoutEnabled) {
            if (textProperty != null && fieldKey != null) {
                viewModel.textPropertiesByKey.put(fieldKey, textProperty)
            }
            fieldRoot.x = x
            fieldRoot.y = y
        } else {
            if (isNewField) {
                // Keep a newly dropped field inside the page image
                val pageWidth = pageImage.width
                // A new field is pulled back so it ends inside the page image. Example: page width
                // 1000, measured width 200, x 900 gives x 800. For y, the resize handle's height
                // is added back after the shift.
                val adjustedX = if (fieldRoot.measuredWidth + x > pageWidth)
                    x - (fieldRoot.measuredWidth + x - pageWidth) else x
                val pageHeight = pageImage.height
                val adjustedY = if (fieldRoot.measuredHeight + y > pageHeight)
                    y - (fieldRoot.measuredHeight + y - pageHeight) + resizeView.measuredHeight else y
                fieldRoot.x = adjustedX
                fieldRoot.y = adjustedY
            } else {
                fieldRoot.x = x
                fieldRoot.y = y
            }
            // The tag records whether this field was added with request code 10.
            if (requestCode == 10) {
                fieldRoot.setTag(2131362943, true)
            } else {
                fieldRoot.setTag(2131362943, false)
            }
        }

        // The resize handle is wired for resizable fields and in checkout mode. Dragging is
        // enabled only outside checkout mode.
        if (isResizable || viewModel.isCheckoutEnabled) {
            resizeView.setOnTouchListener(EditorFieldTouchListener(this, fieldRoot, resizeView))
            if (!editorViewModel.isCheckoutEnabled) {
                attachTouchListener(fieldRoot)
            }
        }

        if (fieldType == "Radiogroup") {
            val radioField = subField!!
            if (radioField.id == 0) {
                // Radio ids are derived from the recipient index, a running counter and the page number
                val counter = viewModel.radioFieldCounter
                // Radio ids are built only when the sub field's id is 0; a nonzero id is kept.
                // Example: recipient index 0, counter 4, page index 2 gives base 1000, generated
                // id 1005 and final id 3 * 1005 = 3015, and the counter moves to 6. The counter
                // steps by 2, so from 0 the offsets run 1, 3, 5.
                val recipientBase = (viewModel.currentRecipientIndex + 1) * 1000
                viewModel.radioFieldCounter = counter + 2
                val generatedId = recipientBase + (counter + 1)
                radioField.id = (editorBinding.editorViewPager.currentItem + 1) * generatedId
                if (!viewModel.isCheckoutEnabled) {
                    resizeView.visibility = View.GONE
                }
            }
            // A radio view takes the sub field's id as its view id and keeps the group's field id
            // in a tag. Other views use the field id, with -1 in that tag.
            fieldRoot.id = radioField.id
            fieldRoot.setTag(2131363450, fieldId)
        } else {
            fieldRoot.id = fieldId
            fieldRoot.setTag(2131363450, -1)
        }

        // The view is attached only when the page has no view with this id yet, so a repeat call
        // for the same id leaves the page unchanged, and the card just inflated is not attached.
        if (constraintLayout.getViewById(fieldRoot.id) == null) {
            constraintLayout.addView(fieldRoot)
        }

        if (fieldType == "Checkout") {
            editorViewModel.hasCheckoutField = true
        }

        if (saveField) {
            // Radio geometry is written in pixels here and converted to percentages when the sub
            // field is stored below.
            if (fieldType.equals("Radiogroup", ignoreCase = true) && subField != null) {
                subField.xValue = x
                subField.yValue = y
                subField.width = width
                subField.height = height
            }
            val currentItem = editorBinding.editorViewPager.currentItem
            // An existing model is reused as is. Position and size are computed only for a new
            // model, so an existing model keeps its stored geometry.
            var fieldModel = viewModel.currentFields.get(fieldId)
            if (fieldModel == null) {
                val type = fieldType.getOrDefault("")
                val category = fieldCategory.getOrDefault("")
                // Stored size is the measured size times the view scale, expressed as a percentage
                // of the page.
                val scaledHeight = viewModel.pixelYToPercent(headerLayout.measuredHeight * headerLayout.scaleY)
                val measuredWidth = headerLayout.measuredWidth.toFloat()
                val scaledWidth = viewModel.pixelXToPercent(headerLayout.scaleX * measuredWidth)
                val scaledX = viewModel.pixelXToPercent(fieldRoot.x)
                val scaledY = viewModel.pixelYToPercent(fieldRoot.y)
                val property = viewModel.activeTextProperty
                val pages = viewModel.documentPages
                val documentId = if (pages.size > 0) pages[0].documentId else ""
                fieldModel = SignFieldModel()
                fieldModel.fieldId = fieldName
                fieldModel.description = fieldDescription
                fieldModel.fieldType = type
                fieldModel.fieldCategory = category
                fieldModel.textProperty = property
                fieldModel.height = scaledHeight
                fieldModel.width = scaledWidth
                fieldModel.isMandatory = isMandatory
                fieldModel.xValue = scaledX
                fieldModel.index = fieldId
                fieldModel.yValue = scaledY
                fieldModel.pageIndex = currentItem
                fieldModel.documentId = documentId
                fieldModel.isConfirmed = isConfirmed
                fieldModel.isEditableBySigner = isEditableBySigner
                fieldModel.linkedData = null
            }
            // Non-null arguments overwrite the stored values and null ones leave them. Default
            // value, mandatory and read-only are always overwritten, even with null.
            if (fieldKey != null) {
                fieldModel.fieldKey = fieldKey
            }
            if (fieldName != null) {
                fieldModel.fieldId = fieldName
            }
            if (fieldHint != null) {
                fieldModel.fieldHint = fieldHint
            }
            if (fieldValue != null) {
                fieldModel.fieldValue = fieldValue
            }
            if (fieldType != null) {
                fieldModel.fieldType = fieldType
            }
            if (fieldFormat != null) {
                fieldModel.format = fieldFormat
            }
            if (fieldInfo != null) {
                fieldModel.fieldInfo = fieldInfo
            }
            fieldModel.defaultValue = defaultValue
            fieldModel.isMandatory = isMandatory
            fieldModel.isReadOnly = isReadOnly
            // checkbox / textfield handling
            if (fieldType != null && (fieldType == "Checkbox" || fieldType == "Textfield")) {
                // For checkboxes and text fields, an empty value takes the default only when the
                // field is optional or read-only. With both value and default empty on an optional
                // field, the value becomes "" instead of null.
                if (TextUtils.isEmpty(fieldValue) && !TextUtils.isEmpty(defaultValue) && (!isMandatory || isReadOnly)) {
                    fieldModel.fieldValue = defaultValue
                } else if (TextUtils.isEmpty(defaultValue) && TextUtils.isEmpty(fieldValue) && !isMandatory) {
                    fieldModel.fieldValue = ""
                }
            }
            if (validation != null) {
                fieldModel.validation = validation
            }
            fieldModel.dropDownValues = dropDownValues
            fieldModel.attachments = attachments
            // A freshly saved field starts as not modified.
            fieldModel.isModified = false
            if (fieldType == "Radiogroup") {
                val subFields = fieldModel.subFields
                if (subField != null) {
                    // Replace the stored sub field at its old position
                    var index = 0
                    for (existing in subFields) {
                        if (existing.id == subField.id) {
                            subFields.remove(existing)
                            break
                        }
                        index++
                    }
                    // The sub field was filled with pixel values above and is converted here to
                    // page percentages in place, so the caller's object is changed too.
                    subField.xValue = viewModel.pixelXToPercent(subField.xValue)
                    subField.yValue = viewModel.pixelYToPercent(subField.yValue)
                    subField.width = viewModel.pixelXToPercent(subField.width)
                    subField.height = viewModel.pixelYToPercent(subField.height)
                    subFields.add(index, subField)
                    fieldModel.subFields = subFields
                }
            }
            viewModel.currentFields.put(fieldModel.index, fieldModel)
            // The recipient at currentRecipientIndex is looked up even when skipRecipientUpdate is
            // set, so that index must be valid whenever saveField is true.
            val recipient = viewModel.recipientList[viewModel.currentRecipientIndex]
            if (!skipRecipientUpdate) {
                recipient.setField(fieldId, viewModel.currentFields.get(fieldId))
            }
            if (isReadOnly) {
                applyDefaultValue(fieldRoot, fieldType, defaultValue)
            }
        }

        // Hosted and view-only fields lose the resize handle and get any existing value filled in.
        if (viewModel.isHostedSigning || isViewOnly) {
            resizeView.visibility = View.GONE
            var displayValue: String?
            val fieldTextView = fieldRoot.findTextView()
            when (fieldType) {
                "Company",
                "Jobtitle",
                "Dropdown",
                "Name",
                "Email",
                "Textfield" -> {
                    // A value that is empty or only whitespace is not shown.
                    if (fieldValue != null && fieldValue.trim().isNotEmpty()) {
                        setFieldValue(fieldValue, fieldId, true)
                        styleTextField(this, fieldRoot, fieldId, fieldValue, textProperty, displayName = fieldValue)
                    }
                }

                "Signature" -> {
                    displayValue = fieldValue ?: ""
                    editorViewModel.prepareSignature(displayValue, fieldType, imageKey)
                    // With no image and either no data or an empty value, the field shows its
                    // name. The early return skips the rest of the fill, which is last in this
                    // method.
                    if (editorViewModel.signatureBitmap == null && (editorViewModel.signatureData == null || displayValue.length <= 0)) {
                        fieldRoot.findTextView().text = fieldName
                        return
                    }
                    // When the image still has to be fetched, the request takes over, and nothing
                    // is drawn here.
                    if (editorViewModel.shouldFetchSignature() && editorViewModel.signatureBitmap == null) {
                        requestSignatureImage(fieldId, fieldType.getOrDefault(""))
                        return
                    }
                    val signatureView = fieldTextView.findTextView()
                    signatureView.background = BitmapDrawable(fieldTextView.resources, editorViewModel.signatureBitmap)
                    fieldTextView.isEnabled = false
                    setFieldValue(displayValue, fieldId, true)
                }

                "Initial" -> {
                    displayValue = fieldValue ?: ""
                    editorViewModel.prepareSignature(displayValue, fieldType, imageKey)
                    if (editorViewModel.initialBitmap == null && (editorViewModel.initialData == null || displayValue.length <= 0)) {
                        fieldRoot.findTextView().text = fieldName
                        return
                    }
                    if (editorViewModel.shouldFetchSignature() && editorViewModel.initialBitmap == null) {
                        requestSignatureImage(fieldId, fieldType.getOrDefault(""))
                        return
                    }
                    fieldTextView.background = BitmapDrawable(fieldTextView.resources, editorViewModel.initialBitmap)
                    fieldTextView.isEnabled = false
                    setFieldValue(displayValue, fieldId, true)
                }

                "Stamp" -> {
                    displayValue = fieldValue ?: ""
                    val stamp = editorViewModel.currentUser?.userProfile?.stamp
                    if (stamp != null) {
                        fieldTextView.background = BitmapDrawable(fieldTextView.resources, editorViewModel.stampBitmap)
                        fieldTextView.isEnabled = false
                        setFieldValue(displayValue, fieldId, true)
                    }
                }

                "Checkbox" -> {
                    // Checkboxes are set to "true" for hosted requests and "false" when only
                    // view-only.
                    setFieldValue(if (editorViewModel.isHostedSigning) "true" else "false", fieldId, true)
                }

                "Date",
                "CustomDate" -> {
                    // Format precedence: the field's own format first. After that, Date uses the
                    // user profile's format or "MMM dd yyyy HH:mm:ss", and CustomDate uses the
                    // second entry of a string array resource.
                    val dateFormat: String = if (fieldFormat == null) {
                        if ("Date" == fieldType) {
                            val userDateFormat = editorViewModel.currentUser?.userProfile?.dateFormat
                            if (userDateFormat.isNullOrEmpty()) "MMM dd yyyy HH:mm:ss" else userDateFormat
                        } else {
                            val formats = fieldTextView.resources.getStringArray(2130903080)
                            formats.toList()[1].getOrDefault("")
                        }
                    } else {
                        fieldFormat
                    }
                    val formatter: DateFormat = SimpleDateFormat(dateFormat, Locale.getDefault())
                    if (fieldValue != null) {
                        // Only a prefilled CustomDate shows the stored value, read as a long and
                        // then formatted and re-parsed with the same pattern. Every other case
                        // shows the current date. The raw fieldValue is stored either way.
                        val date = if (editorViewModel.isPrefillEnabled() && fieldType == "CustomDate") {
                            fieldValue.parseLongOrZero().formatDate(dateFormat).parseDate(dateFormat)
                        } else {
                            Date()
                        }
                        // If parsing yields no date, the editor is opened with a null display
                        // value.
                        displayValue = if (date != null) formatter.format(date) else null
                        setFieldValue(fieldValue, fieldId, true)
                        styleTextField(this, fieldRoot, fieldId, displayValue, textProperty)
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * The short form the field placers call: arguments bind by position as in the full form, the
     * trailing ones may be left out or named (a new field is saved and handed to its recipient),
     * and a field that is not editable is drawn view-only.
     */
    fun addField(
        x: Float,
        y: Float,
        width: Float,
        height: Float,
        requestCode: Int,
        index: Int,
        isResizable: Boolean,
        colour: String? = null,
        textProperty: DomainTextFieldProperty? = null,
        fieldId: String? = null,
        fieldDescription: String? = null,
        fieldName: String? = null,
        defaultValue: String? = null,
        fieldType: String? = null,
        fieldCategory: String? = null,
        skipRecipientUpdate: Boolean = false,
        fillColor: String? = null,
        saveField: Boolean = true,
        tooltip: String? = null,
        hint: String? = null,
        isMandatory: Boolean = false,
        isVisible: Boolean = true,
        isNewField: Boolean = false,
        dropDownValues: List<DomainDropDownValue> = arrayListOf(),
        attachments: List<DomainAttachment> = arrayListOf(),
        subField: DomainSubField? = null,
        validation: DomainValidation? = null,
        hiddenValues: Boolean = false,
        readOnlyValues: Boolean = false,
        errorText: String? = null,
        isEditable: Boolean = true,
    ) {
        addField(
            x, y, width, height, requestCode, index, isResizable, colour, textProperty, fieldId,
            fieldDescription, fieldName, defaultValue, fieldType, fieldCategory, skipRecipientUpdate,
            fillColor, saveField, tooltip, hint, isMandatory, isVisible, isNewField,
            dropDownValues as? ArrayList<DomainDropDownValue> ?: ArrayList(dropDownValues), attachments,
            subField, validation, hiddenValues, readOnlyValues, errorText, !isEditable
        )
    }

    /**
     * Adds a new field of [model]'s type for the current recipient, showing [fieldValue]; a date
     * field keeps [dateFormat].
     */
    fun addField(fieldValue: String?, model: DomainFieldModel, dateFormat: String? = null) {
        val recipient = editorViewModel.recipientList.getOrNull(editorViewModel.currentRecipientIndex) ?: return
        val fieldCount = editorViewModel.currentFields.size
        addNewField(fieldValue.orEmpty(), model, recipient.recipientId.orEmpty())
        // currentFields keeps insertion order, so a field addNewField saved is the last one.
        if (dateFormat != null && editorViewModel.currentFields.size > fieldCount) {
            editorViewModel.currentFields.values.last()?.format = dateFormat
        }
    }

    // No action is taken for this touch event.
    override fun onViewTouched(e: MotionEvent) {

    }

    fun saveTemplate() {
        dismissPopup()
        // A template with no recipients is refused with an alert that cannot be cancelled, and
        // nothing is sent.
        if (editorViewModel.recipientList.isEmpty()) {
            val alertMsg = getString(R.string.template_save_without_field_error)
            signUtils.showAlertDialog(
                this,
                message = alertMsg,
                isSecondaryBtnVisible = false,
                fragmentManager = supportFragmentManager
            )
            return
        }
        val documentViewModel = viewModel.value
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
        val editorVm = editorViewModel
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
            if (fieldPos == 1 && editorVm.signatureBitmap != null) {
                val (w, h) = computeFitSize(baseWidth.toFloat(), editorVm.signatureAspectRatio)
                imageFitWidth = w; imageFitHeight = h
            } else if (fieldPos == 2 && editorVm.initialBitmap != null) {
                val (w, h) = computeFitSize(baseWidth.toFloat(), editorVm.initialAspectRatio)
                imageFitWidth = w; imageFitHeight = h
            } else if (fieldPos == 3 && editorVm.stampBitmap != null) {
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
        val docIndex = editorVm.currentRecipientIndex + 1
        val pageIndex = editorBinding.editorViewPager.currentItem + 1
        // Field ids mix document, counter and page. For example, document index 0, counter 5 and
        // pager item 1 give docIndex 1 and pageIndex 2, so the id is 2 * 1000000 + 1 * 1000 + 5 = 2001005.
        val id = pageIndex * 1_000_000 + docIndex * 1000 + editorVm.fieldIdCounter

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
                domainFieldModel.fieldTypePosition.intOrDefault(0),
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
        val tag = "Page" + editorBinding.editorViewPager.currentItem
        // Page views are found by the tag "Page" plus the pager index. If the current page has no
        // view yet, nothing is hidden.
        val view = editorBinding.editorViewPager.findViewWithTag<View>(tag) ?: return
        val constraintLayout = view.findConstraintLayout()
        val editorVm = editorViewModel

        editorVm.recipientList.forEach { recipientInfo ->
            recipientInfo.recipientFields.keys.forEach { key ->
                val f = recipientInfo.recipientFields[key]
                if (f != null && f.pageNumber == editorBinding.editorViewPager.currentItem) {
                    val childElement = constraintLayout.findViewById<View>(f.index)
                    if (childElement != null) {
                        val containerView = childElement.findContainerView()
                        val textView = containerView.findTextView()
                        // Hosted requests hide the field's image view. Other requests clear the
                        // container background instead. In both cases the container ends up gone,
                        // disabled and not clickable.
                        if (editorVm.isHostedSigning) {
                            textView.background = null
                            childElement.findImageView().visibility = View.GONE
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
        val editorVm = editorViewModel
        var signerIndex = 0
        if (editorVm.recipientList.isNotEmpty()) {
            for (recipientInfo in editorVm.recipientList) {
                val status = recipientInfo.status
                // A recipient waiting for manual-signing approval, when useRootDir is set, stops
                // the whole redraw. Later recipients are not drawn, and lastSelectedRow is not
                // reset at the end.
                if (status == ActionStatus.MANUAL_SIGNING_WAITING_FOR_APPROVAL.action) {
                    if (editorVm.useRootDir)
                        return
                }

                if (status != ActionStatus.MANUALLY_SIGNED.action) {
                    for (key in recipientInfo.recipientFields.keys) {
                        val signField = recipientInfo.recipientFields[key]
                        // Dirty fields are left alone, so only fields that have not been edited
                        // locally are redrawn from the model.
                        if (signField != null && signField.pageNumber == fieldPageNumber && !signField.dirty) {
                            // On delete, the old view is removed before addField runs again. The
                            // re-add then passes !isFieldDelete as false in place of true.
                            if (isFieldDelete) {
                                val constraintLayout = v.findConstraintLayout()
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
                                    val isEditable = signerIndex == 0 && !editorVm.isHostedSigning &&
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
                                val isEditable = signerIndex == 0 && !editorVm.isHostedSigning &&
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
        val editorVm = editorViewModel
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
                    var left = editorBinding.editorViewPager.x + radioWidth / 2
                    var top = editorBinding.editorViewPager.y + radioHeight / 2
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
                val tag = "Page" + editorBinding.editorViewPager.currentItem
                val view = editorBinding.editorViewPager.findViewWithTag<View>(tag)
                val constraintLayout = if (view != null) view.findConstraintLayout() else null
                val childView = constraintLayout?.findViewById<View>(subField.id)
                if (childView != null) {
                    val containerThis = childView.findContainerView()
                    val textViewThis = containerThis.findTextView()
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
            isEditable = editorViewModel.isEditableRequest()
        )
    }

    fun refreshPageState(cacheDir: String) {
        // Nothing is updated when pageAdapter is null.
        pageAdapter?.let { adapter ->
            val pageCount = editorViewModel.recipientCount
            val pagePositions = editorViewModel.pagePositions
            adapter.pageCount = pageCount
            adapter.cacheDir = cacheDir
            adapter.pagePositions = pagePositions
        }

        pageAdapter?.let { adapter ->
            val pageWidth = editorViewModel.pageRowIndex
            val pageHeight = editorViewModel.textProperties
            adapter.pageWidth = (pageWidth)
            adapter.pageHeight = (pageHeight)
        }
        // Pages are rebound only after every adapter property has been assigned, so no page is
        // drawn with a mix of old and new values.
        pageAdapter?.notifyDataSetChanged()
    }

    fun submitSelfSign(cloudProviderId: Int = -1, transactionId: String? = null, otp: String? = null) {
        var alertMessage = getString(R.string.sending_self_sign_request)

        // A documentId equal to the approver action type switches the message, the tracked event
        // and the path to review-and-approve. Any other value is treated as self-sign.
        val path = if (editorViewModel.documentId == ActionType.APPROVER.type) {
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
                printSignViewModel.submitRequest(chunkSize, cloudProviderId, transactionId, otp, path)
            }
        }
    }
    //-------------------------------DataHolder Instance------------------------------------------//

    var lastScale: Float = 0f

    fun refreshToolbarMenu() {
        editorViewModel.isCheckoutRequired = true

        editorBinding.actionButton.apply {
            isEnabled = false
            text = getRequestStatusText()
        }
        val pendingFields = editorViewModel.pageFieldJson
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
                && !editorViewModel.isVisibleSignActive()
        fieldsBadgeDrawable?.number = editorViewModel.isFieldHidden
        fieldsBadgeItem?.run {
            fieldsBadgeDrawable?.showBadge(itemId, editorBinding.editorToolBar)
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
    fun onFirstPageReached() {
        if (editorBinding.editorViewPager.currentItem == 0) {
            if (!editorViewModel.isDeleteAllowed) pageChangeListener?.onPageSelected(0)

            if (editorViewModel.isSigningStarted) {
                val index = editorViewModel.pendingScrollPosition
                // A pendingScrollPosition of -1 means no scroll is pending.
                if (index > -1) {
                    // The pending position is cleared before posting, so a later call cannot queue
                    // the same scroll twice.
                    editorViewModel.pendingScrollPosition = -1
                    // The scroll is posted rather than run directly, so it happens after the
                    // current pass on the pager's message queue.
                    editorBinding.editorViewPager.post(ScrollToPositionTask(this, index))
                }
            }
        }
    }

    fun appendIdsToUrl(url: String): String {
        // A trailing slash is ensured before query parameters are added.
        val cleanUrl = if (url.endsWith("/")) url else "$url/"

        var updatedUrl = cleanUrl
        if (editorViewModel.isFieldHighlighted) {
            val requestId = editorViewModel.requestId.getOrDefault("")
            updatedUrl = buildUrlWithParam(updatedUrl, "request_id", requestId)
        }
        if (editorViewModel.isAttachmentsEnabled) {
            val signerRole = editorViewModel.signerRole.getOrDefault("")
            // This returns early. When attachments are enabled, action_id is added on top of any
            // request_id already appended.
            return buildUrlWithParam(updatedUrl, "action_id", signerRole)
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
                // Then the first entry itself, so the visible signature fragment is removed.
                supportFragmentManager.popBackStack()
            }
        }
    }

    fun attachTouchListener(view: View) {
        view.setOnTouchListener(EditorTouchListener(this))
    }

    fun placeFieldsAt(model: DomainFieldModel, position: Int, viewType: String) {
        val halfWidth = (editorViewModel.pageWidthPx / 2).toFloat()
        val halfHeight = (editorViewModel.pageHeightPx / 2).toFloat()

        val page = editorBinding.editorViewPager.currentItem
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
                    widthNeeded = 48f,
                    heightNeeded = 48f,
                    subFieldArray = emailSubFields,
                    isViewUnit = true
                )
                if (fieldArray.isNotEmpty()) {
                    x = fieldArray[0] ?: x
                    y = fieldArray[1] ?: y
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
            editorViewModel.currentUser?.isDocumentDraftAllowed(eventType).orFalse() &&
            editorViewModel.currentUser?.isDocumentSendAllowed(eventType).orFalse().not()
        ) {
            editorBinding.doneButton.text = getString(R.string.send_for_sign_with_limited_scope)
        }
    }

    fun onFieldValueChanged(requestCode: Int, value: String, fieldType: String) {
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
                    editorViewModel.fieldLabelText = value
                    // The user's profile is edited only before the recipient has signed. The
                    // holder's own label and colour values are updated either way.
                    if (editorViewModel.isRecipientSigned.not()) {
                        val userProfile = editorViewModel.currentUser?.userProfile
                        userProfile?.jobTitle = value
                        editorViewModel.currentUser = editorViewModel.currentUser
                    }
                }

                "Company" -> {
                    editorViewModel.fontColorHex = value
                    if (editorViewModel.isRecipientSigned.not()) {
                        val userProfile = editorViewModel.currentUser?.userProfile
                        userProfile?.company = value
                        editorViewModel.currentUser = editorViewModel.currentUser
                    }

                }
            }
            val fieldMeta =
                editorViewModel.currentFields[editorViewModel.selectedFieldId]
            var hasLabel = true

            // Styling is redone only for requests that are neither hosted nor editable. The
            // container's animation is cleared first, and then its background is reset.
            if (!editorViewModel.isHostedSigning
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
                    container?.background = ContextCompat.getDrawable(this, R.drawable.field_background)
                } else {
                    container?.background = ContextCompat.getDrawable(this, R.drawable.field_background)
                }
            }

            setFieldValue(
                value = value,
                fieldId = editorViewModel.selectedFieldId,
                isAutofill = hasLabel
            )


            // Nothing is added or saved once the recipient has signed. saveFields additionally
            // needs a request that is neither hosted nor editable, while addField runs for all of
            // them.
            if (!editorViewModel.isRecipientSigned) {
                if (!editorViewModel.isHostedSigning
                    && !editorViewModel.isEditableRequest()
                ) {
                    documentViewModel.saveFields(editorViewModel.selectedFieldId, null)
                }
                addField(
                    value, createFieldModel(
                        fieldTypeId = editorViewModel.lastSelectedRow,
                        domainFieldTypes = editorViewModel.checkoutFieldTypes.value
                    ),
                    null
                )
            }
        }
    }


    fun deleteTempFolder() {
        // The folder lives at cache/<cloud_provider>/<documentName>. deleteRecursively removes its
        // contents as well as the folder.
        val folderName = "${editorViewModel.requestId.getOrDefault("")}"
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
                    editorViewModel.checkoutFieldTypes.value
                ),
                dateFormat = dateFormat,
            )
        }

        // Update the active field UI
        activeFieldView?.findContainerView()?.apply {
            background = ContextCompat.getDrawable(this@ZSSDKEditorActivity, R.drawable.field_background)
            setFieldStyle(this, editorViewModel.selectedFieldId, selectedDate, null, fontStyle = null)
        }
        setFieldValue(selectedDate, editorViewModel.selectedFieldId, true)

        // Save field if not in hosted or recipient-signed mode
        if (!editorViewModel.isHostedSigning && !editorViewModel.isRecipientSigned) {
            documentViewModel.saveFields(editorViewModel.selectedFieldId, null)
        }
    }

    fun showConfirmationDialog(
        requestCode: Int,
        pdfPass: String,
        pdfMessage: String,
    ) {
        DialogUtils.showCallbackDialog(
            requestCodeToCheck = requestCode,
            fragmentManager = supportFragmentManager,
            title = pdfPass,
            message = pdfMessage,
            positiveBtnTxt = getString(R.string.retry),
            negativeBtnTxt = getString(R.string.share_cancel),
            callback = CloudProviderDialogHandler(this),
            cancelable = false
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
        val bg = ContextCompat.getDrawable(this, R.drawable.whiteround)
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
    /** The checkout card's header calls [updateFieldBackground] on itself. */
    @JvmName("updateFieldBackgroundOf")
    fun ConstraintLayout.updateFieldBackground(textView: TextView, fieldName: String?) =
        updateFieldBackground(this, textView, fieldName.orEmpty())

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

    override fun onCancel() {
        val domainBookField = editorViewModel.currentFields[activeFieldView?.id]

        // Signature and Initial fields in signing mode open signature capture instead of the
        // property editor, and return before any edit event is tracked.
        if ((editorViewModel.isVisibleSignActive() && (editorViewModel.isCheckoutEnabled || editorViewModel.isHostedSigning || editorViewModel.isEditableRequest()) && !editorViewModel.isRequestExpired &&
                    (domainBookField?.fieldType == "Signature" || domainBookField?.fieldType == "Initial"))
        ) {
            signUtils.apiHelper = editorViewModel.currentFields[activeFieldView?.id] ?: return
            signUtils.apiHelper?.let {
                openFieldEditor(it.index, it.fieldType.getOrDefault(""))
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
        val domain = editorViewModel.currentFields[fieldTag as? Int]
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
            if (activeFieldView?.getTag(R.id.field_json_tag) != null) {
                editorViewModel.applyTextProperties(activeFieldView?.getTag(R.id.field_json_tag).toString())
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
            putExtra("isOwnerPreFillByYou", editorViewModel.isEditableRequest() || editorViewModel.selectedRecipientIndex == 0 && editorViewModel.isRequestExpired)
            putExtra("self_sign", editorViewModel.isHostedSigning)
            putExtra("is_from_template", editorViewModel.isRequestExpired)
        }
        fieldsEditLauncher.launch(intent)
    }

    /**
     * The outer view is always dimmed to 0.4 alpha and disabled; the nested view's background
     * changes only when checkout is enabled.
     */
    fun dimDisabledField(textView: View, fieldType: String?) {
        val nestedTextView = textView.findTextView()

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

    /** The field list dims a disabled field's container in this form. */
    @JvmName("dimDisabledFieldOf")
    fun View.dimDisabledField(fieldType: String) = dimDisabledField(this, fieldType)

    /** The instance form of the companion's [setResultData]: only the code. */
    fun setResultData(resultCode: Int) = setResultData(this, code = resultCode)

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
                    regex = domainValidation.validationRegex.getOrDefault("")
                    regexErrorMsg = domainValidation.validationErrorMessage.getOrDefault("")
                } else {
                    // mapFieldTypeToCode must return an index within TextValidationType.entries,
                    // or this throws.
                    regex = TextValidationType.entries[domainValidation.validationType.mapFieldTypeToCode()].getRegex()
                    regexErrorMsg = TextValidationType.entries[domainValidation.validationType.mapFieldTypeToCode()].getRegexErrorMessage(resources)

                }
            }
        }
        var fieldValueTxt = fieldValue

        val recpEmail: String? = null
        if (editorViewModel.isRecipientSigned && fieldType == "Email" && recpEmail.getOrDefault("").isNotEmpty()) {
           fieldValueTxt = recpEmail.getOrDefault("")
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
            hintText = hintText.intOrDefault(0),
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

        editorViewModel.recipientList = ArrayList<RecipientInfo>()
        editorViewModel.fieldIds = ArrayList<Int>()
        editorViewModel.pagePositions = ArrayList<PagePositionModel>()

        // The cache folder is keyed by document name; a null name deletes under the empty-string
        // key.
        deleteCacheFolder(editorViewModel.requestId.getOrDefault(""))

        editorViewModel.documentDetails?.requestStatus = RequestStatus.SIGNED.status

        // Update action menu visibility
        attachmentMenuItem?.isVisible = false
        actionMenuItem?.isVisible = false

        hideActionMenu()

        showSignedDocumentStatus(this, message, RequestStatus.MANUALLY_SIGNED.status, false, message)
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
                showCustomToast(this, getString(R.string.already_signed))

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
                showCustomToast(this, getString(R.string.you_are_viewer_this_document))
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
                it.isTemplateEditAllowed(viewModel.value.templateDetails.value?.ownerId.getOrDefault(""))
            }
            // A null currentUser counts as not allowed. When editing is not allowed, control falls
            // through to the request-status check below.
            if (currentUserId.orFalse() && !editorViewModel.templateDetails?.isDeleted.orFalse()) {
                with(editorBinding) {
                    editorFieldsLayout.visibility = View.VISIBLE
                    editorBottomLayout.visibility = View.VISIBLE
                }

                // A null recipient passes false for the role check.
                updateFieldTypeList(this, fieldTypes.value, currentRecipient?.role == 0)
                return
            }
        }

        val requestStatus = editorViewModel.documentDetails?.requestStatus

        // recipients[0] is read only for a hosted request in IN_PROGRESS, so recipients must be
        // non-empty then or this throws. isLoading is checked last, after that read.
        val shouldShowButtons = !editorViewModel.isCheckoutEnabled &&
                (requestStatus == RequestStatus.DRAFT.status ||
                        requestStatus == RequestStatus.MANUALLY_SIGNING_CORRECTION.status ||
                        (editorViewModel.isHostedSigning && requestStatus == RequestStatus.IN_PROGRESS.status &&
                                editorViewModel.recipientList[0].status == ActionStatus.SIGNING_INITIATED.action)) &&
                !editorViewModel.isLoading

        if (shouldShowButtons) {
            with(editorBinding) {
                editorFieldsLayout.visibility = View.VISIBLE
                editorBottomLayout.visibility = View.VISIBLE
            }
            updateFieldTypeList(this, fieldTypes.value, currentRecipient?.role == 0)
        } else {
            with(editorBinding) {
                editorFieldsLayout.visibility = View.INVISIBLE
                editorBottomLayout.visibility = View.GONE
            }
        }
    }

    val editorViewModelLazy: Lazy<EditorViewModel> = viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Kept ahead of super.onCreate, because fragments saved in savedInstanceState are
        // recreated during that call and would otherwise miss this attacher.
        supportFragmentManager.addFragmentOnAttachListener(EditorFragmentListenerAttacher(this))

        super.onCreate(savedInstanceState)

        // Set layout direction to LTR.
        window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR

        val view = EditorBinding.inflate(layoutInflater)
        editorBinding = view
        setContentView(view.root)
        // Bound to this activity's lifecycle, the callback runs only while the activity is started
        // and is removed on destroy.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        setSupportActionBar(editorBinding.editorToolBar)
        val editorViewModel = editorViewModel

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
            editorViewModel.isNameRequired = intent.getBooleanExtra("show_widgets", false)
            editorViewModel.isForReviewAndAccept = intent.getBooleanExtra("isForReviewAndAccept", false)
            editorViewModel.isFromSms = intent.getBooleanExtra("is_from_sms", false)
            // Recipient name and email fall back to "" instead of null, so a host's userName and
            // userEmail below are never null.
            editorViewModel.recipientName = intent.getStringExtra("recipient_name").getOrDefault("")
            editorViewModel.recipientEmail = intent.getStringExtra("recipient_email").getOrDefault("")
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
        when (editorViewModel.supportViewModelType.ordinal) {
            // The primary button starts disabled only for self-sign here. Ordinal 1 has no branch,
            // so its button keeps the layout's text.
            0 -> {
                if (editorViewModel.isSelfSign) {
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
        editorViewModel.credentialEvents.observe(this, Observer(SignatureResultHandler(this)))

        val commonViewModel = getCommonViewModel()
        commonViewModel.networkState.observe(this, Observer(NetworkStateHandler(commonViewModel, this)))
        commonViewModel.progressState.observe(this, Observer(ProgressTripleHandler(this)))

        // A sent request loads through DocumentViewModel4 (FetchRequestCoroutine, FetchDetailsCoroutine)
        // and a received one through DocumentViewModel3, so each branch observes the one that loads it.
        // Only the view models for the active type are fetched and observed, so the other types'
        // view models are never created here.
        when (editorViewModel.supportViewModelType.ordinal) {
            0 -> {
                val docViewModel = getRequestViewModel()
                docViewModel.networkState.observe(this, Observer(EditorNetworkStateHandler2(this)))
                docViewModel.documentDetails.observe(this, Observer(DocumentDetailsHandler(this)))
                docViewModel.versionDetails.observe(this, Observer(VersionHandler(this)))
                getSignatureViewModel().networkState.observe(this, Observer(EditorNetworkStateHandler3(this)))
            }

            1 -> {
                val requestViewModel = getDocumentViewModel()
                requestViewModel.networkState.observe(this, Observer(EditorNetworkStateHandler(this, requestViewModel)))
                getSignatureViewModel().networkState.observe(this, Observer(EditorNetworkStateHandler3(this)))
            }

            2 -> {
                val templateViewModel = viewModel.value
                templateViewModel.networkState.observe(this, Observer(TemplateNetworkStateHandler(this)))
                templateViewModel.templateDetails.observe(this, Observer(TemplateDetailsHandler(this)))
            }
        }

        fieldsBadgeDrawable = BadgeDrawable.create(this)
        val binding3 = editorBinding
        // Clearing the card background leaves only the card's content drawn.
        binding3.itemCardLayout.cardView.background = null

        binding3.signerLayout.setOnClickListener(SwitchClickListener(binding3, this, 0))

        binding3.editorToolBar.setNavigationOnClickListener(BackPressClickListener(this))

        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.show()
        }

        binding3.editorActionButton.setOnClickListener(ToolbarActionClickListener(this))

        binding3.primaryActionButton.setOnClickListener(SendClickListener(this))

        // The adapter is also kept in gestureHandler, and this activity receives its field events
        // as listener.
        binding3.fieldsRecyclerView.adapter = DomainFieldAdapter(DomainFieldAdapter.diffCallback).also {
            gestureHandler = it
            it.editorActivity = this
        }

        pageChangeListener = EditorPageChangeListener(this)
        binding3.editorViewPager.addOnPageChangeListener(pageChangeListener!!)

        editorViewModel.checkoutFormLoaded.observe(this, Observer(NetworkStateObserver(this)))
        // The request (sent, received or template) loads once the observers above are registered.
        if (savedInstanceState == null) loadDocumentDetails(this)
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
                    RequestDetailsFragment().show(supportFragmentManager, "document_summary")
                }
            }

            2131363799 -> {
                val supportFragmentManager = supportFragmentManager
                // Same duplicate guard as above, keyed by this sheet's tag.
                if (supportFragmentManager.findFragmentByTag("decline_request_bottom_sheet") == null) {
                    ReasonFragment().show(supportFragmentManager, "decline_request_bottom_sheet")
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
                    fragment.show(supportFragmentManager, "forward_request_bottom_sheet")
                }
            }

            // The menu item is hidden and in-person signing is flagged before recipient fields are
            // autofilled.
            2131363789 -> {
                actionMenuItem?.isVisible = false
                editorViewModel.isInPersonSigning = true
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

    var currentZoom: Float = 0F
    private var approveDeclineMenu: MenuItem? = null
    private var approverRequestMenu: MenuItem? = null
    private var declineRequestMenu: MenuItem? = null
    private var forwardRequestMenu: MenuItem? = null
    private var documentDetailsMenu: MenuItem? = null
    private var inPersonSigningMenu: MenuItem? = null
    private var printMenu: MenuItem? = null
    private var keepOfflineMenu: MenuItem? = null
    private var checkOutFieldsMenu: MenuItem? = null
    private var previousFieldMenu: MenuItem? = null
    private var nextFieldMenu: MenuItem? = null
    private var attachmentMenu: MenuItem? = null
    private var downloadOptionsMenu: MenuItem? = null
    private var downloadLocalMenu: MenuItem? = null
    private var emailMenu: MenuItem? = null


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menuCheckOutFields -> {
                val tag = "fieldsListFragment"
                val fragmentManager = supportFragmentManager
                // The tag lookup keeps repeated taps from stacking a second copy of the same
                // sheet.
                if (fragmentManager.findFragmentByTag(tag) == null) {
                    val fieldListFragment = FieldListFragment()
                    fieldListFragment.show(fragmentManager, tag)
                }

            }

            R.id.menuPreviousField -> {
                val currentPage = editorBinding.editorViewPager.currentItem
                val pagesWithField = editorViewModel.fieldsByPage.keys
                val iterator = pagesWithField.iterator()
                val tempResult: MutableList<Int> = java.util.ArrayList()
                while (iterator.hasNext()) {
                    val selectedPage = iterator.next()
                    if (selectedPage < currentPage) {
                        tempResult.add(selectedPage)
                    }
                }
                if (tempResult.isNotEmpty()) {
                    // Takes the last key below the current page in iteration order. This is the
                    // nearest previous page only if keys iterate ascending: current 5 with pages
                    // {1, 3, 7} gives 3.
                    val previousPage = tempResult[tempResult.size - 1]
                    scrollToPage(previousPage)
                } else {
                    showCustomToast(this, getString(2131953843))
                }
            }

            R.id.menuNextField -> {
                val currentPage = editorBinding.editorViewPager.currentItem
                val pagesWithField = editorViewModel.fieldsByPage.keys
                val iterator = pagesWithField.iterator()
                val tempResult: MutableList<Int> = java.util.ArrayList()
                while (iterator.hasNext()) {
                    val selectedPage = iterator.next()
                    if (selectedPage > currentPage) {
                        tempResult.add(selectedPage)
                    }
                }
                if (tempResult.isNotEmpty()) {
                    // Takes the first key above the current page, so current 5 with pages {1, 3,
                    // 7} gives 7. This relies on keys iterating in ascending order.
                    val page = tempResult[0]
                    scrollToPage(page)
                } else {
                    showCustomToast(this, getString(2131953842))
                }
            }

            R.id.menuAttachment -> {
                openAttachmentActivity(editorViewModel.attachments, draftAttachments = true)
            }

            R.id.menuEmail -> {
                trackEvent(EventsName.MAIL.eventName)
                val viewModel = editorViewModel
                // Hosted requests always open the email sheet. Guest requests mail through the
                // host action once signed, through the guest action when checkout is enabled, and
                // otherwise open the email sheet.
                if (viewModel.isHostedSigning) {
                    val tag = "send_mail_bottom_sheet"
                    val fragmentManager = supportFragmentManager
                    if (fragmentManager.findFragmentByTag(tag) == null) {
                        val emailChipsFragment = EmailChipsFragment().apply {
                            arguments = Bundle().apply { putString("request_id", viewModel.requestId.getOrDefault("")) }
                        }
                        emailChipsFragment.show(fragmentManager, tag)
                    }
                } else {
                    val signingCompleted = viewModel.isRecipientSigned
                    val observable = viewModel.networkState
                    if (signingCompleted) {
                        val progressMessage = getString(2131953759)
                        // Offline, only NO_INTERNET is posted and no mail job is launched.
                        if (!hasWifiOrMobileConnection()) {
                            observable.setValue(NetworkState.NO_INTERNET)
                        } else {
                            observable.setValue(NetworkState.loading(progressMessage, "mail_host_document"))
                            viewModel.viewModelScope.launch(
                                Dispatchers.IO,
                                block = MailHostDocumentAction(viewModel)
                            ) // Async action for Hosted request
                        }
                    } else {
                        if (viewModel.isCheckoutEnabled) {
                            val progressMessage = getString(2131953759)
                            if (!hasWifiOrMobileConnection()) {
                                observable.setValue(NetworkState.NO_INTERNET)
                            } else {
                                observable.setValue(NetworkState.loading(progressMessage, "mail_guest_document"))
                                viewModel.viewModelScope.launch(
                                    Dispatchers.IO,
                                    block = MailGuestDocumentAction(viewModel)
                                ) // Async action for Guest request
                            }
                        } else {
                            val tag = "send_mail_bottom_sheet"
                            val fragmentManager = supportFragmentManager
                            if (fragmentManager.findFragmentByTag(tag) == null) {
                                val emailChipsFragment = EmailChipsFragment().apply {
                                    arguments = Bundle().apply { putString("request_id", viewModel.requestId.getOrDefault("")) }
                                }
                                emailChipsFragment.show(fragmentManager, tag)
                            }
                        }
                    }

                }
            }

            R.id.menuDownloadLocal -> {
                downloadDocument()
            }

            R.id.menuDocumentDetails -> {
                val tag = "document_summary"
                val fragmentManager = supportFragmentManager
                if (fragmentManager.findFragmentByTag(tag) == null) {
                    val displayDocSummaryFragment = RequestDetailsFragment()
                    displayDocSummaryFragment.show(fragmentManager, tag)
                }
            }

            R.id.menuDeclineRequest, R.id.menuApproveDecline -> {
                val viewModel = editorViewModel
                // When useRootDir is set, a confirmation dialog is shown instead of the reason
                // sheet.
                if (viewModel.useRootDir) {
                    DialogUtils.showCallbackDialog(
                        32,
                        supportFragmentManager,
                        getString(2131953779),
                        getString(2131953774),
                        getString(2131953948),
                        getString(2131954117),
                        PrintRejectDialogListener(this),
                        false
                    )
                } else {
                    val tag = "decline_request_bottom_sheet"
                    val fragmentManager = supportFragmentManager
                    if (fragmentManager.findFragmentByTag(tag) == null) {
                        val declineFragment = ReasonFragment()
                        declineFragment.show(fragmentManager, tag)
                    }
                }
            }

            R.id.menuForwardRequest, R.id.menuApproverRequest -> {
                val tag = "forward_request_bottom_sheet"
                val fragmentManager = supportFragmentManager
                if (fragmentManager.findFragmentByTag(tag) == null) {
                    val assignRequestFragment = AssignFragment().apply {
                        arguments = Bundle().apply { putBoolean("is_guest", false) }
                    }
                    assignRequestFragment.show(fragmentManager, tag)
                }
            }

            R.id.menuInPersonSigning -> {
                // The item is hidden so in-person signing can't be started twice.
                inPersonSigningMenu?.isVisible = false
                editorViewModel.isInPersonSigning = true
                autofillRecipientFields()
            }

            R.id.menuPrint -> {
                showPrintAndSignSheet()
            }

            R.id.keepAvailableOffline -> {
                makeAvailableOffline()
            }

            else -> return super.onOptionsItemSelected(item)
        }
        // Every handled item consumes the event. Unknown ids go to the superclass.
        return true
    }

    /**
     * Caches MenuItem references for later visibility changes: top-level items first, then the
     * download options submenu. With a null menu, earlier cached items are reused.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        if (menu != null) {
            val size = menu.size()
            for (index in 0 until size) {
                val item = menu.getItem(index)
                when (item.itemId) {

                    R.id.menuCheckOutFields -> {
                        checkOutFieldsMenu = item
                    }
                    R.id.menuPreviousField -> {
                        previousFieldMenu = item
                    }
                    R.id.menuNextField -> {
                        nextFieldMenu = item
                    }
                    R.id.menuAttachment -> {
                        attachmentMenu = item
                    }
                    R.id.menuDownloadLocal -> {
                        downloadLocalMenu = item
                    }
                    R.id.menuEmail -> {
                        emailMenu = item
                    }
                    R.id.menuDownloadOptions -> {
                        downloadOptionsMenu = item
                    }
                }
            }
        }
        val downloadOptions = downloadOptionsMenu
        if (downloadOptions != null) {
            val downloadOptionsSubMenu = downloadOptions.subMenu
            if (downloadOptionsSubMenu != null) {
                val downlaodOptionsSize = downloadOptionsSubMenu.size()
                for (index in 0 until downlaodOptionsSize) {
                    val item = downloadOptionsSubMenu.getItem(index)
                    when (item.itemId) {
                        R.id.menuDeclineRequest -> {
                            declineRequestMenu = item
                        }
                        R.id.menuForwardRequest -> {
                            forwardRequestMenu = item
                        }
                        R.id.menuApproveDecline -> {
                            approveDeclineMenu = item
                        }
                        R.id.menuApproverRequest -> {
                            approverRequestMenu = item
                        }
                        R.id.menuDocumentDetails -> {
                            documentDetailsMenu = item
                        }
                        R.id.menuInPersonSigning -> {
                            inPersonSigningMenu = item
                        }
                        R.id.menuPrint -> {
                            printMenu = item
                        }
                        R.id.keepAvailableOffline -> {
                            keepOfflineMenu = item
                        }
                    }
                }
            }
        }
        editorViewModel.checkoutFormLoaded.postValue(true) // Notify checkout form loaded
        // isSigningStarted is set in onSaveInstanceState, so after recreation the first prepare
        // clears it and refreshes the menus and send buttons once.
        if (editorViewModel.isSigningStarted) {
            editorViewModel.isSigningStarted = false
            hideActionMenu()
            refreshMenuAndSendButtons()
            if(editorViewModel.isCheckoutRequired){
                refreshToolbarMenu()
            }
        }
        return super.onCreateOptionsMenu(menu)
    }



    override fun onSaveInstanceState(outState: Bundle) {
        // The keyboard is hidden before state is saved.
        hideKeyboard()
        super.onSaveInstanceState(outState)
        val editorViewModelInit = editorViewModel
        // Delete permission is dropped when signingOrder is 0.
        if (editorViewModelInit.isDeleteAllowed && editorViewModelInit.signingOrder == 0) {
            editorViewModelInit.isDeleteAllowed = false
        }
        editorViewModelInit.selectedPageIndex = editorViewModelInit.signingOrder
        // Stores -1 when selectedIndex has no value.
        editorViewModelInit.pendingFieldCount = editorViewModelInit.selectedIndex.value.intOrDefault(-1)
        // Makes the next onPrepareOptionsMenu refresh the menus. checkoutFormLoaded stays false
        // until that prepare sets it again.
        editorViewModelInit.isSigningStarted = true
        editorViewModel.checkoutFormLoaded.postValue(false) // Reset checkout form loaded state
    }

    override fun onStatusSheetClicked(view: View) {
        when (view.id) {
            R.id.subStatusButtonRight -> {
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    override fun onDismissed() {
        dismissVisibleSignatureFragment()
    }

    fun showPopupForField(view: View, name: String?) {
        val editorViewModelInit = editorViewModel
        // No popup while checkout is enabled without visible sign, or once the recipient has
        // signed with visible sign active.
        if ((editorViewModelInit.isCheckoutEnabled && !editorViewModelInit.isVisibleSignActive()) || (editorViewModelInit.isRecipientSigned && editorViewModelInit.isVisibleSignActive())) {
            return
        }
        val itemView = layoutInflater
        val parentView = LinearLayout(this)
        val actionItemBinding: ActionItemBinding = ActionItemBinding.inflate(itemView, parentView, false)
        actionItemBinding.setItem(this)
        val viewGroup = actionItemBinding.root
        if (editorViewModelInit.isVisibleSignActive()) {
            // With visible sign active on a guest, non-editable request, a popup appears only for
            // a Signature or Initial field that already has its image, and only when a reason is
            // set.
            if (!editorViewModelInit.isHostedSigning && !editorViewModelInit.isEditableRequest()) {
                if (editorViewModelInit.hasVisibleSignReason()) {
                    if (name == "Signature" && editorViewModelInit.signatureBitmap != null || name == "Initial" && editorViewModelInit.initialBitmap != null) {
                        actionItemBinding.valueText.visibility = View.GONE
                        actionItemBinding.iconView.visibility = View.GONE
                    } else {
                        return
                    }
                } else {
                    return
                }
            }
        }
        if ((editorViewModelInit.isHostedSigning || editorViewModelInit.isEditableRequest()) && (name == "Signature" || name == "Initial" || name == "Stamp" || name == "Checkbox") || name == "Attachment") {
            if (editorViewModelInit.isVisibleSignActive() && editorViewModelInit.hasVisibleSignReason() && (name == "Signature" || name == "Initial")) {
                actionItemBinding.labelText.visibility = View.VISIBLE
                actionItemBinding.iconView.visibility = View.VISIBLE
            } else {
                actionItemBinding.labelText.visibility = View.GONE
                actionItemBinding.iconView.visibility = View.GONE
            }
        } else {
            if (editorViewModelInit.isEditableRequest()) {
                when (name) {
                    "Signature", "Initial", "Stamp" -> {
                        actionItemBinding.labelText.visibility = View.GONE
                        actionItemBinding.iconView.visibility = View.GONE
                    }

                    else -> {
                        actionItemBinding.labelText.visibility = View.VISIBLE
                        actionItemBinding.iconView.visibility = View.VISIBLE
                    }
                }
            }
        }
        val viewPager = editorBinding.editorViewPager
        // The current page view must carry the tag "Page" plus its pager index, otherwise this
        // throws.
        val currentPageView = viewPager.findViewWithTag<View>("Page" + editorBinding.editorViewPager.currentItem)!!
        val zoomView = currentPageView.findZoomView()
        // MeasureSpec 0 is UNSPECIFIED, so the popup measures at its content size.
        viewGroup.measure(0, 0)
        val popupWidth = viewGroup.measuredWidth
        val popupHeight = viewGroup.measuredHeight
        val fieldX = view.getTranslationX().toInt()
        val fieldY = view.getTranslationY().toInt()
        val field = view.findImageView()
        val fieldHeight = field.measuredWidth
        val fieldWidth = view.measuredWidth
        val zoomFactor = zoomView.zoom
        val page_width_in_point = editorViewModelInit.pageWidthPx
        val page_height_in_point = editorViewModelInit.pageHeightPx
        val zoomFocusPointX = zoomView.zoomX
        val zoomFocusPointY = zoomView.zoomY
        // Horizontal shift that centres the popup over the field
        val centerOffset = (fieldWidth * zoomFactor / 2 - popupWidth / 2 - fieldHeight * zoomFactor / 2).toInt()
        // Popup x in window pixels is half of signatureCount plus the field's distance from the
        // left edge of the zoomed viewport, scaled by zoom. With zoom 2, zoomX 500, pageWidthPx
        // 1000 and fieldX 400, the viewport edge is 500 - 1000 / 4 = 250, giving (400 - 250) * 2 =
        // 300.
        var x = editorViewModelInit.signatureCount / 2 + ((fieldX - (zoomFocusPointX - page_width_in_point / (2 * zoomFactor))) * zoomFactor).toInt()
        var y = editorViewModelInit.imageCount / 2 + ((fieldY - (zoomFocusPointY - page_height_in_point / (2 * zoomFactor))) * zoomFactor).toInt()
        x += centerOffset
        y += editorBinding.appBarLayout.measuredHeight
        // Raises the popup above the field by 8dp on tablets and 16dp on phones, after adding the
        // status sheet height.
        var offset = (editorBinding.subStatusLayout.measuredHeight + y - (if (signUtils.isTablet()) 8 else 16).dpToPx()).toInt()
        // In multi-window mode on tablets the status bar height is subtracted as well. A missing
        // "status_bar_height" resource gives id 0, so nothing is subtracted.
        if (isInMultiWindowMode && signUtils.isTablet()) {
            val resources = resources
            val resourceName = "status_bar_height"
            val resourceId = resources.getIdentifier(resourceName, "dimen", "android")
            val statusBarHeight = if (resourceId > 0) {
                resources.getDimensionPixelSize(resourceId)
            } else {
                0
            }
            offset -= statusBarHeight
        }
        // From API 28, if the display has a cutout, half of the visible frame's top inset is
        // added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val cutout = window.decorView.rootWindowInsets.displayCutout
            val topInset = Rect().apply { window.decorView.getWindowVisibleDisplayFrame(this) }.top
            if (cutout != null) {
                offset += topInset / 2
            }
        }
        // Any earlier popup is dismissed first, so only one field popup is shown at a time.
        dismissPopup()
        popupWindow = PopupWindow()
        popupWindow!!.contentView = viewGroup
        popupWindow!!.height = popupHeight
        popupWindow!!.width = popupWidth
        popupWindow!!.isTouchable = true
        // Not focusable, so the popup doesn't take key input from the activity.
        popupWindow!!.isFocusable = false
        popupWindow!!.isOutsideTouchable = true
        popupWindow!!.showAtLocation(view, Gravity.NO_GRAVITY, x, offset)
        popupWindow!!.animationStyle = 2130772018
    }

    fun updateActionMenuItems(available: Boolean) {
        // Handle editor toolbar menus
        forwardRequestMenu?.isVisible = false
        approverRequestMenu?.isVisible = false
        if (available) {
            val documentDetails = getDocumentViewModel().documentDetails.value // Get the document details
            val actionType = documentDetails?.actions?.get(0)?.actionType // Get the action type
            if(actionType == RecipientActionType.APPROVER.type){
                approverRequestMenu?.isVisible = true
            }else{
                forwardRequestMenu?.isVisible = true
            }
        }
    }

    fun resetEditorState() {
        // Shows the progress view at 0 with the pager hidden, and hides the field and download
        // menus until documents reload.
        editorBinding.editorProgressLayout.setVisibility(View.VISIBLE)
        editorBinding.editorViewPager.setVisibility(View.GONE)
        editorBinding.progressBar.setProgress(0)
        editorBinding.progressText.text = getString(2131953738)
        nextFieldMenu?.isVisible = false
        previousFieldMenu?.isVisible = false
        downloadOptionsMenu?.isVisible = false

        editorViewModel.recipientCount = 0
        editorViewModel.isDeleteAllowed = false
        printMenu?.isVisible = false
        inPersonSigningMenu?.isVisible = false
        // Temporary files are removed before downloadDocuments(true) starts again.
        deleteTempFolder()
        hideActionMenu()
        downloadDocuments(true)
    }
    var optionsMenuItem: MenuItem? = null
    var infoMenuItem: MenuItem? = null
    var lastTouchY = 0f
    var approveMenuItem: MenuItem? = null
    val failureDialogListener = FailureDialogListener()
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

    override fun onCancelled() {
        downloadDocument(this, true)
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

    fun onDismissed(requestCode: Int) {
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
                fragmentManager = supportFragmentManager,
                title = getString(R.string.zssdk_popup_guest_restricted_header),
                message = getString(R.string.zssdk_popup_guest_restricted_message),
                positiveBtnTxt = getString(R.string.zssdk_popup_guest_restricted_button),
                callback = { }, cancelable = true
            )
        } else {
            DialogUtils.showCallbackDialogWithDefaults(
                fragmentManager = supportFragmentManager,
                title = getString(R.string.zssdk_add_credit_card_title),
                message = String.format(
                    getString(R.string.zssdk_add_credit_card_description),
                    editorViewModel.paymentFieldDetails.defaultValue
                ),
                negativeBtnTxt = getString(R.string.zssdk_add_credit_card_negative_button),
                positiveBtnTxt = getString(R.string.zssdk_add_credit_card_positive_button),
                callback = PaymentDialogListener(), cancelable = true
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
            val requestName = editorViewModel.documentDetails?.requestName.getOrDefault("")
            val requestId = editorViewModel.requestId.getOrDefault("")
            val actionId = editorViewModel.actionId.getOrDefault("")
            val signerEmail = editorViewModel.documentDetails?.ownerEmail.getOrDefault("")
            val signerName = editorViewModel.documentDetails?.ownerFullName.getOrDefault("")
            ActionFragment().apply {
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
            if (dialogListener.isPositiveClicked) {
                if (hasWifiOrMobileConnection()) {
                    updateDoneButton()
                    trackEvent(EventsName.MAKE_PAYMENT.eventName)
                    val viewModel = signingViewModel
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
            val status = editorViewModel.documentDetails?.requestStatus.getOrDefault("")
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
            if (editorViewModel.useRootDir && editorViewModel.documentDetails?.requestStatus.getOrDefault(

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
            } else if (!editorViewModel.isHostedSigning)
                showFieldsMenuIfActions()
        }
        // Send stays visible unless deleted in draft, in manual-signing correction, or when a
        // hosted request is in progress and its first recipient has signing initiated.
        // recipients[0] is read only when the request is hosted and in progress, so recipients
        // must not be empty then.
        if (editorViewModel.documentDetails?.requestStatus.getOrDefault("") !=
            RequestStatus.DRAFT.status &&
            editorViewModel.documentDetails?.requestStatus.getOrDefault("") !=
            RequestStatus.MANUALLY_SIGNING_CORRECTION.status &&
            (!editorViewModel.isHostedSigning || editorViewModel.documentDetails?.requestStatus.getOrDefault("") !=
                    RequestStatus.IN_PROGRESS.status || editorViewModel.recipientList[0].status != ActionStatus.SIGNING_INITIATED.action)
        ) {
            // Outside the else branch only an expired request touches sendOrFinishBtn; otherwise
            // its visibility is left as it was.
            if (editorViewModel.isRequestExpired) {
                val isTemplateEditAllowed = editorViewModel.currentUser?.isTemplateEditAllowed(
                    editorViewModel.templateDetails?.ownerId.getOrDefault("")
                )
                editorBinding.sendOrFinishBtn.visibility =
                    if (isTemplateEditAllowed.orFalse() && !editorViewModel.templateDetails?.isDeleted.orFalse()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }
        } else {
            editorBinding.sendOrFinishBtn.visibility =
                if (editorViewModel.documentDetails?.isDeleted.orFalse()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Continues the document signing flow after a successful payment, or reports the failure.
     */
    override fun onEnabledChanged(isSuccess: Boolean) {
        if (isSuccess) {
            // Marked paid before updateDoneButton so that the button reflects the payment.
            editorViewModel.paymentFieldDetails.paid = true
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
    // region 🔹Field View Management
    fun updateFieldViews() {
        // Each pager page is tagged "Page" plus its position, so currentItem 2 looks for "Page2".
        // If that page has no view yet, nothing is updated until this is called again.
        val currentFieldPage = editorBinding.editorViewPager.findViewWithTag<View>("Page" + editorBinding.editorViewPager.currentItem) ?: return
        val currentFieldPagingView = currentFieldPage.findConstraintLayout()
        val getMatch = editorViewModel
        // The recipient's position in the list is compared with currentDocumentIndex further down.
        // When checkout is off, that comparison decides which recipient's fields stay interactive.
        getMatch.recipients.forEachIndexed { index, signModel ->
            val fields = signModel.fields
            for (key in fields.keys) {
                val fieldModel = fields[key]
                // Only fields on the page currently shown are touched. Fields on other pages keep
                // their old state until their page becomes current and this runs again.
                if (fieldModel != null && fieldModel.pageNumber == editorBinding.editorViewPager.currentItem) {
                    if (fieldModel.fieldType == "Radiogroup") {
                        // Radio groups are drawn per sub-field
                        val getEditor = editorViewModel
                        fieldModel.subFields.forEach { subFieldModel ->
                            val subFieldId = subFieldModel.id
                            val subFieldDataId = subFieldModel.subFieldId
                            var subFieldValue = subFieldModel.defaultValue
                            // A sub-field counts as selected if its default says so or if the
                            // group's fieldName equals its subFieldName. For example, a group with
                            // fieldName "Yes" selects the sub-field named "Yes". Only the local
                            // flag changes here, not the model.
                            if (subFieldValue || (fieldModel.fieldName == subFieldModel.subFieldName)) {
                                subFieldValue = true
                            }
                            val required = fieldModel.required
                            // Every sub-field of a group on this page must have a view with its
                            // id, or the non-null assertion throws NullPointerException.
                            val subFieldView = currentFieldPagingView.findViewById<View>(subFieldId)!!
                            val containerView = subFieldView.findContainerView()
                            val appTextView = containerView.findTextView()

                            // There are three paths. Without checkout, only the current
                            // recipient's sub-fields are interactive. With checkout and a required
                            // group, the group is shown but disabled. Otherwise the
                            // checkout-required and initial-signed flags decide.
                            if (!getEditor.isCheckoutEnabled) {
                                val checkouticon = subFieldView.findImageView()
                                checkouticon.setVisibility(View.GONE)
                                // Sub-fields of other recipients lose click, long-click and
                                // enabled state, and get the disabled group background.
                                if (index != getEditor.currentRecipientIndex) {
                                    subFieldView.setClickable(false)
                                    subFieldView.setLongClickable(false)
                                    subFieldView.setEnabled(false)
                                    subFieldView.setEnabled(false)
                                    if (subFieldValue) {
                                        appTextView.setBackgroundResource(R.drawable.radiobutton_item_off_background)
                                    } else {
                                        appTextView.setBackgroundResource(R.drawable.radiobutton_item_on_background)
                                    }
                                    containerView.setBackground(ContextCompat.getDrawable(this@ZSSDKEditorActivity, R.drawable.drawable_disabled_radio_group))
                                } else {
                                    subFieldView.setClickable(true)
                                    subFieldView.setLongClickable(true)
                                    subFieldView.setEnabled(true)
                                    containerView.setEnabled(true)
                                    subFieldView.setEnabled(true)
                                    if (subFieldValue) {
                                        appTextView.setBackgroundResource(R.drawable.radiobutton_item_off_background)
                                    } else {
                                        appTextView.setBackgroundResource(R.drawable.radiobutton_item_on_background)
                                    }
                                    containerView.setBackground(ContextCompat.getDrawable(this@ZSSDKEditorActivity, R.drawable.bg_radio_group))
                                }
                            } else if (required) {
                                if (subFieldValue) {
                                    appTextView.setBackgroundResource(R.drawable.radiobutton_item_off_background)
                                } else {
                                    appTextView.setBackgroundResource(R.drawable.radiobutton_item_on_background)
                                }
                                containerView.setBackground(null)
                                subFieldView.setEnabled(false)
                            } else {
                                // Without checkout required and before the initial signing, only
                                // the sub-field matching the group's fieldName (by data id or
                                // name) is marked and passed to setFieldValue. The others are
                                // disabled.
                                if (!getEditor.isCheckoutRequired && !getEditor.isInitialSigned) {
                                    val fieldName = fieldModel.fieldName
                                    if (!TextUtils.isEmpty(fieldName) && (fieldName == subFieldDataId || fieldName == subFieldModel.subFieldName)) {
                                        appTextView.setBackgroundResource(R.drawable.radiobutton_item_off_background)
                                        containerView.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_filled_text_input))
                                        // Recording the selection in the model lets later passes
                                        // treat this sub-field as selected through the
                                        // defaultValue check, even if fieldName changes.
                                        subFieldModel.defaultValue = true
                                        setFieldValue(subFieldModel.subFieldId, subFieldId, false)
                                    } else {
                                        containerView.setEnabled(false)
                                        containerView.setBackground(ContextCompat.getDrawable(this, R.drawable.drawable_disabled_radio_group))
                                    }
                                } else {
                                    val fieldName = fieldModel.fieldName
                                    if (!TextUtils.isEmpty(fieldName) && (fieldName == subFieldDataId || fieldName == subFieldModel.subFieldName)) {
                                        appTextView.setBackgroundResource(R.drawable.radiobutton_item_off_background)
                                        // The selected sub-field stays enabled only until the
                                        // initial signing is done.
                                        containerView.setEnabled(!getEditor.isInitialSigned)
                                        subFieldModel.defaultValue = true
                                        setFieldValue(subFieldModel.subFieldId, subFieldId, false)
                                    } else {
                                        if (!TextUtils.isEmpty(subFieldValue.toString())) {
                                            if (subFieldValue) {
                                                appTextView.setBackgroundResource(R.drawable.radiobutton_item_off_background)
                                                subFieldModel.defaultValue = true
                                                // After the recipient has signed, a default
                                                // selection is drawn but not pushed through
                                                // setFieldValue again.
                                                if (!getEditor.isRecipientSigned) {
                                                    setFieldValue(subFieldModel.subFieldId, subFieldId, true)
                                                }
                                            } else {
                                                appTextView.setBackgroundResource(R.drawable.radiobutton_item_on_background)
                                            }
                                            containerView.setEnabled(!getEditor.isInitialSigned)
                                            containerView.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_radio_on_default))
                                        } else {
                                            containerView.setEnabled(!getEditor.isInitialSigned)
                                            containerView.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_radio_on_default))
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // The lookup returns null when the field's view is not on this page, and
                        // such fields are skipped.
                        val fieldView: View? = currentFieldPagingView.findViewById(fieldModel.index)
                        if (fieldView != null) {
                            val getEditor = editorViewModel
                            val containerView = fieldView.findContainerView()
                            val appTextView = containerView.findTextView()
                            val imageView = fieldView.findImageView()
                            var textValue: String? = fieldModel.fieldName
                            val fieldType: String? = fieldModel.fieldType
                            var hint: String? = fieldModel.hint
                            val required: Boolean = fieldModel.required
                            val isVisible: Boolean = fieldModel.visible
                            val format: String? = fieldModel.dateFormat
                            // After the initial signing, every field is drawn read-only with its
                            // stored value or image.
                            if (getEditor.isInitialSigned) {
                                // Once signed, the field shows its value in place of the hint. The
                                // hint is kept only when the value is empty and the hint is not.
                                // For example, value "Jane" with hint "Name" gives "Jane", value
                                // "" with hint "Name" keeps "Name", and value null with hint ""
                                // gives null.
                                if ((textValue != null && !textValue.isEmpty()) || hint == null || hint.isEmpty()) {
                                    hint = textValue
                                }
                                when (fieldModel.fieldType) {
                                    "Signature" -> {
                                        val getSignature = editorViewModel
                                        appTextView.setHint("")
                                        appTextView.text = ""
                                        // The background is set even when the image is null, but
                                        // setImageFieldBitmap runs only for a non-null bitmap.
                                        val signatureDrawable: Drawable = BitmapDrawable(this.resources, getSignature.signatureImage)
                                        appTextView.background = signatureDrawable
                                        val signatureImage = getSignature.signatureImage
                                        if (signatureImage != null) {
                                            setImageFieldBitmap(
                                                fieldView,
                                                containerView,
                                                fieldModel,
                                                signatureImage
                                            )
                                        }
                                    }
                                    "Initial" -> {
                                        appTextView.setHint("")
                                        appTextView.text = ""
                                        val drawable: Drawable = BitmapDrawable(
                                            this.resources,
                                            getEditor.initialBitmap
                                        )
                                        appTextView.background = drawable
                                        val initialImage = getEditor.initialBitmap
                                        if (initialImage != null) {
                                            setImageFieldBitmap(
                                                fieldView,
                                                containerView,
                                                fieldModel, initialImage
                                            )
                                        }
                                    }
                                    "Date" -> if (format != null) {
                                        appTextView.text = hint
                                        containerView.background = null
                                        showFieldText(
                                            this,
                                            containerView,
                                            -1,
                                            hint,
                                            fieldModel.textProperty,
                                            false,
                                            null,
                                            null,
                                            112
                                        )
                                    }
                                    "Image" -> {
                                        appTextView.setHint("")
                                        appTextView.text = ""
                                        setFieldImage(fieldModel, fieldView)
                                    }
                                    "Stamp" -> {
                                        appTextView.setHint("")
                                        appTextView.text = ""
                                        val stampImage = getEditor.stampBitmap
                                        val stampDrawable: Drawable = BitmapDrawable(this.resources, stampImage)
                                        appTextView.background = stampDrawable
                                        if (stampImage != null) {
                                            setImageFieldBitmap(
                                                fieldView,
                                                containerView,
                                                fieldModel, stampImage,
                                            )
                                        }
                                    }
                                    "CustomDate" -> {
                                        appTextView.text = hint
                                        containerView.background = null
                                        if (hint != null) {
                                            showFieldText(
                                                this,
                                                containerView,
                                                -1,
                                                hint,
                                                fieldModel.textProperty,
                                                false,
                                                null,
                                                null,
                                                112
                                            )
                                        }
                                    }
                                    "Checkbox" -> {
                                        if (!fieldModel.required) {
                                            containerView.setEnabled(true)
                                        } else {
                                            containerView.setEnabled(false)
                                        }
                                        // Checkbox state is carried as the string "true" in the
                                        // hint. Any other value, including null, is drawn
                                        // unchecked.
                                        if (hint == "true") {
                                            appTextView.setBackgroundResource(R.drawable.ic_checkbox_checked)
                                        } else {
                                            appTextView.setBackgroundResource(R.drawable.ic_checkbox_unchecked)
                                        }
                                        containerView.background = null
                                        fieldView.setTag(R.id.checkboxvalue, true)
                                    }
                                    else -> {
                                        containerView.background = null
                                        appTextView.text = hint
                                        hint?.let {
                                            showFieldText(
                                                this,
                                                containerView,
                                                -1,
                                                it,
                                                fieldModel.textProperty,
                                                false,
                                                null,
                                                fieldModel.hint,
                                                48
                                            )
                                        }
                                    }
                                }
                                // This runs after every type branch above. The container therefore
                                // always ends disabled with no background once signed, whatever
                                // enabled state or background the branch set.
                                containerView.setEnabled(false)
                                containerView.setBackground(null)
                                if (editorViewModel.isCheckoutEnabled && fieldModel.fieldType == "Radiogroup" && appTextView != null) {
                                    appTextView.setBackgroundResource(R.drawable.radiobutton_item_on_background)
                                }
                                containerView.visibility = View.VISIBLE
                            } else {
                                val checkoutEnabled = getEditor.isCheckoutEnabled
                                // Per-recipient enabling applies only when checkout is off and the
                                // request is not hosted.
                                if (!checkoutEnabled && !getEditor.isHostedSigning) {
                                    if (index != getEditor.currentRecipientIndex) {
                                        fieldView.setClickable(false)
                                        fieldView.setLongClickable(false)
                                        fieldView.setEnabled(false)
                                        imageView.setVisibility(View.GONE)
                                        // Fields belonging to other recipients are made
                                        // non-interactive, their icon is hidden and they are drawn
                                        // dimmed.
                                        dimDisabledField(containerView, fieldModel.fieldType)
                                    } else {
                                        fieldView.setClickable(true)
                                        fieldView.setLongClickable(true)
                                        fieldView.setEnabled(true)
                                        containerView.setEnabled(true)
                                        // Views are reused across calls, so alpha is reset to
                                        // fully opaque in case an earlier pass lowered it.
                                        containerView.alpha = 1.0f
                                        if (fieldType == "Checkbox") {
                                            if (hint != null && hint == "true") {
                                                appTextView.setBackgroundResource(R.drawable.ic_checkbox_checked)
                                            }
                                            containerView.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_radio_group))
                                        } else {
                                            styleFieldView(this, containerView, null, 0, null, false, null, 0, null, null)

                                            if (!getEditor.shouldSkipFieldText()) {
                                                // A Textfield or Checkout with a hint shows that
                                                // hint. Every other case shows the field's fieldId
                                                // as its text.
                                                if (!TextUtils.isEmpty(hint) && (fieldType == "Textfield" || fieldType == "Checkout")) {
                                                    showFieldText(
                                                        this,
                                                        containerView,
                                                        fieldModel.index,
                                                        hint,
                                                        fieldModel.textProperty,
                                                        false,
                                                        fieldModel.fieldType,
                                                        null,
                                                        80
                                                    )
                                                } else {
                                                    showFieldText(
                                                        this,
                                                        containerView,
                                                        fieldModel.index,
                                                        fieldModel.fieldId,
                                                        fieldModel.textProperty,
                                                        false,
                                                        fieldModel.fieldType,
                                                        null,
                                                        80
                                                    )
                                                }
                                            }
                                        }
                                    }
                                } else if (checkoutEnabled) {
                                    when (fieldType) {
                                        "Checkout" -> {
                                            appTextView.text = hint
                                            appTextView.background = null
                                            showFieldText(
                                                this,
                                                containerView,
                                                -1,
                                                hint,
                                                fieldModel.textProperty,
                                                false,
                                                null,
                                                null,
                                                112
                                            )
                                            // Skips the rest of the loop body for this key, so
                                            // Checkout fields never reach the required and filled
                                            // handling below.
                                            continue
                                        }

                                        "Signature", "Initial" -> if (getEditor.isVisibleSignActive() && textValue != null && !textValue.isEmpty() && textValue != "true") {
                                            getEditor.setSignatureImage(
                                                textValue,
                                                fieldType,
                                                fieldModel.errorText
                                            )
                                            textValue = if (getEditor.isCheckoutEnabled) "true" else null
                                            fieldModel.fieldName = textValue
                                            getEditor.currentFields.put(
                                                fieldModel.index,
                                                fieldModel
                                            )
                                        }
                                    }
                                    // Required fields go through applyFieldState. All of them
                                    // except checkboxes also show their hint as text.
                                    if (required) {
                                        applyFieldState(
                                            containerView,
                                            fieldType,
                                            hint
                                        )
                                        if (fieldType != "Checkbox") {
                                            showFieldText(
                                                this,
                                                containerView,
                                                fieldModel.index,
                                                hint,
                                                null,
                                                false,
                                                fieldModel.fieldType,
                                                null,
                                                80
                                            )
                                        }
                                    } else if (((fieldType != "Stamp" && fieldType != "Initial" && fieldType != "Signature" && fieldType != "Image") ||
                                                textValue == null || textValue.isEmpty()) &&
                                        TextUtils.isEmpty(textValue) &&
                                        (TextUtils.isEmpty(hint) || (fieldType != "Dropdown" && fieldType != "Textfield"))
                                    ) {
                                        // When checkout is required, an empty field is made
                                        // interactive and styled by type. Otherwise it is drawn
                                        // dimmed but stays visible.
                                        if (getEditor.isCheckoutRequired) {
                                            fieldView.setClickable(true)
                                            fieldView.setLongClickable(true)
                                            fieldView.setEnabled(true)
                                            containerView.setEnabled(true)
                                            containerView.alpha = 1.0f
                                            if (fieldType == "Attachment") {
                                                styleFieldView(this, containerView, fieldType, fieldModel.index, fieldModel.options, isVisible, null, 0, null, null)
                                            } else if (fieldType == "Checkbox") {
                                                styleFieldView(this, containerView, fieldType, fieldModel.index, fieldModel.options, isVisible, hint, fieldView.id, fieldView, null)
                                            } else {
                                                styleFieldView(this, containerView, fieldModel.fieldType, 0, null, isVisible, hint, -1, fieldView, fieldModel)
                                            }
                                            containerView.setVisibility(View.VISIBLE)
                                        } else {
                                            dimDisabledField(containerView, fieldModel.fieldType)
                                            containerView.setVisibility(View.VISIBLE)
                                        }
                                    } else {
                                        // The value wins when present, and the hint is used only
                                        // when the value is empty and the hint is not. For
                                        // example, value null with hint "Acme" gives "Acme", value
                                        // "X" gives "X", and both empty gives the value itself.
                                        val localVariable = if ((textValue != null && textValue.isNotEmpty()) || hint == null || hint.isEmpty()) textValue else hint
                                        val signatureName = getEditor.signatureName
                                        // A non-empty signatureName is preferred over the field's
                                        // errorText when setting the image.
                                        getEditor.setSignatureImage(
                                            textValue, fieldType,
                                            if (signatureName != null && signatureName.isNotEmpty()) getEditor.signatureName else fieldModel.errorText
                                        )
                                        // Without checkout required, a filled field is shown
                                        // dimmed rather than redrawn.
                                        if (!getEditor.isCheckoutRequired) {
                                            dimDisabledField(containerView, fieldType)
                                            containerView.setVisibility(View.VISIBLE)
                                        } else {
                                            val textView = containerView.findTextView()
                                            containerView.alpha = 1.0f
                                            when (fieldType) {
                                                "Signature" -> {
                                                    textView.setHint("")
                                                    textView.text = ""
                                                    val drawable: Drawable = BitmapDrawable(this.resources, getEditor.signatureBitmap)
                                                    textView.background = drawable
                                                    val signatureImage = getEditor.signatureBitmap
                                                    if (signatureImage != null) {
                                                        setImageFieldBitmap(
                                                            fieldView,
                                                            containerView,
                                                            fieldModel, signatureImage
                                                        )
                                                    }
                                                    val icon = fieldView.findImageView()
                                                    icon.setVisibility(
                                                        if (fieldModel.readOnly && getEditor.isCheckoutEnabled) View.VISIBLE else View.GONE
                                                    )
                                                    // Hidden or read-only image fields ignore clicks on
                                                    // the container. The touch listener is attached to
                                                    // the outer field view instead.
                                                    if (fieldModel.hidden || fieldModel.readOnly) {
                                                        containerView.setClickable(false)
                                                        attachTouchListener(fieldView)
                                                    }
                                                }

                                                "Initial" -> {
                                                    textView.setHint("")
                                                    textView.text = ""
                                                    val drawable: Drawable = BitmapDrawable(
                                                        this.resources,
                                                        getEditor.initialBitmap
                                                    )
                                                    textView.background = drawable
                                                    val icon = fieldView.findImageView()
                                                    icon.setVisibility(
                                                        if (fieldModel.readOnly && getEditor.isCheckoutEnabled) View.VISIBLE else View.GONE
                                                    )
                                                    val initialImage = getEditor.initialBitmap
                                                    if (initialImage != null) {
                                                        setImageFieldBitmap(
                                                            fieldView,
                                                            containerView,
                                                            fieldModel, initialImage
                                                        )
                                                    }
                                                    if (fieldModel.hidden || fieldModel.readOnly) {
                                                        containerView.setClickable(false)
                                                        attachTouchListener(fieldView)
                                                    }
                                                }

                                                "Date" -> if (format != null) {
                                                    // This shows today's date in the field's own format
                                                    // and the device locale, not the stored value. For
                                                    // example, format "dd MMM yyyy" renders the current
                                                    // day in that pattern.
                                                    @SuppressLint("SimpleDateFormat") val simpleDateFormat =
                                                        SimpleDateFormat(
                                                            format,
                                                            Locale.getDefault()
                                                        )
                                                    val `val` = simpleDateFormat.format(Date())
                                                    textView.text = `val`
                                                    containerView.background = ContextCompat.getDrawable(this, R.drawable.bg_filled_text_input)
                                                    showFieldText(
                                                        this,
                                                        containerView,
                                                        -1,
                                                        `val`,
                                                        fieldModel.textProperty,
                                                        false,
                                                        null,
                                                        null,
                                                        112
                                                    )
                                                }

                                                "Image" -> {
                                                    textView.setHint("")
                                                    textView.text = ""
                                                    containerView.background = ContextCompat.getDrawable(this, R.drawable.bg_filled_text_input)
                                                    val icon = fieldView.findImageView()
                                                    icon.setVisibility(
                                                        if (fieldModel.readOnly && getEditor.isCheckoutEnabled) View.VISIBLE else View.GONE
                                                    )
                                                    setFieldImage(fieldModel, fieldView)
                                                }

                                                "Stamp" -> {
                                                    textView.setHint("")
                                                    textView.text = ""
                                                    val stampBM = getEditor.stampBitmap
                                                    val stampDrawable: Drawable = BitmapDrawable(
                                                        this.resources,
                                                        stampBM
                                                    )
                                                    textView.background = stampDrawable
                                                    val icon = fieldView.findImageView()
                                                    icon.setVisibility(
                                                        if (fieldModel.readOnly && getEditor.isCheckoutEnabled) View.VISIBLE else View.GONE
                                                    )
                                                    if (stampBM != null) {
                                                        setImageFieldBitmap(
                                                            fieldView,
                                                            containerView,
                                                            fieldModel, stampBM
                                                        )
                                                    }
                                                    if (fieldModel.hidden || fieldModel.readOnly) {
                                                        containerView.setClickable(false)
                                                        attachTouchListener(fieldView)
                                                    }
                                                }

                                                "CustomDate" -> {
                                                    textView.text = localVariable
                                                    containerView.background = ContextCompat.getDrawable(this, R.drawable.bg_filled_text_input)
                                                    containerView.setClickable(true)
                                                    containerView.setLongClickable(true)
                                                    containerView.setEnabled(true)
                                                    if (localVariable != null) {
                                                        showFieldText(
                                                            this,
                                                            containerView,
                                                            -1,
                                                            localVariable,
                                                            fieldModel.textProperty,
                                                            false,
                                                            null,
                                                            null,
                                                            112
                                                        )
                                                    }
                                                }

                                                "Checkbox" -> {
                                                    // A required checkbox is drawn but its container is
                                                    // disabled.
                                                    containerView.setEnabled(!fieldModel.required)
                                                    if (localVariable == "true") {
                                                        textView.setBackgroundResource(R.drawable.ic_checkbox_checked)
                                                    } else {
                                                        textView.setBackgroundResource(R.drawable.ic_checkbox_unchecked)
                                                    }
                                                    // Visible checkboxes get the radio-on background,
                                                    // and hidden ones the filled-input background.
                                                    if (fieldModel.visible) {
                                                        containerView.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_radio_on_default))
                                                    } else {
                                                        containerView.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_filled_text_input))
                                                    }
                                                    fieldView.setTag(R.id.checkboxvalue, true)
                                                }

                                                else -> {
                                                    containerView.background = ContextCompat.getDrawable(this, R.drawable.bg_filled_text_input)
                                                    textView.text = localVariable
                                                    containerView.setEnabled(true)
                                                    when (fieldType) {
                                                        "Company", "Jobtitle", "Name", "Email" -> {
                                                            containerView.setClickable(false)
                                                        }
                                                    }
                                                    if (localVariable != null) {
                                                        showFieldText(
                                                            this@ZSSDKEditorActivity,
                                                            containerView,
                                                            fieldModel.index,
                                                            localVariable,
                                                            fieldModel.textProperty,
                                                            false,
                                                            fieldType,
                                                            null,
                                                            80
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                        if (isVisible && (hint == null || hint.isEmpty()) && (textValue == null || textValue.isEmpty())) {
                                            appTextView.addRequiredAsterisk()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    // endregion

    fun showSignViaBottomSheet() {
        val fragmentManager = supportFragmentManager
        // Checking the tag first keeps repeated calls from stacking a second copy of the sheet.
        if (fragmentManager.findFragmentByTag("sign_via_bottom_sheet") == null) {
            CloudProviderFragment()
                .show(fragmentManager, "sign_via_bottom_sheet")
        }
    }
    var scaleFactor = 0f
    var firstMenuItem: MenuItem? = null
    var secondMenuItem: MenuItem? = null
    var thirdMenuItem: MenuItem? = null
    val lazyDelegate: Lazy<*> = viewModel

    fun refreshPageFields() {
        // Page views are tagged "Page<index>". If the current page is not built yet, nothing is
        // refreshed.
        val currentPageView = editorBinding.editorViewPager.findViewWithTag<View>(
            "Page${editorBinding.editorViewPager.currentItem}"
        ) ?: return
        val pageLayout = currentPageView.findConstraintLayout()

        editorViewModel.recipientList.forEachIndexed { recipientIndex, recipient ->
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
                        if (recipientIndex != editorViewModel.currentRecipientIndex) {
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

                if (recipientIndex != editorViewModel.currentRecipientIndex) {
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
    fun fitImageToPage(path: String, isResize: Boolean) {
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
        editorViewModel.pageFieldJson.keys.forEach { fieldId ->
            editorViewModel.pageFieldJson[fieldId]?.let { json ->
                json.keys().forEach { key ->
                    if (!json.optBoolean(key, false)) {
                        allValid = false
                    }
                }
            }
        }

        // The button is only ever enabled here. It is never disabled when a field becomes invalid.
        if (allValid && !editorViewModel.isHostedSigning && !documentViewModel.saving) {
            editorBinding.actionButton.run {
                text = if (editorViewModel.documentId == ActionType.APPROVER.type) {
                    getString(R.string.approve_print_and_sign)
                } else {
                    getRequestStatusText()
                }
                isClickable = true
                isEnabled = true
            }
        }
    }

    fun onFinishClicked() {
        if (editorViewModel.isCheckoutRequired) {
            if (editorViewModel.isHostedSigning) {
                dismissVisibleSignatureFragment()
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
                            val recipients = editorViewModel.recipientList
                            val zuid = signUtils.getUserZuid()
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
                        showCustomToastFromResource()
                    }
                } else {
                    val progressMessage = getString(R.string.submitting_signature)
                    if (editorViewModel.isRecipientSigned) {
                        if (editorViewModel.isCheckboxRequired) {
                            val documentId = editorViewModel.fieldDefaultValue
                            if (documentId != null) {
                                val requestId = editorViewModel.requestId
                                if (requestId != null) {
                                    val zuid = signUtils.getUserZuid()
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
                        val signingViewModel = signingViewModel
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
                        val paymentDetails = editorViewModel.paymentFieldDetails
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
                val signingViewModel = this@ZSSDKEditorActivity.signingViewModel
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
                showCustomToastFromResource()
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
                showCustomToastFromResource()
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

    fun applyFieldValue(value: String) {
        // The value is stored and saved even when there is no active field view. Only the styling
        // is skipped then.
        val containerView = activeFieldView?.findContainerView()
        containerView?.run {
            background = ContextCompat.getDrawable(this@ZSSDKEditorActivity, R.drawable.ic_checkbox_field_dotted_border)
            clearAnimation()
        }
        // The value is set before the style refresh and the save, so both use the updated field.
        setFieldValue(value, editorViewModel.selectedFieldId, isAutofill = true)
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
    var currentScale: Float = 0f

    /**
     * Downloads the page images of the open documents. Unless [downloadWholePage] is set, nothing is
     * downloaded when the last download succeeded or when all page images are already cached.
     */
    fun downloadDocuments(downloadWholePage: Boolean) {
        val networkStatus = businessViewModel.networkState.value?.status

        // Only a previous SUCCESS state skips the work. A null state, LOADING or an error always
        // goes on, and downloadWholePage always forces it.
        if (networkStatus != NetworkStatus.SUCCESS || downloadWholePage) {
            val editorViewModel = editorViewModel
            with(editorViewModel) {
                // This starts true, so with no documentPages, or only pages with pageCount 0, the
                // cache check passes and nothing is downloaded.
                var filesExists = true
                // A forced download or a required checkbox skips the cache check entirely.
                if (downloadWholePage || isCheckboxRequired) {
                    filesExists = false
                } else {
                    // The labelled run lets return@breaking leave both loops at the first missing
                    // page. A plain return would leave downloadDocuments instead.
                    run breaking@{
                        val actualFolderPath = this@ZSSDKEditorActivity.getActivityCachePath(documentName.getOrDefault(""))
                        // The folder path ends with a separator, so a cache path of "x/abc"
                        // becomes "x/abc/".
                        val folderPath = "$actualFolderPath${File.separator}"
                        documentPages.forEach { pgModel ->
                            for (i in 0 until pgModel.pageCount) {
                                val imgPath = editorViewModel.getImagePath(i, folderPath, pgModel.documentId)
                                // An empty path counts as an uncached page.
                                if(imgPath.isEmpty()) {
                                    filesExists = false
                                    return@breaking
                                }
                            }
                        }
                    }
                }
                if(filesExists) {
                    // Every page is cached, so success is posted with an empty message and no
                    // network call is made.
                    businessViewModel.networkState.postValue(NetworkState.success(""))
                    return
                }
            }

            // Every branch below hands this same list to its download.
            val list = editorViewModel.documentPages
            // Branches are tested in this order. A request that is both checkout-enabled and
            // expired takes the checkout branch, and useRootDir only counts when neither applies.
            if (editorViewModel.isCheckoutEnabled) {
                if (editorViewModel.isRecipientSigned){
                    if (editorViewModel.isCheckboxRequired) {
                        // This path reads local files, so the progress layout is hidden before the
                        // copy starts.
                        editorBinding.editorProgressLayout.visibility = View.GONE
                        val rlid = editorViewModel.requestId.getOrDefault("")
                        val zuid = signUtils.getUserZuid()
                        var status = "failed"

                        // Copies the user's files folder for this document, keyed by zuid and
                        // rlid, into the cache folder. Any exception leaves status "failed".
                        try {
                            val userfiledirpath = getUserFilesDirectory(zuid)
                            val inpersondownloadpath = userfiledirpath + File.separator + rlid
                            val downloadfolder = File(inpersondownloadpath)
                            val cacheFolder = File(signUtils.getCacheFolder(rlid))
                            if(cacheFolder.exists()){
                                cacheFolder.delete()
                            }
                            FileUtils.copyDirectory(downloadfolder, cacheFolder)
                            status = "success"
                        } catch (e: Exception){
                            // status stays "failed"
                        }

                        // If the local copy failed, the pages are downloaded as images instead.
                        if (status == "success"){
                            businessViewModel.networkState.setValue(NetworkState.success(getString(R.string.zssdk_document_downloaded_successfully), "inperson_document_download"))
                        } else {
                            businessViewModel.downloadDocuments(
                                    editorViewModel.requestId.getOrDefault(""),
                                    editorViewModel.signerRole.getOrDefault(""), list)
                        }
                    } else{
                        businessViewModel.downloadDocuments(
                                editorViewModel.requestId.getOrDefault(""),
                                editorViewModel.signerRole.getOrDefault(""), list)
                    }
                }
                else{
                    val downloadViewModel = businessViewModel
                    val requestId = editorViewModel.requestId.getOrDefault("")
                    val actionId = editorViewModel.signerRole.getOrDefault("")
                    val networkState = downloadViewModel.networkState
                    // Connectivity is checked before LOADING is posted, so when offline only
                    // NO_INTERNET is posted and no job is launched.
                    if (!hasWifiOrMobileConnection()) {
                        networkState.setValue(NetworkState.NO_INTERNET)
                    } else {
                        if (list.isEmpty()) {
                            networkState.setValue(NetworkState.error(
                                    ZSSDKFailureException(17, downloadViewModel.resourceProvider.getResourceString(2131953804)),
                                    "guest_document_download"))
                        }
                        networkState.setValue(NetworkState.LOADING)
                        // Each launch gets its own new, empty map.
                        val pagePositions = HashMap<String, ArrayList<PagePositionModel>>()
                        // The job runs on Dispatchers.IO inside viewModelScope, so it is cancelled
                        // when the view model is cleared.
                        downloadViewModel.viewModelScope.launch(Dispatchers.IO,
                                block = GuestDocumentDownload(list, downloadViewModel, requestId, pagePositions, actionId, null))
                    }
                }
            } else if (editorViewModel.isRequestExpired) {
                val downloadViewModel = businessViewModel
                // templateDetails may be null, and then an empty template id is passed.
                val templateId = editorViewModel.templateDetails?.templateId.getOrDefault("")
                val networkState = downloadViewModel.networkState
                if (!hasWifiOrMobileConnection()) {
                    networkState.setValue(NetworkState.NO_INTERNET)
                } else {
                    if (list.isEmpty()) {
                        networkState.setValue(NetworkState.error(
                                ZSSDKFailureException(17, downloadViewModel.resourceProvider.getResourceString(2131953804)),
                                "template_document_download"))
                    }
                    networkState.setValue(NetworkState.LOADING)
                    val pagePositions = HashMap<String, ArrayList<PagePositionModel>>()
                    downloadViewModel.viewModelScope.launch(Dispatchers.IO,
                            block = TemplateDocumentDownloadJob(list, downloadViewModel, templateId, pagePositions, null))
                }
            } else if (editorViewModel.useRootDir) {
                val downloadViewModel = businessViewModel
                val requestId = editorViewModel.requestId.getOrDefault("")
                // rootPath is passed to the job as the version id.
                val versionId = editorViewModel.rootPath.getOrDefault("")
                val networkState = downloadViewModel.networkState
                if (!hasWifiOrMobileConnection()) {
                    networkState.setValue(NetworkState.NO_INTERNET)
                } else {
                    if (list.isEmpty()) {
                        networkState.setValue(NetworkState.error(
                                ZSSDKFailureException(17, downloadViewModel.resourceProvider.getResourceString(2131953804)),
                                "version_attachment_download"))
                    }
                    networkState.setValue(NetworkState.LOADING)
                    val pagePositions = HashMap<String, ArrayList<PagePositionModel>>()
                    downloadViewModel.viewModelScope.launch(Dispatchers.IO,
                            block = VersionAttachmentDownloadJob(list, downloadViewModel, requestId, pagePositions, versionId, null))
                }
            } else {
                val downloadViewModel = businessViewModel
                // In the owner branch only the request id is passed, with no signer role or
                // version id.
                val requestId = editorViewModel.requestId.getOrDefault("")
                val networkState = downloadViewModel.networkState
                if (!hasWifiOrMobileConnection()) {
                    networkState.setValue(NetworkState.NO_INTERNET)
                } else {
                    if (list.isEmpty()) {
                        networkState.setValue(NetworkState.error(
                                ZSSDKFailureException(17, downloadViewModel.resourceProvider.getResourceString(2131953804)),
                                "owner_document_download"))
                    }
                    networkState.setValue(NetworkState.LOADING)
                    val pagePositions = HashMap<String, ArrayList<PagePositionModel>>()
                    downloadViewModel.viewModelScope.launch(Dispatchers.IO,
                            block = OwnerPageDownloader(list, downloadViewModel, requestId, pagePositions, null))
                }
            }
        }
    }

    /**
     * The sign SDK's usage events (EventsName) go to the app's usage tracker, which records them
     * only when the user's tracking level allows usage tracking.
     */
    fun trackEvent(eventName: String) {
        signUtils.trackEvent(eventName)
    }

    fun logEvent(eventName: String) {
        trackEvent(eventName)
    }

    /** A page image that could not be read leaves the page blank, and a toast says so. */
    fun onLoadError() {
        showCustomToast(this, getString(R.string.zssdk_download_file_error))
    }

    // region Members the editor's listeners call

    /** An error dialog's OK where the editor can't go on (nothing loaded): the editor closes. */
    val errorDialogListener: () -> Unit get() = finishActivityAction

    /** Shown again when a print-and-sign rejection fails; no menu entry is bound to it yet. */
    var clearMenuItem: MenuItem? = null

    /**
     * Instance form of [Companion.setResultData]: the message, the request (or document) id and
     * the template id go back with [requestCode]; 96 is the code of a finished signing step.
     */
    fun setResultData(message: String?, requestId: String? = null, templateId: String? = null, requestCode: Int = 96) =
        setResultData(this, message.orEmpty(), requestId, templateId, requestCode)

    /** Signature and Initial fields without a usable image open the chooser to capture one. */
    fun openSignatureCapture(fieldId: Int, fieldType: String) = openFieldEditor(fieldId, fieldType)

    /** A signature, initial or typed name made on the visible-signature screen. */
    fun updateVisibleSign(signature: Bitmap?, initial: Bitmap?, signText: String?) =
        onSignatureCreated(signature, initial, signText)

    /** Text for a field's container; an empty value shows [hint] instead when [showPlaceHolder] is set. */
    fun setFieldText(
        container: View,
        fieldId: Int,
        text: String?,
        textProperty: DomainTextFieldProperty?,
        shouldFit: Boolean = false,
        showPlaceHolder: Boolean = false,
        hint: String? = null,
    ) {
        val shown = if (showPlaceHolder && text.isNullOrEmpty()) hint else text
        styleTextField(this, container, fieldId, shown, textProperty, shouldFit)
    }

    /** [fontStyle] names the field type whose styling applies; null keeps the field's own. */
    fun setFieldStyle(container: View, fieldId: Int, text: String?, textProperty: DomainTextFieldProperty?, fontStyle: String? = null) =
        styleTextField(this, container, fieldId, text, textProperty, fieldType = fontStyle)

    /** A field container restyled with its text; [externalHint] is shown in place of a plain value. */
    fun View.updateFieldStyle(fieldId: Int, text: String?, textProperty: DomainTextFieldProperty?, externalHint: String? = null) =
        styleTextField(this@ZSSDKEditorActivity, this, fieldId, text, textProperty, displayName = externalHint)

    /** The background and state of a field container, as [Companion.styleFieldView] sets them. */
    fun View.styleFieldView(fieldType: String?) = styleFieldView(this@ZSSDKEditorActivity, this, fieldType)

    /** The prompt back shows while a stamp is still pending; its listener owns the exit. */
    fun showDiscardChangesConfirmDialog() {
        DialogUtils.showCallbackDialogWithDefaults(
            supportFragmentManager,
            getString(2131953741),
            getString(2131953781),
            getString(2131953948),
            getString(2131954117),
            callback = DiscardChangesDialogListener(this),
            cancelable = false
        )
    }

    /**
     * Tells where the saved request or template went. The result ([resultCode] with the ids) is set
     * at once, since back may finish the editor behind the dialog; OK closes the editor.
     */
    fun showDialogToRedirectToDashBoard(message: String, templateId: String? = null, requestId: String? = null, resultCode: Int) {
        setResultData(this, message, requestId, templateId, resultCode)
        DialogUtils.showConfirmDialog(message = message, onPositive = finishActivityAction, fragmentManager = supportFragmentManager)
    }

    /** The hosted-signing failure notice closes the editor once dismissed (its result is set before). */
    inner class FailureDialogListener : (DialogListener) -> Unit {
        override fun invoke(dialogListener: DialogListener) {
            finishActivityAction()
        }
    }

    /** A rejection in flight hides the sign and approve entries; its failure brings them back. */
    fun updateRejectMenuItems(show: Boolean) = updateSignMenuItems(show)

    /** Saves a field changed on the page: a radio group's chosen option id, or null for a checkbox (the field holds its state). */
    inner class FieldChangeNotifier {
        fun notifyFieldChanged(fieldId: Int, value: String?) = documentViewModel.saveFields(fieldId, value)
    }

    val fieldChangeNotifier = FieldChangeNotifier()

    /** Saves the request as a draft (true: the send button when sending isn't allowed) or sends it (false: the count sheet's confirm). */
    fun saveAsDraft(isSaveAction: Boolean) = saveOrSendRequest(isSaveAction)

    /** The signing view model that carries guest signing's reject and forward calls. */
    val sdkViewModel: DocumentViewModel3 get() = hostViewModel

    // endregion

    /** Clears the field selection before a new field is placed: no popup, no active field. */
    fun resetSelection() {
        dismissPopup()
        activeFieldView = null
        editorViewModel.selectedFieldId = -1
    }

    /** Opens the input a field of [fieldType] needs before it is placed (a date sheet or a text dialog). */
    fun showFieldInput(position: Int, fieldType: String) = onFieldTypeSelected(position, fieldType)

    /** Posts how many of the current recipient's fields are filled. */
    fun refreshFieldProgress() {
        editorViewModel.selectedFieldCount.value = editorViewModel.fields.values.count { FieldTypeUtils.isFieldFilled(it) }
    }

    /** The shown page [page] belongs to the document [documentId]: that document becomes the selected one. */
    fun refreshPageState(page: Int, documentId: String?) {
        val index = editorViewModel.documentPageCounts.keys.indexOf(documentId)
        if (index >= 0) {
            editorViewModel.selectedDocumentIndex = index
        }
        editorViewModel.currentPage = page
    }

    /** Enqueues the document's download; a read-only request downloads it without fill-and-sign. */
    fun startDownload(isReadOnly: Boolean = false) = downloadDocument(this, isDisableFillAndSign = isReadOnly)

    /** A read-only field shows its default value as its text. */
    fun applyDefaultValue(fieldRoot: View, fieldType: String?, defaultValue: String?) {
        if (!defaultValue.isNullOrEmpty() && fieldType != "Checkbox") {
            fieldRoot.findTextView().text = defaultValue
        }
    }

    /** The signer's signature or initial image is not loaded yet: opens the capture for the field. */
    fun requestSignatureImage(fieldId: Int, fieldType: String) = openSignatureCapture(fieldId, fieldType)

    /**
     * The name a new field of [model]'s type gets: its label and the next field number. A model
     * without a type name gives null, and no field is added.
     */
    fun getFieldValue(model: DomainFieldModel): String? {
        if (model.fieldTypeName.isEmpty()) return null
        return getFieldTypeLabel(model.fieldTypePosition.intOrDefault(0)) + " " + (editorViewModel.fieldIdCounter + 1)
    }

    /** Places a (sub-)field at page pixels ([x], [y]) with the given size, as [addField] does. */
    fun updateField(
        x: Float,
        y: Float,
        imageWidth: Float,
        imageHeight: Float,
        fieldType: Int,
        page: Int,
        isNewField: Boolean,
        fieldLabel: String?,
        name: String?,
        fieldName: String?,
        fieldRow: String?,
        isDefaultFieldSize: Boolean,
        isVertical: Boolean,
        isDocumentLevel: Boolean,
        savedOnce: Boolean,
        sourceSubField: DomainSubField?,
        createOnlyFields: Boolean,
    ) {
        addField(
            x, y, imageWidth, imageHeight, fieldType, sourceSubField?.id ?: page, !isDefaultFieldSize,
            fieldId = fieldLabel,
            fieldName = name,
            fieldType = fieldName,
            fieldCategory = fieldRow,
            saveField = savedOnce,
            isMandatory = isDocumentLevel,
            isNewField = isNewField,
            subField = sourceSubField,
            readOnlyValues = isVertical,
            isEditable = createOnlyFields
        )
    }

    /** The positional form of [addField] the field list's tap uses, centred at ([x], [y]) in pixels. */
    fun addFieldView(
        x: Int,
        y: Int,
        width: Float,
        height: Float,
        requestCode: Int,
        index: Int,
        isResizable: Boolean,
        colour: String?,
        textProperty: DomainTextFieldProperty?,
        fieldId: String?,
        fieldDescription: String?,
        fieldName: String?,
        defaultValue: String?,
        fieldType: String?,
        fieldCategory: String?,
        skipRecipientUpdate: Boolean,
        fillColor: String?,
        saveField: Boolean,
        tooltip: String?,
        hint: String?,
        isReadOnly: Boolean,
        isMandatory: Boolean,
        isNewField: Boolean,
        dropDownValues: List<DomainDropDownValue>?,
        attachments: List<DomainAttachment>?,
        subField: DomainSubField?,
        hiddenValues: Boolean,
        readOnlyValues: Boolean,
        isEditable: Boolean,
    ) {
        addField(
            x.toFloat(), y.toFloat(), width, height, requestCode, index, isResizable, colour, textProperty,
            fieldId, fieldDescription, fieldName, defaultValue, fieldType, fieldCategory, skipRecipientUpdate,
            fillColor, saveField, tooltip, hint, isMandatory, !isReadOnly, isNewField,
            dropDownValues ?: arrayListOf(), attachments ?: arrayListOf(), subField, null,
            hiddenValues, readOnlyValues, null, isEditable
        )
    }

    /** Opens the attachment screen for the request's own attachments (no field's). */
    fun openAttachmentActivity(attachments: List<DomainAttachment>, draftAttachments: Boolean) =
        openAttachmentActivity(this, attachments, null, !draftAttachments)

    /** A required field is marked so: its text shows [hint] as the hint until it is filled. */
    fun applyFieldState(containerView: View, fieldType: String?, hint: String?) {
        if (fieldType != "Checkbox") {
            containerView.findTextView().hint = hint
        }
    }

    companion object {
        // Static so Java callers, such as adapters, can call it without an activity instance.
        @JvmStatic
        fun bindFieldValue(itemView: View, fieldType: String, fieldValue: String) {
            // The type must match "Checkbox" exactly, case included. Any other type is shown as
            // text.
            if (fieldType != "Checkbox") {
                val tv = itemView.findTextView()
                val container = itemView.findContainerView()
                tv.text = fieldValue
                // The container background is cleared so the bound value is drawn without the
                // container's background.
                container.background = null
                fitFieldToContent(itemView)

            } else {
                // Only "true", in any case, shows as checked. Empty or any other value shows
                // unchecked.
                if (fieldValue.equals("true", true)) {
                    itemView.findTextView().setBackgroundResource(R.drawable.ic_checkbox_marked)
                } else
                    itemView.findTextView().setBackgroundResource(R.drawable.ic_checkbox_unmarked)

                val container = itemView.findContainerView()
                container.background = null
                // Disabled so the checkbox shows its value but ignores taps.
                container.isEnabled = false
            }
        }

        @JvmStatic
        fun styleTextField(activity: ZSSDKEditorActivity, container: View, fieldId: Int, text: String?, textProperty: DomainTextFieldProperty?, shouldFit: Boolean = false, fieldType: String? = null, displayName: String? = null) {
            val editorVM = activity.editorViewModel
            val fieldModel = editorVM.fieldMap.get(fieldId)
            var property = textProperty
            // An explicitly passed property wins. The signer's property is looked up only when
            // none was passed and the field exists.
            if (fieldModel != null && property == null) property = editorVM.textPropertyMap.get(fieldModel.signerId)
            // The field's own type wins unless it is missing
            val resolvedFieldType = if (!fieldModel?.fieldType.isNullOrEmpty() || fieldType.isNullOrEmpty()) fieldModel?.fieldType else fieldType
            property?.let {
                val isBold = it.isBold
                val isItalic = it.isItalic
                val fontColorHex = it.fontColor
                val fontSize = it.fontSize
                val fontFamily = it.font

                val fontArray = activity.getResources().getStringArray(2130903082)
                val foundIndex = fontArray.indexOf(fontFamily)
                // indexOf gives -1 for an unknown font, and anything outside 0..6 falls back to
                // the first style. The array order must match ZSSDKFontStyle's entry order, since
                // the index is used as the entry position.
                val safeIndex = if (foundIndex in 0..6) foundIndex else 0

                val resolvedFontStyle = ZSSDKFontStyle.entries[safeIndex]
                val typeface = resolvedFontStyle.getTypeface(activity, isBold, isItalic)
                container.findTextView().typeface = typeface

                // A display name of "true" or "false" is treated as absent, and the plain text is
                // shown instead.
                container.findTextView().text = if (!displayName.isNullOrEmpty() && displayName != "false" && displayName != "true") displayName else text

                if (!fontColorHex.isNullOrEmpty()) {
                    // The stored colour has no leading '#'. Color.parseColor throws
                    // IllegalArgumentException on text that is not a valid colour.
                    val color = Color.parseColor("#$fontColorHex")
                    container.findTextView().setTextColor(color)
                }

                // With checkout enabled no sizing is applied; only typeface, text and colour
                // change.
                if (!editorVM.isCheckoutEnabled) {
                    if (resolvedFieldType in listOf("Signature", "Initial", "Attachment", "Image", "Stamp")) {
                        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(container.findTextView(), 2, 16, 1, TypedValue.COMPLEX_UNIT_SP)
                        // This returns from the let block only. Font sizing below is skipped for
                        // these types, but invalidate and the fit step still run.
                        return@let
                    }
                    // -1 means no fixed size, so the view model's default size is passed instead.
                    if (fontSize == -1f) {
                        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(container.findTextView(), 2, editorVM.defaultFontSize, 1, TypedValue.COMPLEX_UNIT_SP)
                    } else {
                        // A fixed font size turns auto-sizing off
                        val textView = container.findTextView()
                        if (Build.VERSION.SDK_INT >= 27) {
                            textView.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE)
                        } else if (textView is AutoSizeableTextView) {
                            textView.setAutoSizeTextTypeWithDefaults(0)
                        }
                        val resourceValuePx = activity.getResources().convertFromScaledUnits(fontSize, editorVM.pageWidthPx, editorVM.initialCount)
                        container.findTextView().textSize = resourceValuePx
                    }
                }
            } ?: run {
                // Without a text property, the display name and all styling are ignored.
                container.findTextView().text = text
            }

            container.findTextView().invalidate()
            if (shouldFit) {
                // Attachment fields are fitted here even though they skip font sizing above.
                if (resolvedFieldType !in listOf("Stamp", "Image", "Signature", "Initial")) {
                    fitFieldToContent(container)
                }
                if (fieldModel != null) {
                    // The layout update targets the active field view, not container, and is
                    // skipped when there is none.
                    activity.activeFieldView?.let {
                        activity.editorViewModel.updateFieldLayout(fieldModel, it, it.findContainerView(), fieldId)
                    }
                }
            }
        }

        @JvmStatic
        fun fitFieldToContent(container: View) {
            val layoutParams: ViewGroup.LayoutParams = container.findContainerView().getLayoutParams()
            val padded: Pair<Int, Int> = computePaddedSize(container, 4)
            val unpadded: Pair<Int, Int> = computePaddedSize(container, 0)
            // Fields only grow, never shrink. The check uses the unpadded size but the new size is
            // padded. With text measuring 100px and 4dp at 8px, a width of 90 becomes 108, while a
            // width of 102 stays 102.
            if (layoutParams.width < unpadded.first) {
                layoutParams.width = padded.first
            }
            if (layoutParams.height < unpadded.second) {
                layoutParams.height = padded.second
            }
            container.findContainerView().setLayoutParams(layoutParams)
        }

        // Padding is in dp and is added once per axis on top of the text view's own padding. For
        // example, 4dp at a density of 2 adds 8px to both width and height.
        @JvmStatic
        fun computePaddedSize(v: View, padding: Int): Pair<Int, Int> {
            val padTotalX = v.findTextView().paddingLeft + v.findTextView().paddingRight
            val padTotalY = v.findTextView().paddingTop + v.findTextView().paddingBottom
            v.findTextView().measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val measuredW = v.findTextView().measuredWidth + padTotalX + padding.dpToPx().toInt()
            val measuredH = v.findTextView().measuredHeight + padTotalY + padding.dpToPx().toInt()
            return Pair(measuredW, measuredH)
        }

        @JvmStatic
        fun hideFieldsOnCurrentPage(activity: ZSSDKEditorActivity) {
            // Only the page view tagged "Page" plus the current index is searched. If that view is
            // not attached, nothing is hidden.
            activity.editorBinding.editorViewPager.findViewWithTag<View?>("Page" + activity.editorBinding.editorViewPager.currentItem)?.let { pageView ->
                val layout = pageView.findConstraintLayout()
                for (recipient in activity.editorViewModel.recipientList) {
                    for ((_, fieldModel) in recipient.fields) {
                        fieldModel?.let { model ->
                            val currentPage = activity.editorBinding.editorViewPager.currentItem
                            if (model.pageNumber == currentPage) {
                                // Radio groups have one view per subfield, found by subField.id;
                                // other fields are found by model.index.
                                if (model.fieldType == "Radiogroup") {
                                    model.subFields.forEach { subField ->
                                        layout.findViewById<View?>(subField.id)?.let { subView ->
                                            subView.findImageView().visibility = View.GONE
                                        }
                                    }
                                } else {
                                    val fieldView = layout.findViewById<View?>(model.index)
                                    fieldView?.let { targetView -> targetView.findImageView().visibility = View.GONE }
                                }
                            }
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun updateFieldTypeList(activity: ZSSDKEditorActivity, fieldTypes: List<DomainFieldType>?, hasAttachmentFeature: Boolean = false) {
            val isInitialStep = activity.editorViewModel.stepIndex == 0 && !activity.editorViewModel.isHosted
            val attachmentEnabled = hasAttachmentFeature
            // A null or empty list leaves the adapter's current list untouched.
            if (!fieldTypes.isNullOrEmpty()) {
                val isHosted = activity.editorViewModel.isHosted
                val userAttachmentFeature = activity.editorViewModel.currentUser?.features?.isAttachmentFieldEnabled.orFalse()

                val mappedFields = fieldTypes.map { type ->
                    val fieldMeta = getFieldTypeResources(type.fieldTypeName)
                    val typeId = type.fieldTypeId
                    val fieldCategory = type.fieldCategory
                    val drawableRes = fieldMeta?.first.nonZeroIntOrDefault(-1)
                    // For position 8 the server's mandatory flag is kept, position 12 is never
                    // mandatory, and every other position is always mandatory. The first value of
                    // the resource pair serves as this position, as the label key and as
                    // fieldTypePosition.
                    val mandatory = if (drawableRes != 8) drawableRes != 12 else type.isMandatory
                    DomainFieldModel(typeId, fieldCategory, mandatory, type.fieldTypeName, getFieldTypeLabel(fieldMeta?.first.nonZeroIntOrDefault(-1)), fieldMeta?.first.nonZeroIntOrDefault(-1), fieldMeta?.second.nonZeroIntOrDefault(-1))
                }.sortedWith(FieldComparator()).filter {
                    it.fieldTypePosition != -1 && it.fieldDrawableResource != -1
                }.toMutableList()

                // Removals go to a copy, so the loop over mappedFields never sees its own list
                // change. Hosted documents are checked first, so a hosted document at step 0
                // follows the hosted rules.
                val filteredFields = mappedFields.toMutableList()
                for (field in mappedFields) {
                    when {
                        isHosted ->
                            if (field.fieldTypeName in listOf("Dropdown", "Attachment", "Image", "CustomDate", "Checkout", "Radiogroup"))
                                filteredFields.remove(field)
                        isInitialStep ->
                            if (field.fieldTypeName in listOf("Attachment", "Image", "Checkout"))
                                filteredFields.remove(field)
                        else -> {
                            if (!userAttachmentFeature && field.fieldTypeName == "Attachment")
                                filteredFields.remove(field)
                            if (!attachmentEnabled && field.fieldTypeName == "Checkout")
                                filteredFields.remove(field)
                        }
                    }
                }

                // With no adapter, the filtered list is discarded.
                activity.gestureHandler?.submitList(filteredFields)
            }
        }

        @JvmStatic
        fun loadDocumentDetails(activity: ZSSDKEditorActivity) {
            val editorVM = activity.editorViewModel
            // Every online branch checks connectivity before launching work. Without a connection,
            // only NO_INTERNET is posted and nothing is fetched.
            when (editorVM.supportViewModelType) {
                ViewModelType.SENT -> {
                    val requestVM = activity.requestViewModel
                    if (editorVM.useRootDir) {
                        if (hasWifiOrMobileConnection()) {
                            requestVM.viewModelScope.launch(Dispatchers.IO) { FetchRequestCoroutine(requestVM).run() }
                        } else {
                            requestVM.networkStateLiveData.setValue(NetworkState.NO_INTERNET)
                        }
                    } else {
                        if (hasWifiOrMobileConnection()) {
                            requestVM.viewModelScope.launch(Dispatchers.IO) { FetchDetailsCoroutine(requestVM).run() }
                        } else {
                            requestVM.networkStateLiveData.setValue(NetworkState.NO_INTERNET)
                        }
                    }
                }

                ViewModelType.RECEIVED -> {
                    if (editorVM.isRecipientSigned) {
                        if (!editorVM.isOfflineMode) {
                            val hostVM = activity.hostViewModel
                            if (hasWifiOrMobileConnection()) {
                                // The loading state is posted before the launch, so observers see
                                // it before any result.
                                hostVM.networkState.setValue(NetworkState.loading(key = "host_document_details"))
                                hostVM.viewModelScope.launch(Dispatchers.IO) { hostVM.fetchHostDocumentDetails() }
                            } else {
                                hostVM.networkState.setValue(NetworkState.NO_INTERNET)
                            }
                        } else {
                            // Offline signing reads the cached document details from the user's files directory
                            val signId = activity.editorViewModel.signId.getOrDefault("")
                            val zuid = activity.signUtils.getUserZuid()
                            val file = File("${getUserFilesDirectory(zuid)}${File.separator}$signId${File.separator}parser.txt")
                            var reader: BufferedReader? = null
                            val sb = StringBuilder()
                            try {
                                reader = BufferedReader(FileReader(file))
                                // Line breaks are dropped when the lines are joined; the JSON
                                // parser does not need them between tokens.
                                var line = reader.readLine()
                                while (line != null) {
                                    sb.append(line)
                                    line = reader.readLine()
                                }
                            } catch (e: IOException) {
                                e.printStackTrace()
                            } finally {
                                reader?.close()
                            }

                            val fileString = sb.toString()
                            val parsedDetails = JsonUtil.getInstance().parseDocumentDetailsFromJson(fileString)
                            parsedDetails?.let { details ->
                                activity.hostViewModel.applyDocumentDetails(details)
                                val raw = details.pagePointSize
                                val type = object : TypeToken<HashMap<String, Any>>() {}.type
                                @Suppress("UNCHECKED_CAST")
                                val map = SignUtils2.getInstance().getGson().fromJson<HashMap<String, Any>>(raw, type)
                                if (!map.isNullOrEmpty()) {
                                    activity.editorViewModel.pagePointSizeMap = map
                                }
                                // Details are posted after pagePointSizeMap is set, so observers
                                // already see the page sizes.
                                activity.hostViewModel.hostDocumentDetails.postValue(details)
                            }

                            if (editorVM.hasOfflineSignedData) {
                                editorVM.viewModelScope.launch { FetchOfflineSignedDataContinuation(editorVM).run() }
                            }

                            // An observer added after a value is held still receives that value
                            // once the activity is active.
                            activity.hostViewModel.hostDocumentDetails.observe(activity, FunctionObserver(EditorStatusUpdater(activity)))
                        }
                    }
                    else {
                        val viewModelRef = activity.hostViewModel
                        val statusLive = viewModelRef.networkState
                        if (hasWifiOrMobileConnection()) {
                            statusLive.setValue(NetworkState.loading(key = "received_document_details"))
                            viewModelRef.viewModelScope.launch(Dispatchers.IO) { viewModelRef.fetchDocumentDetails() }
                        } else {
                            statusLive.setValue(NetworkState.NO_INTERNET)
                        }
                    }
                }

                ViewModelType.TEMPLATE -> {
                    val templateVM = activity.viewModel.value
                    if (hasWifiOrMobileConnection()) {
                        // The loading key includes a trailing space and is repeated in the launch
                        // call; the two strings must stay identical.
                        templateVM.networkStateEvent.setValue(NetworkState.loading(key = "template_document_details "))

                        templateVM.viewModelScope.launch(Dispatchers.IO) { LoadTemplateCoroutine(templateVM, "template_document_details ")() }

                    } else {
                        templateVM.networkStateEvent.setValue(NetworkState.NO_INTERNET)
                    }
                }
            }
        }

        @JvmStatic
        fun showConfirmation(activity: ZSSDKEditorActivity) {
            DialogUtils.showCallbackDialog(32, activity.getSupportFragmentManager(), activity.getString(2131953741), activity.getString(2131953781), activity.getString(2131953948), activity.getString(2131954117), DialogConfirmFunction(activity), true)
        }

        fun showSnackbar(
            activity: ZSSDKEditorActivity,
            message: String,
        ) {
            // Indefinite, so it stays until dismissed. The activity keeps it in snackbar so it can
            // be dismissed later.
            val snackBar = Snackbar.make(activity.editorBinding.editorRootLayout, message, Snackbar.LENGTH_INDEFINITE)

            val view = snackBar.view
            val textView = view.findViewById<TextView>(R.id.snackbar_text)!!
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
                activity.showCustomToastFromResource()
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
            status: String?,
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
                return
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
            intent.putExtra("result_data", activity.signUtils.getGson().toJson(data))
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
            val fieldNameTv = fieldView.findTextView()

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
                                fieldNameTv?.addRequiredAsterisk()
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
                    val checkBoxIcon = fieldView.findTextView()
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
                activity.intentLauncher.launch(intent)
            }
            // The attachment screen opens only after saveAttachments invokes the callback.
            editorViewModel.saveAttachments(attachments, onSaved)
        }

        /**
         * The decompiled default-argument form of [styleTextField]: in [defaultsMask], bit 16 gives
         * shouldFit, 32 fieldType and 64 displayName their defaults.
         */
        @JvmStatic
        fun showFieldText(
            activity: ZSSDKEditorActivity,
            container: View,
            fieldId: Int,
            text: String?,
            textProperty: DomainTextFieldProperty?,
            shouldFit: Boolean,
            fieldType: String?,
            displayName: String?,
            defaultsMask: Int,
        ) {
            styleTextField(
                activity, container, fieldId, text, textProperty,
                if (defaultsMask and 16 != 0) false else shouldFit,
                if (defaultsMask and 32 != 0) null else fieldType,
                if (defaultsMask and 64 != 0) null else displayName,
            )
        }

        /** A field filled from the profile or a picker: its text styled as [showFieldText] does. */
        @JvmStatic
        fun fillField(
            activity: ZSSDKEditorActivity,
            container: View,
            fieldId: Int,
            text: String?,
            textProperty: DomainTextFieldProperty?,
            shouldFit: Boolean,
            fieldType: String?,
            displayName: String?,
            defaultsMask: Int,
        ) = showFieldText(activity, container, fieldId, text, textProperty, shouldFit, fieldType, displayName, defaultsMask)

        /**
         * The decompiled default-argument form of [onSignatureBitmapReady] for the field [fieldId]:
         * in [defaultsMask], bit 4 gives isInitials, 8 isSelf and 16 isApi their default (false).
         */
        @JvmStatic
        fun updateFieldImage(
            activity: ZSSDKEditorActivity,
            fieldId: Int,
            bitmap: Bitmap,
            isInitials: Boolean,
            isSelf: Boolean,
            isApi: Boolean,
            defaultsMask: Int,
        ) {
            activity.onSignatureBitmapReady(
                fieldId,
                bitmap,
                isInitials && defaultsMask and 4 == 0,
                isSelf && defaultsMask and 8 == 0,
                isApi && defaultsMask and 16 == 0,
            )
        }

        /** The current page's fields drawn again for the fields now selected (a recipient switch). */
        @JvmStatic
        fun prepareFieldViews(activity: ZSSDKEditorActivity) {
            val pager = activity.editorBinding.editorViewPager
            pager.findViewWithTag<View>("Page" + pager.currentItem)?.let {
                activity.redrawFieldsForPage(it, pager.currentItem, true)
            }
        }

        /** Field types loaded (or not): the field bar follows the selected recipient again. */
        @JvmStatic
        fun fetchFieldTypes(activity: ZSSDKEditorActivity) {
            val viewModel = activity.editorViewModel
            activity.updateActionVisibility(viewModel.recipientList.getOrNull(viewModel.currentRecipientIndex))
        }

        // edact: member FieldsListHandler uses
        /**
         * A posted field list while no load runs: the field types it holds (one per type id) become
         * the field bar's choices, filtered as the field-type load's list is by [updateFieldTypeList].
         */
        @JvmStatic
        fun applyFieldList(activity: ZSSDKEditorActivity, fieldsList: List<DomainField>) {
            val viewModel = activity.editorViewModel
            val fieldTypes = fieldsList.distinctBy { it.fieldTypeId }.map {
                DomainFieldType(it.fieldTypeId.orEmpty(), it.fieldCategory.orEmpty(), it.isMandatory, it.fieldTypeName.orEmpty())
            }
            updateFieldTypeList(activity, fieldTypes, viewModel.recipientList.getOrNull(viewModel.currentRecipientIndex)?.role == 0)
        }

        /** [setResultData] with the request id and an editor result code. */
        fun setResultData(activity: ZSSDKEditorActivity, result: String, requestId: String?, editorActivityResultCode: Int) =
            setResultData(activity, result, requestId, null, editorActivityResultCode)

        /** The decompiled default-argument form: bit 4 of [defaultsMask] leaves isSigned false. */
        fun openAttachmentActivity(
            activity: ZSSDKEditorActivity,
            attachments: List<DomainAttachment>,
            fieldName: String?,
            isSigned: Boolean,
            defaultsMask: Int,
        ) = openAttachmentActivity(activity, attachments, fieldName, isSigned && defaultsMask and 4 == 0)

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
                activity.showCustomToastFromResource()
            }
        }
    }

    // rd: members SendClickListener uses
    /** A template (isRequestExpired is isFromTemplate) is saved by the send button, not sent. */
    fun onRequestExpired() = saveTemplate()

    /** A hosted request with no cloud provider to choose signs as a guest (provider 10's path). */
    fun proceedWithoutCloudProvider() = startGuestSigning()

    // edact: members EditorFragmentListenerAttacher, DocumentSummaryLayoutListener, SendClickListener, NetworkStateObserver use
    /** The field input dialog's answer (request code 25): the selected field takes the value. */
    override fun onInputEntered(requestCode: Int, text: String, fieldType: String) = onFieldValueChanged(requestCode, text, fieldType)

    /** The field input dialog was cancelled. */
    override fun onOptionClicked(requestCode: Int) = onDismissed(requestCode)

    /** The dropdown sheet's choice becomes the selected dropdown field's value. */
    override fun onOptionSelected(value: String) = applyFieldValue(value)

    /** The signer accepted the legal terms: signing starts, and a later finish goes on without asking again. */
    override fun confirm() {
        editorViewModel.isCheckoutOnly = true
        refreshToolbarMenu()
    }

    /** The document's page [pageNumber] is fitted to the pager, or the pages are downloaded when not cached yet. */
    fun showPage(pageNumber: Int, documentId: String?) = onImageSelected(pageNumber, documentId)

    /**
     * Checks the placed fields as sending builds them (a dropdown without values or without its
     * required default, a payment field without its details); throws the [ZSSDKFailureException]
     * the send button shows. Without recipients there is nothing to check yet.
     */
    fun validateFields() {
        val viewModel = editorViewModel
        if (viewModel.recipients.isEmpty()) return
        val dateFormat = viewModel.currentUser?.userProfile?.dateFormat.let { if (it.isNullOrEmpty()) "MMM dd yyyy HH:mm:ss" else it }
        SaveTemplatePostParamProvider.getPostParams(
            dateFormat, viewModel.recipients, viewModel.fieldValues, viewModel.pagePositions,
            resources.getStringArrayList(), viewModel.hasCheckoutForms
        )
    }

    /** Back online while signing: the signing state is shown again once signing had started, as after a reload. */
    fun showCheckoutRequired() {
        if (editorViewModel.isCheckoutRequired) refreshToolbarMenu()
    }
}
