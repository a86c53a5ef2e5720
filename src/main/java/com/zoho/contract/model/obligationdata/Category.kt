/*
 * Serializable category holding an API name alongside its display name.
 */
package com.zoho.contract.model.obligationdata

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Category(
    val apiName: String,
    val displayName: String
):Serializable
