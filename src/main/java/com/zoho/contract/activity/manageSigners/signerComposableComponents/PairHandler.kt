/*
 * Function object that receives a pair of strings and forwards it to fillContactFields. Along with
 * the pair, it passes the dialog flag's current value, a setter bound to that same flag, and the
 * two string callbacks. It also passes wrappers built from onFieldDone with 0 and from shouldShow,
 * and it creates fresh wrappers on every invoke.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.compose.runtime.MutableState

class PairHandler(
    private val onValue: (String) -> Unit,
    private val addField: (String) -> Unit,
    private val showDialog: MutableState<Boolean>,
    private val onFieldDone: (String) -> Unit,
    private val shouldShow: MutableState<Boolean>
): (Pair<String, String>) -> Unit {

    override fun invoke(
        pair: Pair<String, String>
    ){
        fillContactFields(
            pair,
            showDialog.value,
            BooleanStateSetter2(showDialog),
            onValue,
            addField,
            EmailCheckOrMenuUpdate(onFieldDone, 0),
            ShowFlagAction(shouldShow)
        )
    }
}
