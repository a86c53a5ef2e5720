/*
 * Predicate over SheetValue that answers false for every value it is given.
 */
package app.approvals.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue

@OptIn(ExperimentalMaterial3Api::class)
internal class RejectAllFilter() : Function1<SheetValue, Boolean> {
    /**
     * The argument is never read.
     */
    override fun invoke(value: SheetValue): Boolean = false
}
