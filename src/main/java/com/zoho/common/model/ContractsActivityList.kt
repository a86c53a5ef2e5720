/*
 * Turns Gson-parsed activity reports into line chart series. Each ContractsActivity parses the
 * first block of its nested data into Entry points. addLineChartEntry then passes every series to
 * a LineSeriesAdder, with a color chosen from the series name. parseData rebuilds entries on each
 * call, so entries holds only the latest parse.
 */
package com.zoho.common.model

import androidx.annotation.Keep
import chart.data.Entry
import com.google.gson.annotations.SerializedName
import app.chart.tooltip.LineSeriesAdder
import app.resources.AppResources
import java.util.Locale

@Keep
data class ContractsActivityList(
    @SerializedName("reports") var contractsActivityList: ArrayList<ContractsActivity>
) {

    @Keep
    data class ContractsActivity(
        @SerializedName("data") var data: List<List<List<Any>>>,
        @SerializedName("seriesname") var seriesname: String
    ) {
        /**
         * Only parseData fills this, so reading it before any call throws
         * UninitializedPropertyAccessException.
         */
        lateinit var entries: ArrayList<Entry>

        fun parseData(): ArrayList<Entry> {
            entries = ArrayList()
            // Only data[0] is read, and each row needs a label at index 0 and numbers at 1 and 3,
            // so ["jan", 2, 0, 3] gives Entry("JAN", 5.0). Locale.ROOT keeps the uppercasing
            // independent of device language. A shorter row throws IndexOutOfBoundsException, and
            // a non-numeric value throws NumberFormatException.
            data[0].map {
                entries.add(
                    Entry(
                        it[0].toString().uppercase(Locale.ROOT),
                        it[1].toString().toDouble() + it[3].toString().toDouble()
                    )
                )
            }
            return entries
        }
    }

    fun addLineChartEntry(lineChartHelper: LineSeriesAdder) {
        contractsActivityList.indices.map {
            contractsActivityList[it].run {
                lineChartHelper?.addLineSeries(
                    getColorForSeries(seriesname),
                    seriesname,
                    parseData()
                )
            }
        }
    }

    fun returnCount() {
        contractsActivityList.map { parentList ->
            parentList.data.map { firstData ->
                firstData.map { }
            }
        }
    }

    companion object {
        /**
         * Lists the eight display labels that getColorForSeries matches, each paired with a
         * hyphenated string.
         */
        var seriesNames: List<ActivityName> = listOf(
            ActivityName("Draft Completed", "draft-complete"),
            ActivityName("Approved","approved"),
            ActivityName("Negotiated","negotiated"),
            ActivityName("Signed","signed"),
            ActivityName("Amended","amended"),
            ActivityName("Renewed","renewed"),
            ActivityName("Extended","extended"),
            ActivityName("Terminated","terminated")
        )
    }

    // Color resource ids per series
    fun getColorForSeries(name: String) :Int {
       // Any label not listed falls back to the same color as Draft Completed.
       return when(name){
            "Draft Completed" -> AppResources.getColor(2131099883)
            "Approved" -> AppResources.getColor(2131099882)
            "Negotiated" -> AppResources.getColor(2131099885)
            "Signed" -> AppResources.getColor(2131099887)
            "Amended" -> AppResources.getColor(2131099881)
            "Renewed" -> AppResources.getColor(2131099886)
            "Extended" -> AppResources.getColor(2131099884)
            "Terminated" -> AppResources.getColor(2131099888)
       else -> AppResources.getColor(2131099883)
       }
    }
}
