/*
 * Onboarding entry screen that resets the login view model's API configuration, starts a login
 * only when the launch intent has extras, and draws the onboarding scaffold edge to edge. On
 * destroy it records onboarding as completed in shared preferences. Extras are dropped on stop and
 * on destroy.
 */
package com.zoho.contracts.onboarding

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.zoho.contracts.onboarding.OnboardingScaffoldContent
import com.zoho.contracts.com.zoho.contracts.viewmodel.LoginViewModel
import androidx.activity.enableEdgeToEdge
import app.onboarding.OnboardingActivityBase
import app.resources.SharedPrefsUtils.putPref
import app.theme.AppTheme

class OnboardingActivity : OnboardingActivityBase() {

    val loginViewModel: LoginViewModel by viewModels()
    @JvmField
    var intentExtras: Bundle? = null

    // LIFECYCLE
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resetting first means a login started below uses a fresh API configuration.
        loginViewModel.apiConfiguration.reset()
        enableEdgeToEdge()
        window.statusBarColor = resources.getColor(2131099855)
        intentExtras = intent.extras
        if (intentExtras != null) {
            loginViewModel.login(this)
        }
        setContent {
            AppTheme (false, false) {
                OnboardingScaffoldContent(this@OnboardingActivity)
            }
        }
    }

    override fun onDestroy() {
        // Written before super.onDestroy on every destroy, whatever the cause, so the flag is true
        // once this activity has been destroyed.
        val prefs = getSharedPreferences("OnBoardingPref", MODE_PRIVATE)
        putPref(prefs, "isOnBoardingCompleted", true)
        super.onDestroy()
        intentExtras = null
    }

    override fun onStop() {
        super.onStop()
        intentExtras = null
    }
}
