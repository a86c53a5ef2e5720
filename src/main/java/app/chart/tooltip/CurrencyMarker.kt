package app.chart.tooltip

import android.content.Context

/** The marker a chart shows over a highlighted entry, titled with the currency symbol of its values. */
class CurrencyMarker(val context: Context, val title: String?)
