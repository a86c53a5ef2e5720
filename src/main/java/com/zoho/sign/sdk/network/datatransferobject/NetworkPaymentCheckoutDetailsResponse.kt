package com.zoho.sign.sdk.network.datatransferobject

import T6.c_2

import androidx.annotation.Keep

/**
 * checkoutData stays null until set, and asDomainModel turns that into an empty list.
 */
@Keep
data class NetworkPaymentCheckoutDetailsResponse(
        @c_2("checkout_data")
        var checkoutData : NetworkPaymentCheckoutData? = null
) : NetworkSignSDKApiResponse()
