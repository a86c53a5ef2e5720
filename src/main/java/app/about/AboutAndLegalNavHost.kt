/*
 * Registers four composable destinations on a navigation graph when invoked as a NavGraphBuilder
 * lambda. Each route is a string read from the activity's resources, and each screen is drawn by a
 * content class that receives the same controller and activity. That content object is built
 * inside the destination's content lambda, so it is created again whenever that lambda composes.
 */
package app.about

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.zoho.settings.R
import com.zoho.settings.aboutandlegalpage.AboutAndLegalActivity
import com.zoho.settings.aboutandlegalpage.AboutFirstItemContent
import com.zoho.settings.aboutandlegalpage.AboutFourthItemContent
import com.zoho.settings.aboutandlegalpage.AboutSecondItemContent
import com.zoho.settings.aboutandlegalpage.AboutThirdItemContent

class AboutAndLegalNavHost(
    val navController: NavHostController,
    val activity: AboutAndLegalActivity
) : Function1<NavGraphBuilder, Unit> {
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        // Route strings are resolved once, when the graph is built. Callers must navigate with the
        // identical string; for example, LinkClickHandler navigates with
        // screen_details_page_context2 to reach the fourth destination.
        navGraphBuilder.composable(
            route = activity.getString(R.string.about_and_legal),
            content = { with(AboutFirstItemContent(navController, activity)) { invoke(it) } }
        )

        navGraphBuilder.composable(
            route = activity.getString(R.string.android_caps_enabled_toast),
            content = { with(AboutSecondItemContent(navController, activity)) { invoke(it) } }
        )

        navGraphBuilder.composable(
            route = activity.getString(R.string.android_caps_disabled_toast),
            content = { with(AboutThirdItemContent(navController, activity)) { invoke(it) } }
        )

        navGraphBuilder.composable(
            route = activity.getString(R.string.screen_details_page_context2),
            content = { with(AboutFourthItemContent(navController, activity)) { invoke(it) } }
        )
    }
}
