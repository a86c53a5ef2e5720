package app.contract.ui2

import android.view.View

/**
 * Clicks of the send-reminder user list by kind: 0, its back button, reports the list done to the
 * host, as a back press does.
 */
class ClickRouter(private val fragment: UserSelectionFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> fragment.listener?.onComplete()
        }
    }
}
