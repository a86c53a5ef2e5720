/*
 * Navigation destination that draws a top app bar titled with the privacy_policy string and an
 * empty content slot. Its back arrow pops the nav controller's back stack directly, unlike the
 * problem bar, which calls screen.popBack.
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

internal class SuggestionScreenTopBarDestination(private val screen: SupportScreen, private val navController: NavHostController) {
    @Composable
    fun AnimatedContentScope.invoke(
        backStackEntry: NavBackStackEntry
    ) {
        val title = screen.getString(R.string.privacy_policy)
        // Keyed on navController, so the lambda is rebuilt only when a different controller is
        // passed in.
        val popBack: () -> Unit = remember(navController) { { navController.popBackStack() } }
        val backIcon = painterResource(R.drawable.ic_left_arrow)
        val backIconTintColor = colorResource(R.color.black)
        // The action callback does nothing. Remembering it keeps one instance across
        // recompositions.
        val onMenuClick = remember { { _: String -> } }
        TopAppBar(
            title = title,
            onBackClick = popBack,
            backIcon = backIcon,
            backIconTintColor = backIconTintColor,
            onActionIconClick = onMenuClick,
            content = {}
        )
    }
}
