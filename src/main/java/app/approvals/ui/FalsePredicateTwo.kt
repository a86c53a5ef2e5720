package app.approvals.ui

import androidx.compose.material.ModalBottomSheetValue

/**
 * Predicate that rejects every ModalBottomSheetValue value, whatever it holds.
 */
class FalsePredicateTwo : (ModalBottomSheetValue) -> Boolean {
    override fun invoke(it: ModalBottomSheetValue): Boolean {
        return false
    }
}
