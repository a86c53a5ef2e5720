/*
 * Holds an optional action and condition type, both null unless set.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

@Keep
data class DomainVisibilityCriteria(
   var action:String ?= null,
   var conditionType:String ?=null
)
