/*
 * Invokable wrapper for a scaffold body. It applies the incoming padding to a full-size Box and
 * draws the screen's TabContent inside it.
 */
package com.zoho.settings.supportpage.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import viewmodel.SupportViewModel

internal class TabContentColumn(private val screen: SupportScreen, private val viewModel: SupportViewModel, private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        paddingValues: PaddingValues
    ) {
        // Padding is applied before fillMaxSize, so the content fills the area left inside the
        // scaffold's insets rather than sitting under the bars.
        Box(modifier = Modifier
            .padding(paddingValues)
            .fillMaxSize()) {
            screen.TabContent(viewModel, navController)
        }
    }
}
