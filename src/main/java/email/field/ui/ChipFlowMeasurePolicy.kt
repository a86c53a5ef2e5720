@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package email.field.ui

import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import com.zoho.common.model.emailUserModel.EmailUser

class ChipFlowMeasurePolicy(
    private val selectedState: MutableState<Int>,
    private val chips: List<EmailUser>,
    private val onChipAction: (String) -> Unit
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {
    /**
     * Two subcompose passes: a probe that learns the chip height, then the real FlowRow capped at
     * two rows.
     */
    override fun invoke(scope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult {
        // First, measure the chips and take the first one's height as the row height
        val chipMeasurables = scope.subcompose("chipMeasure") {
            chips.forEach { chip -> EmailChip(chip, EmptyStringCallback()) }
        }

        // With no chips the height is 0, so the flow is capped at just the spacing.
        val rowHeight = chipMeasurables
            .map { it.measure(constraints) }
            .firstOrNull()?.height ?: 0

        // With 32px chips and 4dp = 8px, the cap is 32 * 2 + 8 = 72px.
        val itemSpacing = with(scope) { 4.dp.roundToPx() }

        // Room for two rows plus the spacing between them
        val maxFlowHeight = rowHeight * 2 + itemSpacing

        // Subcompose chips into FlowRow limited to that height
        val flowPlaceables = scope.subcompose("chipFlow") {
            FlowRow {
                EmailChipRowContent(chips, rowHeight, maxFlowHeight, selectedState, onChipAction, scope)(this)
            }
        }.map { it.measure(constraints.copy(maxHeight = maxFlowHeight)) }

        val actualFlowHeight = flowPlaceables
            .firstOrNull()?.height ?: 0

        // Total height: keep it within the two-row limit
        val totalHeight = minOf(actualFlowHeight, maxFlowHeight)

        // Width is always the incoming maxWidth; only the first flow placeable is placed, at the
        // origin.
        return scope.layout(constraints.maxWidth, totalHeight) {
            flowPlaceables.firstOrNull()?.placeRelative(0, 0)
        }
    }
}
