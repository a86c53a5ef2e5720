/*
 * Holds file path strings, empty by default; @Keep guards it from shrinking.
 */
package com.zoho.settings.supportpage.model

import androidx.annotation.Keep

@Keep
data class FilePathData(
    val filePaths: List<String> = emptyList()
)
