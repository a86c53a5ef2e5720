/*
 * Adds a NavController.navigate overload that takes a Screen. Object destinations navigate by
 * their fixed route, and data-class destinations navigate by createRoute so that the placeholder
 * is filled in. Each of the eight Screen subclasses has its own branch.
 */
package com.zoho.contract.navigation.signNavigation

import androidx.navigation.NavController

fun NavController.navigate(screen: Screen) {
    when (screen) {
        is Screen.ContactsScreen -> {
            // The String call resolves to the NavController member, not back to this extension,
            // because members take precedence over extensions.
            this.navigate(screen.route)
        }
        is Screen.ExtendSignExpiryScreen -> {
            this.navigate(screen.route)
        }
        is Screen.AddSignersHome -> {
            // Passing screen.route here would navigate to the pattern with a literal {id}, because
            // route holds the pattern.
            this.navigate(screen.createRoute())
        }
        is Screen.SelectSignersGroup -> {
            this.navigate(screen.createRoute())
        }
        is Screen.EditRepresentative -> {
            this.navigate(screen.createRoute())

        }
        is Screen.UserProfilePic -> {
            this.navigate(screen.createRoute())
        }
        is Screen.ReplaceOrganizationSigner -> {
            this.navigate(screen.createRoute())
        }
        is Screen.ReplaceCounterpartySigner -> {
            this.navigate(screen.createRoute())

        }
    }
}
