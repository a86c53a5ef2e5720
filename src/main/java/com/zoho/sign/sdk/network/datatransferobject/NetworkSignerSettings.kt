package com.zoho.sign.sdk.network.datatransferobject

import T6.a_2
import T6.c_2

import androidx.annotation.Keep

/**
 * Has the same keys as NetworkSignerSetting, plus recipient_attachments_visible_to, an Int that
 * defaults to 0. Flags default to false and nested objects to null, so every argument can be
 * omitted.
 */
@Keep
data class NetworkSignerSettings(
    @a_2
    @c_2("allow_redirection") val allowRedirection : Boolean  = false,
    @a_2
    @c_2("recipient_attachments_visible_to") val recipientAttachmentVisibleTo : Int = 0,
    @a_2
    @c_2("disable_download_pdf") val disableDownloadPdf: Boolean  = false,
    @a_2
    @c_2("allow_guest_suggestion_tooltip") val allowGuestSuggestionToolTip : Boolean = false,
    @a_2
    @c_2("disable_sign_later") val disableSignLater : Boolean  = false,
    @a_2
    @c_2("redirect_pages") val redirectPages: NetworkRedirectPages? = null,
    @a_2
    @c_2("disable_forward") val disableForward : Boolean = false,
    @a_2
    @c_2("disable_send_email") val disableSendEmail: Boolean  = false,
    @a_2
    @c_2("allowed_image_field_modes") val allowedImageFieldModes : NetworkAllowedImageFieldModes?= null
    )
