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
import badge.FieldsBadge
import base.BaseActivity
import com.google.android.material.snackbar.Snackbar
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.extension.ActionStatus
import com.zoho.sign.sdk.extension.ActionType
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.util.DialogUtils
import com.zoho.sign.sdk.views.ZSSDKZoomView
import credentials.CredentialEvents
import app.binding2.EditorBinding
import dialog.ConfirmDialogListener
import dialog.InputDialogListener
import fields.FieldAdapter
import fields.FieldDropListener
import fields.FieldSelectionListener
import fields.PageThumbnailAdapter
import app.editor.listeners.ActivityResultHandler
import listeners.CredentialResultHandler
import app.editor.listeners.DiscardChangesDialogListener
import app.editor.listeners.EditorPageChangeListener
import listeners.EditorToolbarListener
import app.editor.listeners.ExitConfirmDialogListener
import listeners.FieldsEditResultHandler
import listeners.PermissionResultHandler
import menu.EditorPopupMenu
import pages.PageNavigationListener
import recipient.RecipientSheet
import sheets.FieldPropertiesListener
import sheets.FieldSettingsListener
import sheets.FieldTypeListener
import sheets.RecipientPickerListener
import viewmodel.AttachmentViewModel
import viewmodel.DocumentActionsViewModel
import app.signing.DocumentViewModel
import viewmodel.EditorBusinessViewModel
import app.signing.EditorViewModel
import app.signing.PageEditorViewModel
import viewmodel.SigningViewModel

/**
 * Editor screen that handles field, page, recipient, dialog and toolbar callbacks itself. State
 * lives in the view models below; the activity holds views, menu items and launchers.
 */
class ZSSDKEditorActivity : BaseActivity(),
    FieldSelectionListener,
    ZSSDKZoomView.ZoomViewListener,
    FieldPropertiesListener,
    EditorToolbarListener,
    EditorPopupMenu.OnItemSelectedListener,
    PageNavigationListener,
    ConfirmDialogListener,
    RecipientSheet.Listener,
    FieldDropListener,
    FieldSettingsListener,
    FieldTypeListener,
    InputDialogListener,
    RecipientPickerListener {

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
    var fieldsBadgeDrawable: FieldsBadge? = null
    var activeFieldView: View? = null
    var snackbar: Snackbar? = null
    var lastTouchX = 0f
    var zoomScale = 0f
    var fieldAdapter: FieldAdapter? = null
    var pageThumbnailAdapter: PageThumbnailAdapter? = null
    var popupWindow: PopupWindow? = null
    var sendMenuItem: MenuItem? = null
    var signMenuItem: MenuItem? = null
    var moreMenuItem: MenuItem? = null
    var previewMenuItem: MenuItem? = null

    val documentViewModel: DocumentViewModel by viewModels()

    /**
     * Every factory below takes this instance, so reading any of those view models creates this
     * one first. The provider returns the same instance across configuration changes, so each
     * factory runs only on first creation.
     */
    val editorViewModel: EditorViewModel by lazy {
        ViewModelProvider(this)[EditorViewModel::class.java]
    }

    val businessViewModel: EditorBusinessViewModel by lazy {
        ViewModelProvider(this)[EditorBusinessViewModel::class.java]
    }

    val signingViewModel: SigningViewModel by lazy {
        ViewModelProvider(this, SigningViewModel.Factory(editorViewModel))[SigningViewModel::class.java]
    }

    val documentActionsViewModel: DocumentActionsViewModel by lazy {
        ViewModelProvider(this, DocumentActionsViewModel.Factory(editorViewModel))[DocumentActionsViewModel::class.java]
    }

    val attachmentViewModel: AttachmentViewModel by lazy {
        ViewModelProvider(this, AttachmentViewModel.Factory(editorViewModel))[AttachmentViewModel::class.java]
    }

    val pageEditorViewModel: PageEditorViewModel by lazy {
        ViewModelProvider(this, PageEditorViewModel.Factory(editorViewModel))[PageEditorViewModel::class.java]
    }

    /**
     * Dialogs are dismissed before finishing so none is left attached to a finishing activity's
     * fragment manager.
     */
    val finishActivityAction: () -> Unit = {
        dialogUtils.dismissAllDialogs(supportFragmentManager)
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
        registerForActivityResult(CredentialEvents(), CredentialResultHandler(this))

    val fieldsEditLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        FieldsEditResultHandler(this)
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
                            isCancelable = false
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
                        if (state.isHostedRequest &&
                            state.recipients[0].status == ActionStatus.SIGNING_INITIATED.action
                        ) {
                            if (state.isStampRequired) {
                                showDiscardChangesConfirmDialog()
                                return
                            }
                            setResult(RESULT_CANCELED)
                        } else if (state.isCheckoutEnabled &&
                            attachmentViewModel.signLaterAllowed &&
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
                                isCancelable = false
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
        PermissionResultHandler(this)
    )

    companion object {
        // Static so Java callers, such as adapters, can call it without an activity instance.
        @JvmStatic
        fun bindFieldValue(itemView: View, fieldType: String, fieldValue: String) {
            // The type must match "Checkbox" exactly, case included. Any other type is shown as
            // text.
            if (fieldType != "Checkbox") {
                val tv = itemView.EditorContainerView
                val container = itemView.EditorContainer
                tv.text = fieldValue
                // The container background is cleared so the bound value is drawn without the
                // container's background.
                container.background = null
                updateFieldViewState(itemView)

            } else {
                // Only "true", in any case, shows as checked. Empty or any other value shows
                // unchecked.
                if (fieldValue.equals("true", true)) {
                    itemView.EditorContainerView.setBackgroundResource(R.drawable.ic_checkbox_marked)
                } else
                    itemView.EditorContainerView.setBackgroundResource(R.drawable.ic_checkbox_unmarked)

                val container = itemView.EditorContainer
                container.background = null
                // Disabled so the checkbox shows its value but ignores taps.
                container.isEnabled = false
            }
        }
    }

}
