/*
 * Runs once after the editor layout is first laid out. It unregisters itself and opens page 0 of
 * the first document. It then hands the activity a cache directory path and picks a status message
 * page from the request's state and the user's permissions. Last, it may open a request details
 * dialog. The layoutListener reference must already hold this instance when layout fires, because
 * the removal step throws otherwise.
 */
package app.editor.listeners

import android.view.ViewTreeObserver
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.signing.EditorViewModel
import app.signing.ui.RequestDetailsFragment
import com.zoho.sign.sdk.R
import com.zoho.sign.sdk.editor.ZSSDKEditorActivity
import com.zoho.sign.sdk.extension.ActionStatus
import com.zoho.sign.sdk.extension.ActionType
import com.zoho.sign.sdk.extension.RequestStatus
import com.zoho.sign.sdk.extension.orFalse
import com.zoho.sign.sdk.extension.getActivityCachePath
import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.network.domainmodel.isTemplateEditAllowed
import java.io.File
import kotlin.jvm.internal.Ref

class DocumentSummaryLayoutListener(
    private val layout: View,
    private val layoutListener: Ref.ObjectRef<ViewTreeObserver.OnGlobalLayoutListener?>,
    private val viewModel: EditorViewModel,
    private val activity: ZSSDKEditorActivity
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Remove listener to ensure it runs only once.
        layout.viewTreeObserver.removeOnGlobalLayoutListener(
            layoutListener.element
                ?: throw UninitializedPropertyAccessException("lateinit property layoutListener has not been initialized")
        )
        // The document id comes from pagePositions when it has entries; if both it and
        // documentPages are empty, indexing [0] throws IndexOutOfBoundsException.
        if (!viewModel.pagePositions.isEmpty()) {
            activity.showPage(0, documentId = viewModel.pagePositions[0].documentId)
        } else {
            activity.showPage(0, documentId = viewModel.documentPages[0].documentId)
        }

        // Resolve the cache directory of the current document.
        with(activity.editorViewModel) {
            // Expired requests use documentTitle and others use documentName, with rootPath added
            // when useRootDir is set; a cache path /c/Doc with rootPath r gives /c/Doc/r/. Every
            // branch ends with a separator.
            activity.refreshPageState(if (isRequestExpired) {
                activity.getActivityCachePath(documentTitle.getOrDefault("")).run { this+File.separator }
            } else {
                if(useRootDir) {
                    activity.getActivityCachePath(documentName.getOrDefault("")).run { this+ File.separator+rootPath.getOrDefault("")+File.separator }
                }else {
                    activity.getActivityCachePath(documentName.getOrDefault("")).run { "$this${File.separator}" }
                }
            })
        }
        val editorViewModel = activity.editorViewModel
        val documentDetails = editorViewModel.documentDetails
        // A null documentDetails counts as not deleted, so the status checks below still run.
        if(!documentDetails?.isDeleted.orFalse()) {
            // An expired request stays usable only when the current user may edit the template of
            // ownerId; a null user or template result gives false, which leads to access denied.
            val isRequestNotExpired = if (editorViewModel.isRequestExpired) {
                val currentUser = editorViewModel.currentUser
                val isTemplateOwner = editorViewModel.templateDetails?.ownerId.getOrDefault("").let {
                    currentUser?.isTemplateEditAllowed(it)
                }
                isTemplateOwner.orFalse()
            } else {
                true
            }
            if (isRequestNotExpired) {
                // Waiting-for-approval is matched ignoring case and takes priority over the
                // in-progress case.
                if (documentDetails?.requestStatus.equals(ActionStatus.MANUAL_SIGNING_WAITING_FOR_APPROVAL.action, true)) {
                    activity.navigateToPage(
                        activity.getString(R.string.ZSSDKStringRequestWaitingForApprovalMessage),
                    )
                } else if (documentDetails?.requestStatus == RequestStatus.IN_PROGRESS.status && !editorViewModel.isHostedSigning) {
                    if (!editorViewModel.isCheckoutEnabled) {
                        activity.navigateToPage(activity.getString(R.string.alreadySigned))
                    } else if (documentDetails?.actions?.get(0)?.actionType == ActionType.VIEW.type) {
                        activity.navigateToPage(activity.getString(R.string.ZSSDKViewingToastMessage))
                    }
                }
            } else {
                activity.navigateToPage(activity.getString(R.string.ZSSDKErrorMessageAccessDenied))
            }
        }
        // This block runs even for deleted documents; the dialog opens only for IN_PROGRESS or
        // MY_PENDING requests.
        with(viewModel) {
            if (isCheckoutEnabled && !isInitialSigned && !isSubmitEnabled) {
                val isAccepted = activity.editorViewModel.let {
                    it.documentDetails?.requestStatus ==  RequestStatus.IN_PROGRESS.status ||
                            it.documentDetails?.requestStatus == RequestStatus.MY_PENDING.status
                }
                if (isAccepted) {
                    with(activity.supportFragmentManager) {
                        // The tag lookup keeps a dialog that is already showing from being added a
                        // second time.
                        if (findFragmentByTag("document_summary") == null) {
                            RequestDetailsFragment().show(this, "document_summary")
                        }
                    }
                }
            }
        }
    }
}
