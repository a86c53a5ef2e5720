/*
 * Draws the top of the invite list: a greeting built from the response's user name and invite
 * count, followed by optional spacing before the invite cards.
 */
package app.onboarding

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.onboarding2.showGreeting
import com.zoho.common.model.onboardingresponse.OnBoardingResponse

class InviteHeaderItem(
    private val responseState: MutableState<OnBoardingResponse?>
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        val user = responseState.value?.user
        // This is null when either the response or its invite list is null, and showGreeting then
        // receives null rather than zero.
        val membersCount = responseState.value?.invites?.size
        val invites = responseState.value?.invites
        // The user can also be null, in which case a null display name is passed.
        showGreeting(user?.displayName, membersCount)
        // The spacer is left out only when the invite list is present and empty
        if (invites?.size != 0) {
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
