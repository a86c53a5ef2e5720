/*
 * Holds a recipient's signing options as a mutable data class whose every field has a default, so
 * it can be built with no arguments.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

@Keep
data class DomainRecipientExperience(
        var isAssignToSomeOneElseEnabled: Boolean = false,
        var isSkipSigningEnabled: Boolean = false,
        var isDownloadDocumentEnabled: Boolean = false,
        var isEmailDocumentEnabled: Boolean = false,
        var recipientAttachmentVisibilityConfig: Int = 0,
        var isRedirectionAllowed:Boolean = false,
        var signingDocumentRedirectionUrl:String = "",
        var decliningDocumentRedirectionUrl:String = "",
        var skippingDocumentRedirectionUrl:String = "",
        var isFreeLicense:Boolean = true,
        var appendRequestId:Boolean = false,
        var appendActionId:Boolean = false
)
