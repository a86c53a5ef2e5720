/*
 * Wraps the parsed "reports" list; gainEntry and lossEntry stay 0.0 until setGainOrLossList runs.
 */
package com.zoho.common.model

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class GainOrLossList(
    @SerializedName("reports") var gainOrLossList: List<GainOrLossModel>
) {
    var gainEntry: Double = 0.0
    var lossEntry: Double = 0.0

    fun setGainOrLossList() {
        gainOrLossList.forEach {
            // An entry sets the loss only when its gain is zero, and later entries overwrite
            // earlier values.
            if (it.gain == 0.0) {
                if (it.loss != 0.0) {
                    lossEntry = it.loss
                }
            } else {
                gainEntry = it.gain
            }
        }
    }

}
