package com.zoho.applock.ui.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.applock.AppLockAuthenticator
import app.lock.ui.ComponentActivityBase
import app.lock2.AppLockViewModel
import applock.AppLockState
import com.zoho.contracts.R

/**
 * The lock screen the guarded screens start while app lock is on and the app is not unlocked.
 * A successful prompt marks the app unlocked and returns to the screen below; leaving closes the
 * app's task.
 */
class AppLockActivity : ComponentActivityBase() {

    /** Set by injection (LockEventListener.onLockEvent) before onCreate. */
    lateinit var appLockManager: AppLockAuthenticator

    private val viewModel: AppLockViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { GateContent(viewModel) }
    }

    @Composable
    fun GateContent(state: AppLockViewModel) {
        AuthenticateScreen(
            onStart = {
                appLockManager.showBiometricPrompt(
                    this,
                    getString(R.string.app_lock_authentication_title),
                    getString(R.string.app_lock_authentication_message),
                    onSuccess = {
                        state._isLocked.value = false
                        AppLockState.isUnlocked = true
                        finish()
                    },
                    onError = { state._isLocked.value = true },
                    onFailed = { state._isLocked.value = true },
                    checkLock = false,
                )
            },
            onEnd = { finishAffinity() },
        )
    }

    @Composable
    fun AuthenticateScreen(onStart: () -> Unit, onEnd: () -> Unit) {
        // The prompt opens by itself once; the button opens it again.
        LaunchedEffect(Unit) { onStart() }
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(stringResource(R.string.app_lock_authentication_title))
            Button(onClick = onStart) { Text(stringResource(R.string.app_lock_unlock)) }
            Button(onClick = onEnd) { Text(stringResource(R.string.app_lock_exit)) }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
