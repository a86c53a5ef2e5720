package com.zoho.common.model.contractsactivitychartmodel

import T6.c_2
import androidx.annotation.Keep

@Keep
data class ContractsActivityList1(
        @c_2("reports")
        var contractsActivityList: ArrayList<ContractsActivity1>
) {

    /**
     * Each map value is nullable, so a key can be present with no CountData behind it; readers
     * must null-check every entry.
     */
    @Keep
    data class ContractsActivity1(

            @c_2("amended")
            val amended: Map<String, CountData?>,

            @c_2("renewed")
            val renewed: Map<String, CountData?>,

            @c_2("approved")
            val approved: Map<String, CountData?>,

            @c_2("negotiated")
            val negotiated: Map<String, CountData?>,

            @c_2("signed")
            val signed: Map<String, CountData?>,

            @c_2("draft-complete")
            val draftComplete: Map<String, CountData?>,

            @c_2("extended")
            val extended: Map<String, CountData?>,

            @c_2("terminated")
            val terminated: Map<String, CountData?>

    )

    /**
     * Both counts are non-null Int with no defaults, so every instance carries both values.
     */
    @Keep
    data class CountData(
            val stageCount: Int,
            val contractCount: Int
    )
}
