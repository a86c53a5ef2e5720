package com.zoho.contracts.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import app.contracts.callbacks.ComposableSingletons
import app.applock2.AppLockGuardActivity

/**
 * Compose screen on top of AppLockGuardActivity that draws edge to edge and renders the shared
 * dialogLambda.
 */
class BiometricScreen : AppLockGuardActivity() {

	/**
	 * Resolved lazily through viewModels, so the model is created only on first access.
	 */
	private val dashboardViewModel by viewModels<app.dashboard.DashboardViewModel>()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		enableEdgeToEdge()
		setContent(content = ComposableSingletons.dialogLambda)
	}
}
