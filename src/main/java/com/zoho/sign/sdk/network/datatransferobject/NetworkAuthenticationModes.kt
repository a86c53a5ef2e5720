package com.zoho.sign.sdk.network.datatransferobject

import T6.a_2
import T6.c_2
import androidx.annotation.Keep

/**
 * Every field carries both annotations; authModeId defaults to -1, so an unset id differs from 0.
 */
@Keep
data class NetworkAuthenticationModes(
    @c_2("allowed_access")
    @a_2
    val allowedAccess: Boolean = false,

    @c_2("auth_mode_id")
    @a_2
    val authModeId: Int = -1,

    @c_2("auth_mode_name")
    @a_2
    val authModeName: String = "",

    @c_2("is_allowed")
    @a_2
    val isAllowed: Boolean = false,
)
