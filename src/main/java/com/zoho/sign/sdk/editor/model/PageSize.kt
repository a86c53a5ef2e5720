/*
 * Width and height of a page, both zero when not given.
 */
package com.zoho.sign.sdk.editor.model

import androidx.annotation.Keep

@Keep
data class PageSize(
    val width: Int = 0,
    val height: Int = 0
)
