/*
 * When invoked with a NavGraphBuilder, registers the manage-signers destinations through
 * composableWithTransitions, each with a route pattern and its typed arguments. Each route object
 * is built once per invoke from the activity and the controller, and its Content is then called
 * with the matching back-stack entry. Argument types come from the small argument classes: id and
 * index are Int, zuid is Long and emailId is String.
 */
package app.signers.actions

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.navArgument
import com.zoho.contract.activity.manageSigners.ui.AddOrEditSigners
import com.zoho.contract.activity.manageSigners.ui.AddOrEditSigners.Companion.composableWithTransitions
import com.zoho.contract.activity.manageSigners.ui.EmailIdSignerRoute
import com.zoho.contract.activity.manageSigners.ui.IndexedSignerRoute
import com.zoho.contract.activity.manageSigners.ui.ManageSignersRoute
import com.zoho.contract.activity.manageSigners.ui.SignerDetailRoute
import com.zoho.contract.activity.manageSigners.ui.SignerOptionsRoute
import com.zoho.contract.activity.manageSigners.ui.SignerStepRoute
import com.zoho.contract.activity.manageSigners.ui.ZuidSignerRoute
import com.zoho.contract.navigation.signNavigation.Screen

class SignersNavGraph(
    @JvmField val activity: AddOrEditSigners,
    @JvmField val navController: NavHostController
) : (NavGraphBuilder) -> Unit {

    override fun invoke(nav: NavGraphBuilder) {
        val screen = Screen.ContactsScreen
        val route = screen.route
        val contactsScreen = ManageSignersRoute(navController)
        // The contacts destination takes no arguments, and its route is built from the controller
        // alone, while every other route also receives the activity.
        nav.composableWithTransitions(route, emptyList()) { contactsScreen.Content(it) }

        // The {id} placeholder in the pattern must match the argument name "id", or the value is
        // not parsed as an Int.
        val addSignersHomeArgs = listOf(navArgument("id", IdArgument()))
        val route2 = SignerOptionsRoute(activity, navController)
        nav.composableWithTransitions("addSignersHome/{id}", addSignersHomeArgs) { route2.Content(it) }

        // GroupIdArgument also declares id as an Int, so this destination and addSignersHome read
        // the id the same way.
        val selectSignersGroupArgs = listOf(navArgument("id", GroupIdArgument()))
        val route4 = SignerStepRoute(activity, navController)
        nav.composableWithTransitions("selectSignersGroup/{id}", selectSignersGroupArgs) { route4.Content(it) }

        val editRepresentativeArgs = listOf(navArgument("index", IndexArgument()))
        val route6 = IndexedSignerRoute(activity, navController)
        nav.composableWithTransitions("editRepresentative/{index}", editRepresentativeArgs) { route6.Content(it) }

        // zuid is declared as a Long, so a value outside the Int range still parses.
        val userProfileArgs = listOf(navArgument("zuid", ZuidArgument()))
        val route8 = ZuidSignerRoute(activity, navController)
        nav.composableWithTransitions("userProfilePicPage/{zuid}", userProfileArgs) { route8.Content(it) }

        // This destination renders nothing.
        val extendSignExpiryRoute = Screen.ExtendSignExpiryScreen.route
        nav.composableWithTransitions(extendSignExpiryRoute, emptyList()) { }

        // emailId is a String here as in replaceCounterpartySigner.
        val replaceOrganizationSignerArgs = listOf(navArgument("emailId", EmailArgument()))
        val route11 = EmailIdSignerRoute(activity, navController)
        nav.composableWithTransitions("replaceOrganizationSignerScreen/{emailId}", replaceOrganizationSignerArgs) {
            route11.Content(it)
        }

        val replaceCounterpartyArgs = listOf(navArgument("emailId", EmailArgument()))
        // SignerDetailRoute receives the same activity and controller as the other routes.
        val route13 = SignerDetailRoute(activity, navController)
        nav.composableWithTransitions("replaceCounterpartySigner/{emailId}", replaceCounterpartyArgs) {
            route13.Content(it)
        }
    }
}
