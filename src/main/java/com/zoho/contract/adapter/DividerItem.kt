/*
 * Wraps a header item in its own type to mark a divider.
 */
package com.zoho.contract.adapter

import androidx.annotation.Keep

@Keep
data class DividerItem(val headerItem: HeaderItem)
