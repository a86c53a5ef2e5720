package app.signers.actions

import app.compose.lambda.ComposableLambdaImpl
import arguments.ArgumentSetup
import com.zoho.contract.activity.manageSigners.ui.AddOrEditSigners
import com.zoho.contract.activity.manageSigners.ui.EmailIdSignerRoute
import com.zoho.contract.activity.manageSigners.ui.IndexedSignerRoute
import com.zoho.contract.activity.manageSigners.ui.ManageSignersRoute
import com.zoho.contract.activity.manageSigners.ui.SignerDetailRoute
import com.zoho.contract.activity.manageSigners.ui.SignerOptionsRoute
import com.zoho.contract.activity.manageSigners.ui.SignerStepRoute
import com.zoho.contract.activity.manageSigners.ui.ZuidSignerRoute
import com.zoho.contract.navigation.signNavigation.Screen
import navigation.NavGraphBuilder
import navigation.ScreenNavigator
import navigation.navArgument
import kotlin.jvm.functions.Function1

/**
 * Registers each signer-management destination with its arguments and a composable lambda under a
 * fixed key.
 */
class SignersNavGraph(
    @JvmField val activity: AddOrEditSigners,
    @JvmField val navController: ScreenNavigator
) : Function1<NavGraphBuilder, Unit> {

    override fun invoke(nav: NavGraphBuilder) {
        // The contacts destination takes no arguments.
        val screen = Screen.ContactsScreen.instance
        val route = screen.route
        val contactsScreen = ManageSignersRoute(navController)
        // Each destination has its own constant key. Keep them distinct so no two lambdas share
        // one.
        val route1 = ComposableLambdaImpl(-13112689, true, contactsScreen)
        AddOrEditSigners.addDestination(nav, route, emptyList(), route1)

        // The argument name must match the {id} placeholder in the route. IdArgument makes it an
        // Int.
        val addSignersHomeArgs = listOf(navArgument("id", IdArgument()))
        val route2 = SignerOptionsRoute(activity, navController)
        val route3 = ComposableLambdaImpl(-1838312826, true, route2)
        AddOrEditSigners.addDestination(nav, "addSignersHome/{id}", addSignersHomeArgs, route3)

        val selectSignersGroupArgs = listOf(navArgument("id", GroupIdArgument()))
        val route4 = SignerStepRoute(activity, navController)
        val route5 = ComposableLambdaImpl(-9106489, true, route4)
        AddOrEditSigners.addDestination(nav, "selectSignersGroup/{id}", selectSignersGroupArgs, route5)

        val editRepresentativeArgs = listOf(navArgument("index", IndexArgument()))
        val route6 = IndexedSignerRoute(activity, navController)
        val route7 = ComposableLambdaImpl(1820099848, true, route6)
        AddOrEditSigners.addDestination(nav, "editRepresentative/{index}", editRepresentativeArgs, route7)

        // zuid is read as a Long, not an Int.
        val userProfileArgs = listOf(navArgument("zuid", ZuidArgument()))
        val route8 = ZuidSignerRoute(activity, navController)
        val route9 = ComposableLambdaImpl(-645661111, true, route8)
        AddOrEditSigners.addDestination(nav, "userProfilePicPage/{zuid}", userProfileArgs, route9)

        // Reuses the shared placeholder instance, which renders nothing, instead of building a
        // lambda per call.
        val extendSignExpiryRoute = Screen.ExtendSignExpiryScreen.instance.route
        AddOrEditSigners.addDestination(
            nav,
            extendSignExpiryRoute,
            emptyList(),
            SignersScreens.placeholderScreen
        )

        // This emailId is set up by ArgumentSetup(1), whereas replaceCounterpartySigner uses
        // EmailArgument's string type.
        val replaceOrganizationSignerArgs = listOf(navArgument("emailId", ArgumentSetup(1)))
        val route11 = EmailIdSignerRoute(activity, navController)
        val route12 = ComposableLambdaImpl(-1282215733, true, route11)
        AddOrEditSigners.addDestination(
            nav,
            "replaceOrganizationSignerScreen/{emailId}",
            replaceOrganizationSignerArgs,
            route12
        )

        val replaceCounterpartyArgs = listOf(navArgument("emailId", EmailArgument()))
        val route13 = SignerDetailRoute(activity, navController)
        val route14 = ComposableLambdaImpl(546990604, true, route13)
        AddOrEditSigners.addDestination(
            nav,
            "replaceCounterpartySigner/{emailId}",
            replaceCounterpartyArgs,
            route14
        )
    }
}
