package app.contract.ui2

import android.content.Intent
import android.widget.Toast
import androidx.navigation.NavController
import app.R
import app.resources.AppResources
import app.context.ContextStrings
import com.zoho.contract.activity.RevisionFilterActivity
import com.zoho.contract.navigation.signNavigation.Screen
import com.zoho.contract.navigation.signNavigation.ScreenNavigation

/**
 * Mode 0 treats target as an AmendmentRevisionFragment and opens the filter screen; any other mode
 * treats it as a NavController and goes to the sign screen.
 */
private class RevisionFilterHandler(
    private val mode: Int,
    private val target: Any
) : (Boolean?) -> Unit {
    override fun invoke(p1: Boolean?) {
        if (mode == 0) {
            // Only an explicit true acts; false and null are ignored.
            if (p1 == true) {
                val fragment = target as AmendmentRevisionFragment
                if (AppResources.isNetworkAvailable()) {
                    // The current filter parameters are passed so the filter screen opens with
                    // them; a null revisionViewModel leaves every extra null.
                    val intent = Intent(fragment.activity, RevisionFilterActivity::class.java).apply {
                        putParcelableArrayListExtra("revision contract status spinner key", fragment.revisionViewModel?.filterParams?.contractStatusTypes)
                        putExtra("display date", fragment.revisionViewModel?.filterParams?.displayDate)
                        putExtra("date option", fragment.revisionViewModel?.filterParams?.dateOption)
                        putExtra("start date", fragment.revisionViewModel?.filterParams?.startDate)
                        putExtra("end date", fragment.revisionViewModel?.filterParams?.endDate)
                        putExtra("specific date", fragment.revisionViewModel?.filterParams?.specificDate)
                    }
                    fragment.activityLauncher.launch(intent)
                    // Loading is cleared on both the launch path and the offline path.
                    fragment.revisionViewModel?.pageLoading?.value = false
                } else {
                    fragment.revisionViewModel?.pageLoading?.value = false
                    val errorMsg = fragment.getString(R.string.error_no_network)
                    Toast.makeText(ContextStrings.checkedContext(errorMsg, "message", fragment.requireContext(), "context"), errorMsg, Toast.LENGTH_LONG).show()
                }
            }
        } else {
            if (p1!!) {
                ScreenNavigation.navigate(target as NavController, Screen.SignScreen)
            }
        }
    }
}
