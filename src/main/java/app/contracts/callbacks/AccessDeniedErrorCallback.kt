/*
 * Handles a logout result on the access-denied screen. Only a true value acts: it shows the
 * logout-success toast, sets the view model's initialized flag to false, opens onboarding and
 * closes this screen. False and null do nothing.
 */
package app.contracts.callbacks

import android.content.Intent
import android.widget.Toast
import com.zoho.contracts.R
import com.zoho.contracts.activity.AccessDeniedErrorActivity
import com.zoho.contracts.onboarding.OnboardingActivity

class AccessDeniedErrorCallback(private val activity: AccessDeniedErrorActivity) :
    Function1<Boolean?, Unit> {
    override fun invoke(loggedOut: Boolean?) {
        if (loggedOut == true) {
            Toast.makeText(
                activity.applicationContext,
                activity.getString(R.string.logout_success),
                Toast.LENGTH_LONG
            ).show()
            activity.viewModel.initialized.value = false
            val intent = Intent(activity, OnboardingActivity::class.java)
            activity.startActivity(intent)
            activity.viewModel.iamManager
            // Finishing after startActivity leaves onboarding showing without this screen beneath
            // it.
            activity.finish()
        }
    }

}
