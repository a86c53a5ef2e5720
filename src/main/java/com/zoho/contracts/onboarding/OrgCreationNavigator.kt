package com.zoho.contracts.onboarding

import androidx.compose.runtime.State
import androidx.navigation.NavHostController

class OrgCreationNavigator(
    private val navController: NavHostController,
    private val orgCreationFlag: State<Boolean>?
) {
    suspend fun navigate() {
        // A null flag is handled like false, so either case takes the pop branch, which only
        // leaves the creation screen (the start screen is never popped).
        if (orgCreationFlag != null && orgCreationFlag.value) {
            navController.navigate("orgCreationScreen")
        } else if (navController.previousBackStackEntry != null) {
            navController.popBackStack()
        }
    }
}
