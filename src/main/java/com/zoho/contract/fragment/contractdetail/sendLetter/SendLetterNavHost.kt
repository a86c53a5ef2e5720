package com.zoho.contract.fragment.contractdetail.sendLetter

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.navArgument
import app.contract.sendletter.addRouteDestination

/**
 * The letter form ("send_letter") and the recipient picker ("select_users/{userType}", userType
 * "to" or "cc"), both on the caller's navController so the activity owns its state.
 */
@Composable
fun SendLetterNavHost(
    navController: NavHostController,
    activity: SendLetterInEmail,
    type: Int,
    contractName: String?,
    sequenceNumber: Int,
    contractApiName: String?,
    amendmentId: String?
) {
    NavHost(navController, startDestination = "send_letter") {
        addRouteDestination("send_letter", emptyList()) {
            SendLetterContent(navController, activity, type, contractName, sequenceNumber, amendmentId, contractApiName)(it)
        }
        addRouteDestination(
            "select_users/{userType}",
            listOf(navArgument("userType") { this.type = NavType.StringType })
        ) {
            RecipientListLambda(activity, navController)(it)
        }
    }
}
