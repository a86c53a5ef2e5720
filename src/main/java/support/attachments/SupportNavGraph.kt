/*
 * When invoked, registers three composable destinations on a NavGraphBuilder. Each destination
 * builds its destination object from the SupportScreen and NavHostController and invokes it with
 * the back stack entry. One route is the fixed "supportScreen"; the other two are string resources
 * read from the screen when the graph is built.
 */
package support.attachments

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import com.zoho.settings.supportpage.ui.ProblemScreenTopBarDestination
import com.zoho.settings.supportpage.ui.StateContentDestination
import com.zoho.settings.supportpage.ui.SuggestionScreenTopBarDestination
import com.zoho.settings.supportpage.ui.SupportScreen
import androidx.navigation.compose.composable
import com.zoho.contracts.R

class SupportNavGraph(private val screen: SupportScreen, navigator: NavHostController) : (NavGraphBuilder) -> Unit {

    private val navigator = navigator

    override operator fun invoke(navGraph: NavGraphBuilder) {
        navGraph.composable("supportScreen") {
            with(ProblemScreenTopBarDestination(screen = screen, navController = navigator)) { invoke(it) }
        }

        // The route is the resolved resource text, so callers navigating here must pass the same
        // string from the same resource.
        val stateRoute = screen.getString(R.string.select_category)
        navGraph.composable(stateRoute) { backStackEntry ->
            with(StateContentDestination(
                screen = screen,
                navController = navigator
            )) { invoke(backStackEntry) }
        }

        val suggestionRoute = screen.getString(R.string.screen_suggestion_title)
        navGraph.composable(suggestionRoute) {
            with(SuggestionScreenTopBarDestination(
                screen = screen,
                navController = navigator
            )) { invoke(it) }
        }
    }

}
