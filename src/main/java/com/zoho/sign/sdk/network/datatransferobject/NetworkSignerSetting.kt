/*
 * Models a signer's settings read from JSON: six boolean switches for redirection, PDF download,
 * the guest suggestion tooltip, sign-later, forwarding and sending email, plus nested
 * redirect-page and image-field-mode objects.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * Property names are is-prefixed forms of the JSON keys. Every parameter has a default, so Kotlin
 * emits a no-argument constructor and missing keys keep false or null.
 */
@Keep
data class NetworkSignerSetting(
    @Expose
    @SerializedName("allow_redirection") val isRedirectionAllowed: Boolean = false,
    @Expose
    @SerializedName("disable_download_pdf") val isDownloadPdfDisabled: Boolean = false,
    @Expose
    @SerializedName("allow_guest_suggestion_tooltip") val isGuestSuggestionTooltipAllowed: Boolean = false,
    @Expose
    @SerializedName("disable_sign_later") val isSignLaterDisabled: Boolean = false,
    @Expose
    @SerializedName("disable_forward") val isForwardDisabled: Boolean = false,
    @Expose
    @SerializedName("disable_send_email") val isSendEmailDisabled: Boolean = false,
    @Expose
    @SerializedName("redirect_pages") val redirectPages: NetworkRedirectPages? = null,
    @Expose
    @SerializedName("allowed_image_field_modes") val allowedImageFieldModes: NetworkAllowedImageFieldModes? = null
)
