/*
 * Bundles an action name, two integer fields and its nested Stage record, all non-null.
 */
package com.zoho.contract.model.actionbuttondata.completeddraftresponse

import androidx.annotation.Keep

@Keep
data class Action(
        val action: String,
        val actionNo: Int,
        val requiredAction: Int,
        val stage: Stage
)
