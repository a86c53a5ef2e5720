/*
 * Holds an attached file's extension, size and name, each nullable.
 */
package com.zoho.contract.model.renewalresponsedata

import androidx.annotation.Keep

@Keep
data class FileDetail(
    val extension: String?,
    val size: Float?,
    val name: String?
)
