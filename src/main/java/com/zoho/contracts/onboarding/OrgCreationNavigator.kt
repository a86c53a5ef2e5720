package com.zoho.contracts.onboarding

import B2.a0_2
import B2.n_2
import d0.u0_2

class OrgCreationNavigator(
    private val navController: a0_2,
    private val orgCreationFlag: u0_2<Boolean>?
) {
    suspend fun navigate() {
        // A null flag is handled like false, so either case takes the q branch.
        if (orgCreationFlag != null && orgCreationFlag.value) {
            n_2.o(navController, "orgCreationScreen", null, 6)
        } else {
            n_2.q(navController)
        }
    }
}
