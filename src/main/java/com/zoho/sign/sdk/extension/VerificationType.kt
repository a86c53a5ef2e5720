/*
 * Pairs each verification method with a string, a display label resource and a numeric id; OFFLINE
 * uses 0 and NONE -1.
 */
package com.zoho.sign.sdk.extension

import androidx.annotation.Keep
import com.zoho.sign.sdk.R

@Keep
enum class VerificationType(val type:String, val displayName:Int, val id: Int){
    EMAIL("EMAIL",2131953600,1),
    SMS("SMS",R.string.zs_sms,2),
    OFFLINE("OFFLINE",R.string.onsite_name,0),
    KBA("KBA",R.string.zs_kba,5),
    NONE("NONE",R.string.zs_none,-1)
}
