/*
 * Models signer settings from JSON with the same eight keys as NetworkSignerSetting plus
 * recipient_attachments_visible_to, an Int that defaults to 0. Property names keep the allow and
 * disable wording of the keys.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class NetworkSignerSettings(
    @Expose
    @SerializedName("allow_redirection") val allowRedirection : Boolean  = false,
    @Expose
    @SerializedName("recipient_attachments_visible_to") val recipientAttachmentVisibleTo : Int = 0,
    @Expose
    @SerializedName("disable_download_pdf") val disableDownloadPdf: Boolean  = false,
    @Expose
    @SerializedName("allow_guest_suggestion_tooltip") val allowGuestSuggestionToolTip : Boolean = false,
    @Expose
    @SerializedName("disable_sign_later") val disableSignLater : Boolean  = false,
    @Expose
    @SerializedName("redirect_pages") val redirectPages: NetworkRedirectPages? = null,
    @Expose
    @SerializedName("disable_forward") val disableForward : Boolean = false,
    @Expose
    @SerializedName("disable_send_email") val disableSendEmail: Boolean  = false,
    @Expose
    @SerializedName("allowed_image_field_modes") val allowedImageFieldModes : NetworkAllowedImageFieldModes?= null
    )
