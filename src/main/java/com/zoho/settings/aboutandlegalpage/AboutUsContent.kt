package com.zoho.settings.aboutandlegalpage

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.about.AboutAndLegalScreens

/**
 * Body of the about destination: the page list with the app's version and update state.
 */
@Composable
fun AboutUsContent(navController: NavHostController, activity: AboutAndLegalActivity) {
    AboutAndLegalScreens.AboutAndLegalContent(navController, activity.viewModel, activity)
}
