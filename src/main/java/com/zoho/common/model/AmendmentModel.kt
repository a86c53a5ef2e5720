/*
 * Gson model holding one amendment's integer type code, read from JSON "type".
 */
package com.zoho.common.model

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class AmendmentModel(
   @SerializedName("type") var type : Int
) {

}
