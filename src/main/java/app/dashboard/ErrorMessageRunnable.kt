/*
 * Runnable that, when run, passes the localized "please try again" text to the interactor's
 * showError.
 */
package app.dashboard

import app.resources.AppResources

internal class ErrorMessageRunnable(private val interactor: CalendarEventsInteractor) : Runnable {
    override fun run() {
        val tempErrorMessage = AppResources.getString(R.string.msg_please_try_again)
        interactor.showError(tempErrorMessage)
    }
}
