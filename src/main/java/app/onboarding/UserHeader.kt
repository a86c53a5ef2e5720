/*
 * Shows the user's name and invite count at the top of the onboarding list, followed by an 8 dp
 * spacer unless the invite list is known to be empty.
 */
package app.onboarding

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zoho.common.model.onboardingresponse.OnBoardingResponse
import organization.showOrgNameCount

@Composable
fun LazyItemScope.UserHeader(userResponse: State<OnBoardingResponse?>) {
    val userName = userResponse.value?.user?.displayName
    // Null when the response or its invite list is missing.
    val invites = userResponse.value?.invites?.size

    showOrgNameCount(userName, invites)

    // The spacer is left out only when the invites list is known to be empty
    if (userResponse.value?.invites?.size != 0) {
        // A null response or invite list also gets this spacer, since null is not equal to zero.
        Spacer(modifier = Modifier.height(8.dp))
    }
}
