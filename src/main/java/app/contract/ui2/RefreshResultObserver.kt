package app.contract.ui2

import android.app.Activity.RESULT_OK
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import app.counterparties.PlanFragment
import app.ui3.UiUtils

class RefreshResultObserver(
        private val host: Fragment
) : ActivityResultCallback<ActivityResult> {

    /**
     * Needs a PlanFragment host; any result other than RESULT_OK is ignored.
     */
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            val fragment = host as PlanFragment
            UiUtils.showSnackbar(
                fragment.binding.parentLayout,
                fragment.getString(R.string.label_plan_updated),
                fragment.requireActivity(),
                R.color.green_color
            )
            fragment.refreshData()
        }
    }
}
