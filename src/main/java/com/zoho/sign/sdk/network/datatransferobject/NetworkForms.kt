package com.zoho.sign.sdk.network.datatransferobject

import T6.c_2

import androidx.annotation.Keep

/**
 * Both fields are nullable and default to null.
 */
@Keep
data class NetworkForms(
        @c_2("form_title")
        var formTitle: String? = null,
        @c_2("form_id")
        var formId: String? = null)
