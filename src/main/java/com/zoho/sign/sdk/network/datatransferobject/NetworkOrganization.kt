package com.zoho.sign.sdk.network.datatransferobject

import T6.a_2
import T6.c_2
import androidx.annotation.Keep

/**
 * Only isAdmin and isDefault have defaults; every other field must be passed in, and only planName
 * may be null.
 */
@Keep
data class NetworkOrganization(
    @c_2("is_admin") @a_2 var isAdmin: Boolean = false,
    @c_2("created_time") @a_2 var createdTime: Long,
    @c_2("org_id") @a_2 var orgId: String,
    @c_2("license_type") @a_2 var licenseType: String,
    @c_2("org_name") @a_2 var orgName: String,
    @c_2("is_default") @a_2 var isDefault: Boolean = false,
    @c_2("plan_id") @a_2 var planId: Int,
    @c_2("plan_name") @a_2 var planName: String?,
)
