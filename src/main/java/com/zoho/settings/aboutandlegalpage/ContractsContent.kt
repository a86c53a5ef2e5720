package com.zoho.settings.aboutandlegalpage

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.about.AboutAndLegalScreens

/**
 * Loads the web page at /contracts on the organisation's host.
 */
@Composable
fun ContractsContent(navController: NavHostController, activity: AboutAndLegalActivity) {
    AboutAndLegalScreens.WebPageContent(navController, "https://" + activity.viewModel.apiConfiguration.host + "/contracts?mob_app=true")
}
