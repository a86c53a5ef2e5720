/*
 * Tabbed fragment with showAllTabs off, set before any view is created.
 */
package app.chart.setup

class LimitedTabsFragment : TabbedFragment() {
    init {
        showAllTabs = false
    }
}
