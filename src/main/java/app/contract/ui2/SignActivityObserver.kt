package app.contract.ui2

import android.view.View
import app.contract.detail2.ContractDetailMessageHandler
import com.zoho.contract.activity.ContractDetailActivity
import com.zoho.contract.model.signactivitycycle.SignActicityCycleResponse

/**
 * Observer shared by two screens. For [requestCode] 0 it shows the retry
 * button of a SignatureFragment only when the sign-activity response has more
 * than one entry, unless it has exactly two and the first has status 36; for
 * any other code it observes the activity's flag LiveData with a
 * ContractDetailMessageHandler for the received flag.
 */
class SignActivityObserver(val holder: Any, val requestCode: Int) : (Any?) -> Unit {

    private var removeFlagObserver: (() -> Unit)? = null

    override fun invoke(p1: Any?) {
        when (requestCode) {
            0 -> {
                val response = p1 as SignActicityCycleResponse?
                val fragment = holder as SignatureFragment
                // A null or empty activity list hides the retry button.
                if (response != null && response.getSignActivities() != null && response.getSignActivities()!!.isNotEmpty()) {
                    if (response.getSignActivities()!!.size > 1) {
                        // With one entry the button is hidden. With two entries it is hidden only
                        // when the first has status 36, and shown otherwise. With three or more it
                        // is always shown. A null first entry throws here.
                        if (response.getSignActivities()!!.size == 2 && response.getSignActivities()!![0]!!.getStatus() == 36) {
                            fragment.binding.retryButton.visibility = View.GONE
                        } else {
                            fragment.binding.retryButton.visibility = View.VISIBLE
                        }
                    } else {
                        fragment.binding.retryButton.visibility = View.GONE
                    }
                } else {
                    fragment.binding.retryButton.visibility = View.GONE
                }
            }
            else -> {
                val flag = p1 as Boolean?
                val activity = holder as ContractDetailActivity
                // Each emission replaces the previously registered observer on the flag LiveData
                // with one whose handler is bound to the received flag.
                removeFlagObserver?.invoke()
                val flagLiveData = activity.viewModel.getFlagLiveData()
                val flagObserver = ContractDetailActivity.FunctionObserver(
                    ContractDetailMessageHandler(activity, flag)
                )
                flagLiveData.observe(activity, flagObserver)
                removeFlagObserver = { flagLiveData.removeObserver(flagObserver) }
            }
        }
    }
}
