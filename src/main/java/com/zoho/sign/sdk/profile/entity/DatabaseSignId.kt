/*
 * Immutable holder of optional sign and in-person signer strings, each defaulting to null when
 * absent.
 */
package com.zoho.sign.sdk.profile.entity

import androidx.annotation.Keep

@Keep
data class DatabaseSignId(
    val signId: String? = null,
    val inPersonName: String? = null,
    val inPersonEmail: String? = null,
    val myHostSignStatus: String? = null,
    val myRequestHostId: String? = null,
    val privateNotes: String? = null,
)
