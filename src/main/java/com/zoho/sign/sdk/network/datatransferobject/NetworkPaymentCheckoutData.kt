package com.zoho.sign.sdk.network.datatransferobject

import T6.c_2

import androidx.annotation.Keep

/**
 * The list is never null. Without an argument it starts empty.
 */
@Keep
data class NetworkPaymentCheckoutData(
        @c_2("organizations")
        var checkoutOrganizations : List<NetworkCheckoutOrganizations> = listOf()
)
