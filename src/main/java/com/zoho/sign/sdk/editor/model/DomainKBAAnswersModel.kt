/*
 * Records the answer selected for one numbered prompt and its type.
 */
package com.zoho.sign.sdk.editor.model

import androidx.annotation.Keep

@Keep
internal class DomainKBAAnswersModel(
    var promptId: Int,
    var type: String,
    var selected: String
)
