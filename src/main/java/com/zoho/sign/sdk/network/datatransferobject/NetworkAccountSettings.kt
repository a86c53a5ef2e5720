/*
 * Holds account-level settings that Gson reads from a JSON settings object, with each property
 * bound to its snake_case key by @SerializedName and marked with @Expose.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class NetworkAccountSettings(
    @SerializedName("signature_panel_settings") @Expose val signaturePanelSettings: NetworkSignaturePanelSettings? = null,
    @SerializedName("org_email") @Expose val orgEmail: String? = null,
    @SerializedName("authentication_modes") @Expose val authenticationModes: List<NetworkAuthenticationModes>? = null,
    @SerializedName("signer_settings") @Expose val signerSettings: NetworkSignerSettings? = null,
    @SerializedName("reminders_settings") @Expose val reminderSettings: NetworkReminderSettings? = null,
    @SerializedName("notification_settings") @Expose val notificationSettings: NetworkNotificationSettings? = null,
    @SerializedName("allowed_cloud_providers") @Expose val allowedCloudProviders: List<NetworkAllowedCloudProvider> = listOf(),
    @SerializedName("request_default") @Expose val requestDefault: NetworkRequestDefault? = null,
    @SerializedName("time_zone") @Expose val timeZone: String? = null
)
