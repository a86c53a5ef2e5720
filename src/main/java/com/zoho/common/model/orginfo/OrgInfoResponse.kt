/*
 * Wraps the non-null list of organization info records in one response.
 */
package com.zoho.common.model.orginfo

import androidx.annotation.Keep

@Keep
data class OrgInfoResponse(
    val organizationinfo: List<Organizationinfo>
)
