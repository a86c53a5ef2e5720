package app.contract.ui2

import android.view.View
import app.contract.viewmodel.ActivityFilter

class ClickDispatcher(
    private val target: Any,
    private val kind: Int,
) : View.OnClickListener {
    /**
     * kind 0 is the retry on FilterFragment.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val f = target as FilterFragment
                // A fresh ActivityFilter drops every earlier selection before the reload.
                f.viewModel.activityFilter = ActivityFilter()
                f.viewModel.showRetry.value = false
                f.viewModel.getViewModel()
            }
        }
    }
}
