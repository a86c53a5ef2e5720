/*
 * Compose activity whose whole screen is the shared contentLambda from
 * AppLockComposableSingletons, set once in onCreate.
 */
package com.zoho.contracts.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import callbacks.AppLockComposableSingletons

class AppLockAuthenticationActivity : ComponentActivity() {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContent(content = AppLockComposableSingletons.contentLambda)
	}
}
