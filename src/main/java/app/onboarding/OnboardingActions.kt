/*
 * Shows a full-width, end-aligned row of two buttons, both wired to the shared visibility state;
 * the second button's action also receives the view model.
 */
package app.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.contract.ui4.SwitchableAction
import app.dashboard.OnboardingViewModel

internal class OnboardingActions(
    private val viewModel: OnboardingViewModel,
    private val visibleState: MutableState<Boolean>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.End
        ) {
            // The first action is remembered without keys, so it is built once and keeps the
            // visibleState it saw on first composition, even if a different state is passed later.
            Button(
                onClick = remember { SwitchableAction(visibleState, 1) },
                content = ComposableSingletons.spacedTextButtonContent
            )
            // This action is recreated only when the view model changes; a new visibleState alone
            // does not rebuild it.
            Button(
                onClick = remember(viewModel) { ApiCallResult(viewModel, visibleState) },
                content = ComposableSingletons.accentTextButtonContent
            )
        }
    }
}
