package app.about

import Y0.b_2
import androidx.navigation.NavHostController
import app.resources.AppResources
import com.zoho.settings.R

class LinkClickHandler(
    val linkProvider: b_2,
    val navController: NavHostController
) : Function1<Int, Unit> {
    /**
     * index is a character offset; clicks without a matching link annotation do nothing.
     */
    override fun invoke(index: Int) {
        // First "LINK" annotation at the clicked offset.
        val linkUrl = linkProvider.c(index, index, "LINK").firstOrNull() as b_2.b_3?
        if (linkUrl != null && linkUrl.a == AppResources.getString(2131952602)) {
            // Same route as the fourth destination in AboutAndLegalNavHost.
            navController.navigate(AppResources.getString(R.string.screen_details_page_context2))
        }
    }
}
