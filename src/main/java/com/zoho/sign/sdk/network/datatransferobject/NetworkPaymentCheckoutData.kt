/*
 * Wraps the checkout organizations list read from the organizations JSON key.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class NetworkPaymentCheckoutData(
        @SerializedName("organizations")
        var checkoutOrganizations : List<NetworkCheckoutOrganizations> = listOf()
)
