/*
 * Holds one Int, enableValue, in a value-compared, minification-kept data class.
 */
package com.zoho.common.model.featureDetails

import androidx.annotation.Keep

@Keep
data class ImportContract(
    val enableValue: Int
)
