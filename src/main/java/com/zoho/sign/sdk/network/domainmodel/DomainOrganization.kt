/*
 * Holds one organization's details. createdTime, orgId, licenseType, orgName and planId have no
 * defaults and must always be passed, while planName may be null.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

@Keep
data class DomainOrganization(
    var isAdmin:Boolean = false,
    var createdTime:Long,
    var orgId:String,
    var licenseType:String,
    var orgName:String,
    var isDefault:Boolean = false,
    var planId:Int,
    var planName:String?
){
}
