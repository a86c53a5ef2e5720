package app.approvals.ui

import U.l2_2
import androidx.compose.runtime.State

suspend fun BooleanBranchEffect(whichBranchFlow: l2_2, state: State<Boolean?>) {
    // Null and false both take the b() branch; only true calls d().
    if (state.value == true)
        whichBranchFlow.d()
    else whichBranchFlow.b()
}
