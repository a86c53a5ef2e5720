package com.zoho.common.model

import T6.c_2

import androidx.annotation.Keep

/**
 * Zero means no gain or loss, as GainOrLossList reads these values.
 */
@Keep
data class GainOrLossModel(
    @c_2("Gain") var gain: Double ,
    @c_2("Loss") var loss: Double
)
