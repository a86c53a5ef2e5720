/*
 * Adapts a pair callback: each call reads the current flag and passes the pair, the flag and the
 * callbacks on to fillContactFields, wrapping the flag state, third action and item state in
 * helper callbacks.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.runtime.MutableState
import app.chart.tooltip.SwitchCallback
import com.zoho.contract.viewmodel.AddOrEditSignersList

class SignerPairConsumer(
    private val firstAction: (Any?) -> Unit,
    private val secondAction: (Any?) -> Unit,
    private val flagState: MutableState<Boolean>,
    private val thirdAction: (AddOrEditSignersList) -> Unit,
    private val itemsState: MutableState<Any?>
) : (Pair<*, *>) -> Unit {
    override fun invoke(pair: Pair<*, *>) {
        // Read once per call, so fillContactFields gets the flag value at this moment, while
        // SwitchCallback receives the state itself.
        val booleanValue = flagState.value
        fillContactFields(
            contact = pair,
            id = booleanValue,
            onIdChange = SwitchCallback(flagState, 1),
            value1 = firstAction,
            onValue1Change = secondAction,
            user = CallbackAdapter(thirdAction),
            supplier = FlagToggleAction2(0, itemsState)
        )
    }
}
