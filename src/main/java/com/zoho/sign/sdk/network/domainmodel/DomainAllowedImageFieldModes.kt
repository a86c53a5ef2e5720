package com.zoho.sign.sdk.network.domainmodel

import androidx.annotation.Keep

/**
 * The model class for allowed image field mode
 */
@Keep
data class DomainAllowedImageFieldModes(val upload: Boolean = true,val capture:Boolean=true)
