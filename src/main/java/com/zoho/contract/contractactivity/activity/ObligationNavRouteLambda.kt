/*
 * Returns destination content that ignores its back stack entry and calls showNavHost with the
 * given nav controller.
 */
package com.zoho.contract.contractactivity.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.contract.ui5.showNavHost

fun ObligationNavRouteLambda(
    navController: NavHostController
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    showNavHost(navController = navController)
}
