/*
 * Pairs a button's enabled flag with the alpha it is drawn at.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.annotation.Keep

@Keep
data class ButtonState(val enabled : Boolean, val alpha: Float)
