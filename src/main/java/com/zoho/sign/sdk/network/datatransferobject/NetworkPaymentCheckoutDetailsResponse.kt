/*
 * Holds the checkout_data object on top of the shared API response type; null when unset.
 */
package com.zoho.sign.sdk.network.datatransferobject

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class NetworkPaymentCheckoutDetailsResponse(
        @SerializedName("checkout_data")
        var checkoutData : NetworkPaymentCheckoutData? = null
) : NetworkSignSDKApiResponse()
