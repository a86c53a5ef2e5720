package com.zoho.sign.sdk.network.datatransferobject

import T6.a_2
import T6.c_2

import androidx.annotation.Keep

/**
 * Uses the same keys as NetworkSignerSettings except recipient_attachments_visible_to, but with
 * is-prefixed property names. Every flag defaults to false and both nested objects default to
 * null.
 */
@Keep
data class NetworkSignerSetting(
    @a_2
    @c_2("allow_redirection") val isRedirectionAllowed: Boolean = false,
    @a_2
    @c_2("disable_download_pdf") val isDownloadPdfDisabled: Boolean = false,
    @a_2
    @c_2("allow_guest_suggestion_tooltip") val isGuestSuggestionTooltipAllowed: Boolean = false,
    @a_2
    @c_2("disable_sign_later") val isSignLaterDisabled: Boolean = false,
    @a_2
    @c_2("disable_forward") val isForwardDisabled: Boolean = false,
    @a_2
    @c_2("disable_send_email") val isSendEmailDisabled: Boolean = false,
    @a_2
    @c_2("redirect_pages") val redirectPages: NetworkRedirectPages? = null,
    @a_2
    @c_2("allowed_image_field_modes") val allowedImageFieldModes: NetworkAllowedImageFieldModes? = null
)
