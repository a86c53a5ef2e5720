/*
 * Builds a Compose row for one negotiation cycle, showing its cycle number as the row count and
 * sending row clicks to an action made from the cycle and the selection callback.
 */
package app.contract.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.contract.ui.viewDocumentRow
import com.zoho.contract.model.negotiatorcycleresponse.NegotiationCycle

// Renders a single negotiation cycle item as a row that opens the cycle's document.

class CycleItemRenderer(
    private val cycle: NegotiationCycle,
    private val onCycleSelected: (versionId: String, cycleNumber: Int) -> Unit
) {
    @Composable
    fun LazyItemScope.Render() {

        val cycleNumber = cycle.cycleNumber

        // Keyed on both inputs, so the same action survives recomposition and is rebuilt only when
        // the cycle or callback changes.
        val onClick = remember(cycle, onCycleSelected) {
            DownloadCycleAction(cycle, onCycleSelected)
        }

        viewDocumentRow(
            count = cycleNumber,
            viewDocumentClicked = { onClick.invoke() }
        )
    }
}
