/*
 * Shows a right-aligned row of Cancel and Create text buttons, with 16 dp horizontal and 8 dp
 * vertical padding. Both buttons act through one shared joinFlag state.
 */
package app.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dashboard.OnboardingViewModel
import com.zoho.contracts.R

@Composable
fun OnboardingContentLambda(
    viewModel: OnboardingViewModel,
    joinFlag: MutableState<Boolean>
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp
            ),
        horizontalArrangement = Arrangement.End
    ) {
        // Cancel only sets joinFlag to false; whatever observes that state decides what follows.
        TextButton(onClick = { joinFlag.value = false }) {
            Text(text = stringResource(R.string.cancel))
        }
        // Create hands the same joinFlag that Cancel writes to the view model's
        // createOrganization.
        TextButton(onClick = { viewModel.createOrganization(joinFlag) }) {
            Text(text = stringResource(R.string.create))
        }
    }
}
