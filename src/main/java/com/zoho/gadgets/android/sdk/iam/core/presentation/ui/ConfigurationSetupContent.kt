package com.zoho.gadgets.android.sdk.iam.core.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.compose.screens.ConfigurationScreen
import app.screen.spec.DefaultSubdomains
import eb.ConfigurationSetup
import setup.callback.SetupResultHandler

@Composable
fun ConfigurationSetupContent(
    configurationSetup: String,
    subdomain: String,
    subdomains: DefaultSubdomains,
    activity: ConfigurationSetupActivity
) {
    // valueOf throws IllegalArgumentException unless configurationSetup exactly names a
    // ConfigurationSetup constant, and this runs on every composition.
    val account = ConfigurationSetup.valueOf(configurationSetup)
    // Each callback is rebuilt only when the activity changes; otherwise the stored instance is
    // passed again.
    val result = remember(activity) { SetupResultHandler(activity) }
    val onBackPress = remember(activity) { activity::finish }
    ConfigurationScreen(
        subdomain,
        subdomains,
        account,
        result,
        onBackPress
    )
}
