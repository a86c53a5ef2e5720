package com.zoho.settings.aboutandlegalpage

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.about.AboutAndLegalScreens

/**
 * Loads the web page at /terms.html on the organisation's host.
 */
@Composable
fun TermsOfServiceContent(navController: NavHostController, activity: AboutAndLegalActivity) {
    AboutAndLegalScreens.WebPageContent(navController, "https://" + activity.viewModel.apiConfiguration.host + "/terms.html?mob_app=true")
}
