/*
 * Draws the same header as OnBoardingContent, with name and invite count, but follows it with a
 * smaller 8 dp gap.
 */
package app.onboarding

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zoho.common.model.onboardingresponse.OnBoardingResponse

@Composable
fun LazyItemScope.OnBoardingFooter(
    onboardingData: MutableState<OnBoardingResponse?>,
) {
    OnboardingHeaderItem(
        orgName = onboardingData.value?.user?.displayName,
        inviteCount = onboardingData.value?.invites?.size
    )

    // Null invites or a non-empty list keep the gap; only a loaded list of size 0 removes it.
    if (onboardingData.value?.invites == null || onboardingData.value?.invites?.size != 0) {
        Spacer(modifier = Modifier.height(8.dp))
    }
}
