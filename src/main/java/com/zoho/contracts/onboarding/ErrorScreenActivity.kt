/*
 * Shows the Compose error screen inside AppTheme. ErrorScreenContent gets the activity and the
 * result is invoked as a function, and the app data view model is obtained lazily from
 * viewModels().
 */
package com.zoho.contracts.onboarding

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.onboarding.ErrorScreenActivityBase
import obrenia.AppDataViewModel
import app.session.UserSessionStore
import app.theme.AppTheme

class ErrorScreenActivity : ErrorScreenActivityBase() {
    /**
     * Never assigned here; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userSessionStore: UserSessionStore
    val mAppDataViewModel : AppDataViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                ErrorScreenContent(this@ErrorScreenActivity)()
            }
        }
    }
}
