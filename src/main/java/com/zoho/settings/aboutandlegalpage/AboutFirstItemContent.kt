/*
 * Renders the about screen: a TopAppBar titled from the about string, with AboutUsContent as its
 * body. Both get the nav controller and activity given to the constructor.
 */
package com.zoho.settings.aboutandlegalpage

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.zoho.settings.R
import compose.material.text.TopAppBar

class AboutFirstItemContent(
    val navController: NavHostController,
    val activity: AboutAndLegalActivity
) {

    @Composable
    fun AnimatedContentScope.invoke(
        backStackEntry: NavBackStackEntry
    ) {

        val title = activity.getString(R.string.about)
        // Back finishes the whole activity instead of popping the back stack, so pressing it here
        // leaves the about-and-legal flow entirely.
        val onBack = { activity.finish() }
        val icon = painterResource(id = R.drawable.save)
        val iconTint = colorResource(id = R.color.colorPrimary)
        // Clicking the action icon does nothing.
        val onAction: (String) -> Unit = {  }
        TopAppBar(
            title,
            onBack,
            icon,
            iconTint,
            Color.Transparent,
            null,
            onActionIconClick = onAction,
            content = {
                AboutUsContent(navController = navController, activity = activity)
            }
        )
    }
}
