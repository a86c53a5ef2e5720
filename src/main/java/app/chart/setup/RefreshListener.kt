/*
 * On swipe-to-refresh, hides the spinner at once, then updates month titles and reloads the
 * current month's events if a view model exists.
 */
package app.chart.setup

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class RefreshListener(private val fragment: CalendarFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.binding?.refreshLayout?.isRefreshing = false
        fragment.getViewModel()?.let { vm ->
            val rv = fragment.getCalendarView()
            vm.updateMonthTitles(rv)
            vm.loadEventsForCurrentMonth(rv)
        }
    }
}
