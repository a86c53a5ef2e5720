/*
 * Immutable record of a file's name, extension and size as an Int.
 */
package com.zoho.contract.model.contractdetail

import androidx.annotation.Keep

@Keep
data class FileDetail(val extension:String,val name:String,val size:Int)
