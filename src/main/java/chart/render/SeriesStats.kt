package chart.render

import chart.data.DataSet
import chart.data.Entry
import chart.series.SeriesAccessors
import charts.style.GaugeStyle

/**
 * Value range queries over a list of data sets, and binding of series accessors to a gauge style.
 *
 * Only enabled data sets and visible entries are taken into account; NaN values are skipped.
 */
object SeriesStats {

    /**
     * Largest value at `valueIndex` across all visible entries of the enabled data sets.
     * Returns `-Double.MAX_VALUE` if no such value is found.
     */
    fun maxValue(valueIndex: Int, dataSets: ArrayList<DataSet>): Double {
        // Starts at -Double.MAX_VALUE rather than negative infinity, so a result with no matching
        // values is still a finite number.
        var max = -Double.MAX_VALUE
        for (set in dataSets) {
            if (!set.enabled) continue
            for (entry in set.entries) {
                if (!entry.visible) continue
                // valueIndex must be a valid index into the values of every visible entry in an
                // enabled set, or this throws.
                val y = entry.values[valueIndex]
                if (y.isNaN()) continue
                if (y > max) max = y
            }
        }
        return max
    }

    /**
     * Smallest value at `valueIndex` across all visible entries of the enabled data sets.
     * Returns `Double.MAX_VALUE` if no such value is found.
     */
    fun minValue(valueIndex: Int, dataSets: ArrayList<DataSet>): Double {
        // Starts at Double.MAX_VALUE, so values 2.0 and 7.0 give 2.0.
        var min = Double.MAX_VALUE
        for (set in dataSets) {
            if (!set.enabled) continue
            for (entry in set.entries) {
                if (!entry.visible) continue
                val y = entry.values[valueIndex]
                if (y.isNaN()) continue
                if (y < min) min = y
            }
        }
        return min
    }

    /**
     * Binds the accessors to the given `GaugeStyle`: `a` reads the entry value at
     * `style.color2`, `b` always yields `0.0` and `c` yields `style.maxAngle`.
     */
    fun bindAccessors(accessors: SeriesAccessors<Entry>, style: GaugeStyle) {
        // The lambda reads style.color2 on every call, so later changes to the style take effect
        // without binding again.
        accessors.a = { entry -> entry.values[style.color2] }
        accessors.b = { _ -> 0.0 }
        // maxAngle is converted to Double on each call, not once at binding time.
        accessors.c = { _ -> style.maxAngle.toDouble() }
    }

    /** Shared accessor set for entries. */
    val pointAccessors: SeriesAccessors<Entry> = SeriesAccessors()
}
