/*
 * Handles a click offset on annotated text. It navigates to the screen_details_page_context2 route
 * only when the first LINK annotation at that offset holds one specific resource string.
 */
package app.about

import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavHostController
import app.resources.AppResources
import com.zoho.settings.R

class LinkClickHandler(
    val linkProvider: AnnotatedString,
    val navController: NavHostController
) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        // First "LINK" annotation at the clicked offset.
        val linkUrl = linkProvider.getStringAnnotations("LINK", index, index).firstOrNull()
        // A null annotation means the click missed every LINK range, so the click does nothing.
        if (linkUrl != null && linkUrl.item == AppResources.getString(2131952602)) {
            navController.navigate(AppResources.getString(R.string.screen_details_page_context2))
        }
    }
}
