/*
 * Defines the sign-flow navigation destinations as a sealed hierarchy. Each parameterised
 * destination keeps a route pattern with a {placeholder} in a companion constant and builds the
 * concrete path from its own property. The two parameterless destinations are objects whose route
 * is already the full path. The base route of a data-class destination therefore holds the
 * pattern, not the filled-in path.
 */
package com.zoho.contract.navigation.signNavigation

import androidx.annotation.Keep

// Subclasses pass their companion's route pattern to the base constructor.
sealed class Screen(val route: String) {
    @Keep
    data class SelectSignersGroup(val id: Int) : Screen(route) {
        companion object {
            const val route = "selectSignersGroup/{id}"
        }

        /**
         * Substitutes the id into the pattern; for example, id 7 gives selectSignersGroup/7. The
         * segment name must stay in step with route.
         */
        fun createRoute(): String {
            return "selectSignersGroup/$id"
        }
    }
    @Keep
    data class EditRepresentative(val index: Int) : Screen(route) {
        companion object {
            const val route = "editRepresentative/{index}"
        }

        fun createRoute(): String {
            return "editRepresentative/$index"
        }
    }

    @Keep
    data class UserProfilePic(val zuid: Long) : Screen(route) {
        companion object {
            const val route = "userProfilePicPage/{zuid}"
        }

        fun createRoute(): String {
            return "userProfilePicPage/$zuid"
        }
    }
    @Keep
    data class ReplaceOrganizationSigner(val emailId: String?)  : Screen(route) {
        companion object {
            const val route = "replaceOrganizationSignerScreen/{emailId}"
        }

        fun createRoute(): String {
            // A null emailId is interpolated as the literal text null, giving
            // replaceOrganizationSignerScreen/null.
            return "replaceOrganizationSignerScreen/$emailId"
        }
    }
    @Keep
    data class ReplaceCounterpartySigner(val emailId: String?)  : Screen(route) {
        companion object {
            const val route = "replaceCounterpartySigner/{emailId}"
        }

        fun createRoute(): String {
            // Likewise, a null emailId yields the segment null here.
            return "replaceCounterpartySigner/$emailId"
        }
    }
    @Keep
    data class AddSignersHome(val id: Int) : Screen(route) {
        companion object {
            const val route = "addSignersHome/{id}"
        }

        fun createRoute(): String {
            return "addSignersHome/$id"
        }
    }
    /**
     * Objects have no createRoute; their route is used as-is.
     */
    object ContactsScreen : Screen("contactsScreen")

    object ExtendSignExpiryScreen : Screen("extendSignExpiry")


}
