/*
 * Holds one report's gain and loss, read by Gson from the "Gain" and "Loss" keys.
 */
package com.zoho.common.model

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class GainOrLossModel(
    @SerializedName("Gain") var gain: Double ,
    @SerializedName("Loss") var loss: Double
)
