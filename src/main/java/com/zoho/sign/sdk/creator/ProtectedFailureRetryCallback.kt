/*
 * Called with no arguments, it writes the failure status onto the held upload model and saves it
 * through the activity's view model; a null model is skipped.
 */
package com.zoho.sign.sdk.creator

import com.zoho.sign.sdk.extension.DocumentUploadStatus
import com.zoho.sign.sdk.network.domainmodel.DomainUploadDocumentModel

/**
 * Resets the status to PROTECTED_FILE_FAILURE and updates the document.
 */
class ProtectedFailureRetryCallback(
    private val model: DomainUploadDocumentModel?,
    private val activity: ZSSDKCreatorActivity
) : () -> Unit {
    override fun invoke() {
        model?.status = DocumentUploadStatus.PROTECTED_FILE_FAILURE.status
        model?.let { activity.viewModel.saveUploadDocument(it) }
    }
}
