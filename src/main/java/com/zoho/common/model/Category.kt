/*
 * Serializable pair of API name and display name, kept from shrinking.
 */
package com.zoho.common.model

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class Category(val apiName: String,
                    val displayName: String
): Serializable {
}
