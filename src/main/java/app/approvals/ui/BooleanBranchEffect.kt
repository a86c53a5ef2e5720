/*
 * Shows the bottom sheet when the state holds true and hides it for false or null.
 */
package app.approvals.ui

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.State

suspend fun BooleanBranchEffect(whichBranchFlow: ModalBottomSheetState, state: State<Boolean?>) {
    if (state.value == true)
        whichBranchFlow.show()
    else whichBranchFlow.hide()
}
