package com.zoho.contract.model.contractdetail

import T6.c_2
import androidx.annotation.Keep

/**
 * Annotation arguments equal the property names; Keep retains them after shrinking.
 */
@Keep
data class RequesterDepartment (
        @c_2("apiName") val apiName : String,
        @c_2("name") val name : String
    )
