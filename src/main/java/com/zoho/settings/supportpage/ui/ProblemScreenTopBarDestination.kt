/*
 * Navigation destination that draws a top app bar titled with the problem title string. Its back
 * arrow calls the screen's popBack, and the screen's contact section goes in the content slot.
 */
package com.zoho.settings.supportpage.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.zoho.contracts.R
import compose.material.text.TopAppBar

internal class ProblemScreenTopBarDestination(private val screen: SupportScreen, private val navController: NavHostController) {
    @Composable
    fun AnimatedContentScope.invoke(
        backStackEntry: NavBackStackEntry
    ) {
        val title = screen.getString(R.string.problem_title)
        // Keyed on screen, so the same function reference is reused across recompositions until
        // the screen instance changes.
        val popBack = remember(screen) { screen::popBack }
        val backIcon = painterResource(R.drawable.ic_left_arrow)
        val backIconTintColor = colorResource(R.color.black)
        // The action callback does nothing. Remembering it keeps one lambda instance across
        // recompositions.
        val onMenuClick = remember { { _: String -> } }
        TopAppBar(
            title = title,
            onBackClick = popBack,
            backIcon = backIcon,
            backIconTintColor = backIconTintColor,
            onActionIconClick = onMenuClick,
            content = { screen.ContactSection(navController) }
        )
    }
}
