/*
 * Renders the additional screen: a TopAppBar titled from the additional string, with
 * ContractsContent as its body, passing along the shared nav controller and activity.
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

class AboutFourthItemContent(
    val navController: NavHostController,
    val activity: AboutAndLegalActivity
) {

    @Composable
    fun AnimatedContentScope.invoke(
        backStackEntry: NavBackStackEntry
    ) {

        val title = activity.getString(R.string.additional)
        // Back pops one entry off the nav back stack, returning to the previous screen inside the
        // activity rather than finishing it.
        val onBack: () -> Unit = { navController.popBackStack() }
        // Unlike the about screen, which uses the save drawable, this bar shows a back arrow icon.
        val icon = painterResource(id = R.drawable.ic_baseline_arrow_back_24)
        val iconTint = colorResource(id = R.color.colorPrimary)
        val onAction: (String) -> Unit = { value -> value.isNotEmpty() }
        TopAppBar(
            title,
            onBack,
            icon,
            iconTint,
            Color.Transparent,
            null,
            onActionIconClick = onAction,
            content = {
                ContractsContent(navController = navController, activity = activity)
                      }
        )
    }
}
