/*
 * Counterparty type; Gson reads keys matching these nullable property names.
 */
package com.zoho.common.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CounterpartyCategory(

        val apiName:String?,
        val name:String?,
        val id:String?
): Serializable
