/*
 * Runnable that loadEvents posts to the main looper when the network is unavailable.
 */
package app.dashboard

import app.resources.AppResources

class ShowErrorRunnable(private val viewModel: CalendarDetailViewModel) : Runnable {
    override fun run() {
        val errorMsg = AppResources.getString(R.string.unable_connect_network)
    }
}
