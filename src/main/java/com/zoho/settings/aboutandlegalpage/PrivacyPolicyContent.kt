package com.zoho.settings.aboutandlegalpage

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.about.AboutAndLegalScreens

/**
 * Loads the web page at /privacy.html on the organisation's host.
 */
@Composable
fun PrivacyPolicyContent(navController: NavHostController, activity: AboutAndLegalActivity) {
    AboutAndLegalScreens.WebPageContent(navController, "https://" + activity.viewModel.apiConfiguration.host + "/privacy.html?mob_app=true")
}
