/*
 * A ModalBottomSheetValue predicate that rejects every value by returning false.
 */
package app.approvals.ui

import androidx.compose.material.ModalBottomSheetValue

class DismissFalseLambda : Function1<ModalBottomSheetValue, Boolean> {
    override fun invoke(value: ModalBottomSheetValue): Boolean {
        return false
    }
}
