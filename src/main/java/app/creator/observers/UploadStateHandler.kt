/*
 * Turns an upload NetworkState into feedback for the user. Only status ordinals 3 and 2 are
 * handled, and any other status does nothing. For ordinal 2 the exception's error code picks the
 * reaction: a confirm dialog titled from zssdk_duplicate_document_title, a silent retry, a
 * replace-file dialog, or, for any other code, a toast followed by an error dialog.
 */
package app.creator.observers

import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.creator.ZSSDKCreatorActivity
import com.zoho.sign.sdk.extension.showCustomToast
import com.zoho.sign.sdk.extension.showCustomToastFromResource
import com.zoho.sign.sdk.network.NetworkState
import com.zoho.sign.sdk.network.domainmodel.DomainUploadDocumentModel
import com.zoho.sign.sdk.util.DialogUtils

/**
 * Handles the upload network state.
 * Shows confirmation dialogs or toasts based on error type.
 */
class UploadStateHandler(
    private val activity: ZSSDKCreatorActivity
) : (NetworkState) -> Unit {
    
    override fun invoke(state: NetworkState) {
        when (state.status.ordinal) {
            3 -> {
                activity.showCustomToastFromResource()
            }
            
            2 -> {
                val ex = state.signSDKException
                // The cast is to a nullable type, so null data passes through, but data of any
                // other type throws ClassCastException.
                val documentModel = state.data as DomainUploadDocumentModel?
                
                when (ex.errorCode) {
                    99 -> {
                        val errorMssg = ex.getErrorMessage()
                        // The dialog is given an UploadDocumentAction built from the failing
                        // document model and the activity.
                        DialogUtils.showConfirmDialog(
                            activity.getString(R.string.zssdk_duplicate_document_title),
                            errorMssg,
                            activity.getString(R.string.zssdk_cancel),
                            false,
                            UploadDocumentAction(documentModel, activity),
                            activity.supportFragmentManager
                        )
                    }
                    
                    4018 -> {
                        // No dialog or toast is shown here; the document model, which may be null,
                        // goes straight to retryUpload.
                        activity.retryUpload(documentModel)
                    }
                    
                    8040 -> {
                        // With cancelable set to false, the dialog cannot be dismissed without
                        // choosing a button; it reports to ReplaceDocumentDialogHandler, which
                        // also receives the failing document model.
                        DialogUtils.showCallbackDialogWithDefaults(
                            fragmentManager = activity.supportFragmentManager,
                            title = activity.getString(R.string.zssdk_scanner_replace_file),
                            message = activity.getString(R.string.zssdk_replace_file_message),
                            positiveBtnTxt = activity.getString(R.string.zssdk_okay),
                            negativeBtnTxt = activity.getString(R.string.zssdk_cancel),
                            callback = ReplaceDocumentDialogHandler(documentModel, activity),
                            cancelable = false
                        )
                    }
                    
                    else -> {
                        // The exception's own message is preferred, and getErrorMessage is used
                        // only when that message is null. Both the toast and the error dialog
                        // appear, with document_replace_failed passed as the field name.
                        val errorMessage = ex.message ?: ex.getErrorMessage()
                        showCustomToast(activity, errorMessage)
                        
                        val errorFallback = activity.getString(R.string.document_replace_failed)
                        activity.signUtils.showErrorDialog(
                            context = activity,
                            signSDKException = ex,
                            fieldName = errorFallback,
                            onPrimeryBtnClick = null,
                            fragmentManager = activity.supportFragmentManager
                        )
                    }
                }
            }
        }
    }
}
