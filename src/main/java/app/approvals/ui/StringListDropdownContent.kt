/*
 * Fills a dropdown menu column with one plain text row per string option. Each row's click goes to
 * a ValidateInputAction built with that option, the view model and the three shared states. Unlike
 * the cycle dropdown, no row is marked as selected.
 */
package app.approvals.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import app.contract.detail.ContractApprovalViewModel
import app.ui3.UiUtils
import androidx.compose.ui.text.font.FontWeight

/**
 * The three MutableState holders belong to the caller and are handed unchanged to every row's
 * action.
 */
internal class StringListDropdownContent(
    private val options: List<String>,
    private val viewModel: ContractApprovalViewModel,
    private val expandedState: MutableState<Boolean>,
    private val enabledState: MutableState<Boolean>,
    private val visibleState: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Rows follow the list's order; an empty list yields an empty menu.
        for (option in options) {
            // Keyed on option and viewModel, so a changed state holder alone does not rebuild the
            // action.
            val onClick = remember(option, viewModel) {
                ValidateInputAction(option, viewModel, expandedState, enabledState, visibleState)
            }

            // Unspecified color and font size make the text fall back to the surrounding text
            // style.
            DropdownMenuItem(
                onClick = onClick::invoke,
                content = {
                    Text(
                        text = option,
                        color = Color.Unspecified,
                        fontSize = TextUnit.Unspecified,
                        fontWeight = FontWeight.Normal,
                        fontFamily = UiUtils.appFontFamily,
                    )
                },
            )
        }
    }
}
