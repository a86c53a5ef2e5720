/*
 * Shows one of three support pages for a pager index. It passes a screen-type key, together with
 * the view model and nav controller, to the screen's SupportTypePage.
 */
package com.zoho.settings.supportpage.ui

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import viewmodel.SupportViewModel

@androidx.compose.foundation.ExperimentalFoundationApi
internal class PagerContent(private val screen: SupportScreen, private val viewModel: SupportViewModel, private val navController: NavHostController) {
    @Composable
    fun PagerScope.invoke(
        page: Int
    ) {
        // Indices 0, 1 and 2 map to the problem, suggestion and question keys, and any other index
        // composes nothing.
        when (page) {
            0 -> screen.SupportTypePage("PROBLEMSCREEN", viewModel, navController)
            1 -> screen.SupportTypePage("SUGGESTIONSCREEN", viewModel, navController)
            2 -> screen.SupportTypePage("QUESTIONSCREEN", viewModel, navController)
        }
    }
}
