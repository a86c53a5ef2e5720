/*
 * Holds the icon painter for one floating-action-button item.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.annotation.Keep

@Keep
data class FABItem1(
    val icon: androidx.compose.ui.graphics.painter.Painter
)
