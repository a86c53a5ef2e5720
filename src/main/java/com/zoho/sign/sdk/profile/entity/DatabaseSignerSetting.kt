/*
 * Immutable group of six signer Boolean flags, each false unless set, so a bare instance turns
 * none of them on.
 */
package com.zoho.sign.sdk.profile.entity

import androidx.annotation.Keep

@Keep
data class DatabaseSignerSetting(
    val isRedirectionAllowed: Boolean = false,
    val isDownloadPdfDisabled: Boolean = false,
    val isGuestSuggestionTooltipAllowed: Boolean = false,
    val isSignLaterDisabled: Boolean = false,
    val isForwardDisabled: Boolean = false,
    val isSendEmailDisabled: Boolean = false,
)
