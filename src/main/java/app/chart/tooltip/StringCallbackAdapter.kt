/*
 * Wraps a QueryObserver as a (String) -> Unit, forwarding each string unchanged.
 */
package app.chart.tooltip

import app.chart.setup.QueryObserver

class StringCallbackAdapter(private val callback: QueryObserver) : (String) -> Unit {
    override fun invoke(p1: String) {
        callback.invoke(p1)
    }
}
