/*
 * Looks up the current screen name through the activity's view model on the IO dispatcher. It then
 * reads the anonymousAlertByDefault flag from the module configuration and calls the activity's Y
 * only when the flag is true and the lookup returned null.
 */
package app.feedback.ui

import app.feedback.FeedbackController
import com.zoho.zennonix.feedback.ui.IZAFeedbackActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AnonymousAlertCoroutine (
    private val activity: IZAFeedbackActivity
) {

    class AnonymousAlertLookup(
        private val activity: IZAFeedbackActivity,
    ) {

        fun lookup(): String? {
            val viewModel = activity.viewModel
            return viewModel.currentScreenName()
        }
    }

    suspend fun run() {
        // withContext suspends run until the lookup finishes, and run then continues on the
        // caller's dispatcher.
        val currentScreenName = withContext(Dispatchers.IO) {
            val lookup = AnonymousAlertLookup(activity)
            lookup.lookup()
        }

        // The alert is shown only when it is enabled by default and the lookup found nothing.
        val moduleConfig = FeedbackController.module.j()
        // A missing key yields false, so an absent setting never triggers Y.
        val defaultAnswer = false
        val isDefaultSet = moduleConfig.getBoolean("anonymousAlertByDefault", defaultAnswer)

        if (isDefaultSet && currentScreenName == null) {
            activity.Y()
        }
    }
}
