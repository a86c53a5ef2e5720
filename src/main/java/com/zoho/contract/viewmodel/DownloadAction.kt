/*
 * Two amendment download choices, kept whole by @Keep during shrinking.
 */
package com.zoho.contract.viewmodel

import androidx.annotation.Keep

@Keep
enum class DownloadAction {
    AMENDMENT_SIGNED,
    AMENDMENT_DOCUMENT
}
