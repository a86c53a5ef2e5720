/*
 * Tabbed fragment with showAllTabs on, set before any view is created.
 */
package app.chart.setup

class FullTabsFragment : TabbedFragment() {
    init {
        showAllTabs = true
    }
}
