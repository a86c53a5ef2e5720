/*
 * When the error flag is true, shows a long toast, sets orgNameFlow to false, starts
 * OnboardingActivity and finishes this activity; otherwise it does nothing.
 */
package com.zoho.contracts.onboarding

import android.content.Intent
import android.widget.Toast
import com.zoho.contracts.R
import androidx.compose.runtime.State
import app.resources.AppResources

class ShowErrorAndExit(
    private val activity: CreateOrJoinOrganizationActivityRevamp,
    private val errorFlag: State<Boolean>
) {
    suspend fun run() {
        if (errorFlag.value) {
            val errorMessage = AppResources.getString(R.string.some_error_occurred)
            // The application context lets the toast outlive the finished activity.
            Toast.makeText(activity.applicationContext, errorMessage, Toast.LENGTH_LONG).show()
            activity.viewModel.orgNameFlow.value = false
            activity.startActivity(Intent(activity, OnboardingActivity::class.java))
            activity.finish()
        }
    }
}
