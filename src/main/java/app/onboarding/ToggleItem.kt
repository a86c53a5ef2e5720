/*
 * Lays out the continue button of the onboarding form between a 4 dp and an 8 dp spacer. Its
 * enabled state comes from a caller-owned flag, and a click runs an action that receives the view
 * model and the loading state, which the button content reads for its spinner.
 */
package app.onboarding

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.zoho.contracts.R
import app.dashboard.OnboardingViewModel

@Composable
fun LazyItemScope.ToggleItem(
    viewModel: OnboardingViewModel,
    isButtonEnabled: MutableState<Boolean>,
    loadingState: MutableState<Boolean>,
) {

    Spacer(modifier = Modifier.height(4.dp))

    val colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.button_bg))
    // Reading the flag here recomposes the button whenever the caller changes it.
    val enabled = isButtonEnabled.value
    val shape = RoundedCornerShape(4.dp)
    val modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
    // Only the view model is a key, so the action keeps the loading state it was first given.
    val onClick = remember(viewModel) { ContinueAction(viewModel, loadingState) }
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        content = ComposableLambdas.continueButtonContent,
    )

    Spacer(modifier = Modifier.height(8.dp))
}
