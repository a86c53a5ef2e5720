/*
 * On a true logout result, shows the logout-success toast, sets the view model's isRefreshing to
 * false, opens onboarding and finishes the main screen. False or null is ignored.
 */
package app.contracts.callbacks

import android.content.Intent
import android.widget.Toast
import com.zoho.contracts.R
import com.zoho.contracts.activity.MainActivity
import com.zoho.contracts.onboarding.OnboardingActivity
import kotlin.jvm.functions.Function1

class OnboardingRedirectCallback(private val activity: MainActivity) : Function1<Boolean?, Unit> {
    override fun invoke(loggedOut: Boolean?) {
        if (loggedOut == true) {
            Toast.makeText(
                activity.applicationContext,
                activity.getString(R.string.logout_success),
                Toast.LENGTH_LONG
            ).show()
            // The ?. chain skips this write if viewModel or isRefreshing is null, and the redirect
            // still follows.
            activity.viewModel?.isRefreshing?.value = false
            val intent = Intent(activity, OnboardingActivity::class.java)
            activity.startActivity(intent)
            activity.finish()
        }
    }
}
