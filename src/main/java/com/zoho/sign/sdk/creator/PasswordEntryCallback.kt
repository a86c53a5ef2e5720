/*
 * Handles a password entered for an upload document. With a connection, it either queues a retry
 * or uploads directly; without one, it only shows a toast.
 */
package com.zoho.sign.sdk.creator

import com.zoho.sign.sdk.extension.DocumentUploadStatus
import com.zoho.sign.sdk.extension.hasWifiOrMobileConnection
import com.zoho.sign.sdk.extension.showCustomToastFromResource
import com.zoho.sign.sdk.network.domainmodel.DomainUploadDocumentModel

/**
 * Callback for password entry.
 */
class PasswordEntryCallback(
    private val model: DomainUploadDocumentModel?,
    private val activity: ZSSDKCreatorActivity
) : (String) -> Unit {
    override fun invoke(password: String) {
        if (hasWifiOrMobileConnection()) {
            model?.let {
                // A document that earlier failed as protected is marked RETRY and saved through
                // the view model rather than uploaded here.
                if (it.status == DocumentUploadStatus.PROTECTED_FILE_FAILURE.status) {
                    it.status = DocumentUploadStatus.RETRY.status
                    it.password = password
                    activity.viewModel.saveUploadDocument(it)
                } else {
                    it.password = password
                    activity.uploadDocument(it)
                }
            }
        } else {
            activity.showCustomToastFromResource()
        }
    }
}
