/*
 * Holds one title string, declared var so it can be reassigned after construction, unlike the
 * other models.
 */
package com.zoho.common.model.dropdowndata

import androidx.annotation.Keep

@Keep
data class SpinnerDataClass(
    var title: String
)
