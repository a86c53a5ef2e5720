/*
 * Carries three optional page strings plus two append flags.
 */
package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

/**
 * The page fields are nullable but default to empty strings.
 */
@Keep
data class DomainRedirectPages(val signSuccess:String? = "",val signLater:String? = "",val quaveNor:String? = "",var appendRequestId:Boolean=false,var appendActionId:Boolean=false)
