/*
 * When the fragment has a view model, looks up the generic retry-later error string.
 */
package app.chart.setup

import app.resources.AppResources

class ErrorMessageRunnable(private val fragment: CalendarFragment) : Runnable {
    override fun run() {
        fragment.getViewModel()?.let {
            AppResources.getString(R.string.something_went_wrong_try_again_later)
        }
    }
}
