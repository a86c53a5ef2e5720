/*
 * Navigates to the org creation route when flag is true and otherwise pops the back stack, so each
 * call moves the navigator once.
 */
package app.onboarding

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

class OrgCreationScreenLambda(
    private val navigator: NavHostController,
    private val flag: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        if (flag.value) {
            navigator.navigate("orgCreationScreen")
        } else {
            navigator.popBackStack()
        }
    }
}
