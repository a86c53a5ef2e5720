/*
 * Immutable pairing of a category's API name and display name.
 */
package com.zoho.contract.model.filter.contracttypesdata

import androidx.annotation.Keep

@Keep
data class Category(
    val apiName: String,
    val name: String

)
