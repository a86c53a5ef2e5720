/*
 * Reads six required string extras from the launching intent and shows ConfigurationSetupContent
 * with them. A missing extra throws IllegalStateException before any content is set. Four of them
 * are grouped into DefaultSubdomains in the order IDC, local, pre and CSEZ.
 */
package com.zoho.gadgets.android.sdk.iam.core.presentation.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import app.screen.spec.DefaultSubdomains
import androidx.activity.compose.setContent

class ConfigurationSetupActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(intent) {
            // The arguments are positional, so their order must follow the DefaultSubdomains
            // constructor.
            val subdomains = DefaultSubdomains(
                getStringExtra("idc_subdomain")
                    ?: throw IllegalStateException("Default IDC subdomain was not provided."),
                getStringExtra("lz_subdomain")
                    ?: throw IllegalStateException("Default local zoho subdomain was not provided."),
                getStringExtra("pz_subdomain")
                    ?: throw IllegalStateException("Default pre zoho subdomain was not provided."),
                getStringExtra("csez_subdomain")
                    ?: throw IllegalStateException("Default CSEZ subdomain was not provided.")
            )
            val configurationSetup =
                getStringExtra("configuration_setup")
                    ?: throw IllegalStateException("Default configuration setup was not provided.")
            val subdomain = getStringExtra("subdomain")
                ?: throw IllegalStateException("Subdomain was not provided.")
            // Inside with(intent) a bare this means the Intent, so the activity is named with
            // this@ConfigurationSetupActivity.
            setContent {
                ConfigurationSetupContent(configurationSetup, subdomain, subdomains, this@ConfigurationSetupActivity)
            }
        }
    }
}
