/*
 * Describes contract activity report data read from JSON. The reports array becomes a list of
 * ContractsActivity1, each holding one string-keyed map per contract stage. Each map value pairs a
 * stage count with a contract count. @Keep preserves the field names that reflection-based mapping
 * depends on.
 */
package com.zoho.common.model.contractsactivitychartmodel

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ContractsActivityList1(
        @SerializedName("reports")
        var contractsActivityList: ArrayList<ContractsActivity1>
) {

    /**
     * Each stage maps a period key to its counts; the view model builds every map with a
     * CountData behind each key.
     */
    @Keep
    data class ContractsActivity1(

            @SerializedName("amended")
            val amended: Map<String, CountData>,

            @SerializedName("renewed")
            val renewed: Map<String, CountData>,

            @SerializedName("approved")
            val approved: Map<String, CountData>,

            @SerializedName("negotiated")
            val negotiated: Map<String, CountData>,

            @SerializedName("signed")
            val signed: Map<String, CountData>,

            @SerializedName("draft-complete")
            val draftComplete: Map<String, CountData>,

            @SerializedName("extended")
            val extended: Map<String, CountData>,

            @SerializedName("terminated")
            val terminated: Map<String, CountData>

    )

    @Keep
    data class CountData(
            val stageCount: Int,
            val contractCount: Int
    )
}
