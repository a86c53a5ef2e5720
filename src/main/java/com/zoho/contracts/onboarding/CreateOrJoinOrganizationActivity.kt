/*
 * Hosts the Compose create-or-join organization screen, exposing an OnboardingViewModel and the
 * launch intent's extras as Java-visible fields. A later intent that carries a join-invite URL is
 * passed to the view model's createDomain, and then its extras are wiped. Extras are also cleared
 * on stop and on destroy, and the form is reset on destroy.
 */
package com.zoho.contracts.onboarding

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import app.dashboard.OnboardingViewModel
import app.onboarding.CreateOrJoinBaseActivity
import app.theme.AppTheme

class CreateOrJoinOrganizationActivity : CreateOrJoinBaseActivity() {
    @JvmField
    var viewModel: OnboardingViewModel? = null
    @JvmField
    var intentExtras: Bundle? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this@CreateOrJoinOrganizationActivity).get<OnboardingViewModel>()
        intentExtras = intent.extras
        setContent {
            AppTheme {
                CreateOrJoinScreen(this@CreateOrJoinOrganizationActivity)
            }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // viewModel is nullable, so the safe call skips the reset if onCreate never assigned it.
        viewModel?.resetForm()
        intent?.replaceExtras(Bundle())  // Replace extras with an empty Bundle
        intent?.extras?.keySet()?.forEach { key ->
            intent.removeExtra(key)
        }
        intentExtras = null // Clear Java field


    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        intentExtras = intent.extras
        // getBoolean returns false when the flag key is absent, so the URL is read only when the
        // flag is explicitly true; otherwise jiuURL is null.
        val jiuURL = if (intentExtras != null && intentExtras!!.getBoolean("IS JOIN INVITE URL")) intentExtras!!.getString("INVITE URL") else null

        // Both a real null and the literal text "null" in any letter case are rejected, so neither
        // reaches createDomain.
        if (jiuURL != null && !jiuURL.equals("null", true)){
            viewModel?.createDomain(jiuURL)
            intent.replaceExtras(Bundle())  // Replace extras with an empty Bundle
            intent.extras?.keySet()?.forEach { key ->
                intent.removeExtra(key)
            }
            intentExtras = null // Clear Java field

        }

    }

    /**
     * Dropping the extras each time the activity stops, not only on destroy, keeps invite data
     * from outliving the visible session.
     */
    override fun onStop() {
        super.onStop()
        intent?.replaceExtras(Bundle())  // Replace extras with an empty Bundle
        intent?.extras?.keySet()?.forEach { key ->
            intent.removeExtra(key)
        }
        intentExtras = null // Clear Java field
    }
}
