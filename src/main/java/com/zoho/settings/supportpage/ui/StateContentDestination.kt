/*
 * Navigation destination that reads the screen's viewModelLazy value and hands it, with the nav
 * controller, to ContentScaffold. The back stack entry parameter is not read.
 */
package com.zoho.settings.supportpage.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class StateContentDestination(private val screen: SupportScreen, private val navController: NavHostController) {
    @Composable
    fun AnimatedContentScope.invoke(
        value: NavBackStackEntry
    ) {
        val state = screen.viewModelLazy.value
        screen.ContentScaffold(navController, state)
    }
}
