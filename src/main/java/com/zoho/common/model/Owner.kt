/*
 * Serializable record of an owner's display name, email address and id.
 */
package com.zoho.common.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Owner(val displayName: String, val emailId:String,val id:String):Serializable
