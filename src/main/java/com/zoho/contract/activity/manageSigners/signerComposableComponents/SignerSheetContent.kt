/*
 * Builds the body of the signer sheet. Unless the check at the top holds, it prepares three
 * no-argument actions: a LaunchSignerJobAction, a SignerSheetScopedAction and a SignerSheetAction.
 * It passes them to renderSignerForm together with the four field values and their change
 * callbacks. Each action is reused from what composer.f() returns and is rebuilt only when its own
 * change flag is true or the value read equals empty. The class keeps no state of its own:
 * flagState, viewModel and the callbacks are shared with the actions it creates.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import H.G0_2
import H.Q0_2
import H.Z0_2
import H.s_2
import d0.m_2
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.internal.ContextScope
import app.contract.viewmodel.SignersViewModel

/**
 * Content of the signer modal bottom sheet.
 */
class SignerSheetContent(
    val viewModel: SignersViewModel,
    val flagState: MutableState<Boolean>,
    val firstField: String,
    val secondField: String,
    val thirdField: String,
    val fourthField: String,
    val referenceValue: String,
    val onFirstFieldChange: (String) -> Unit,
    val onSecondFieldChange: (String) -> Unit,
    val onThirdFieldChange: (String) -> Unit,
    val onFourthFieldChange: (String) -> Unit,
    val onErrorChange: (Boolean) -> Unit,
    val coroutineScope: ContextScope,
) : (s_2, m_2, Int) -> Unit {
    override fun invoke(columnScope: s_2, composer: m_2, changed: Int) {
        // When the bits of changed masked by 0x11 equal 16 and composer.t() returns true, only
        // composer.y() runs, and no actions or form are built on this call.
        if ((changed and 0x11) == 16 && composer.t()) {
            composer.y()
        } else {
            composer.K(-1663731800)
            // The Boolean or used here does not short-circuit, so every input is checked on each
            // pass, not only up to the first true.
            val launchChanged = composer.l(coroutineScope) or composer.J(onFirstFieldChange) or
                composer.J(onSecondFieldChange) or composer.J(onThirdFieldChange) or
                composer.J(onFourthFieldChange) or composer.J(onErrorChange)
            var launchValue = composer.f()
            val empty = m_2.a_2.a
            // When neither condition holds, the earlier instance is kept as is and no new
            // LaunchSignerJobAction is built.
            if (launchChanged || launchValue == empty) {
                launchValue = LaunchSignerJobAction(
                    coroutineScope, onFirstFieldChange, onSecondFieldChange, onThirdFieldChange,
                    onFourthFieldChange, onErrorChange, flagState,
                )
                composer.D(launchValue)
            }
            val launchSaveOrAddSignerIntent = launchValue as () -> Unit
            composer.C()
            composer.K(-1663716494)
            // Besides the callbacks and the scope, this flag also covers viewModel, referenceValue
            // and all four field values, since the scoped action captures them.
            val scopedChanged = composer.J(referenceValue) or composer.l(viewModel) or
                composer.J(firstField) or composer.J(secondField) or composer.J(fourthField) or
                composer.J(thirdField) or composer.l(coroutineScope) or composer.J(onFirstFieldChange) or
                composer.J(onSecondFieldChange) or composer.J(onThirdFieldChange) or
                composer.J(onFourthFieldChange) or composer.J(onErrorChange)
            var scopedValue = composer.f()
            if (scopedChanged || scopedValue == empty) {
                scopedValue = SignerSheetScopedAction(
                    viewModel, flagState, referenceValue, firstField, secondField, fourthField, thirdField,
                    onFirstFieldChange, onSecondFieldChange, onThirdFieldChange, onFourthFieldChange,
                    onErrorChange, coroutineScope,
                )
                composer.D(scopedValue)
            }
            val handleLeaveContractAction = scopedValue as () -> Unit
            composer.C()
            composer.K(-1663683009)
            // This is the scoped action's check without coroutineScope, which matches
            // SignerSheetAction being built without a scope.
            val actionChanged = composer.J(referenceValue) or composer.l(viewModel) or
                composer.J(firstField) or composer.J(secondField) or composer.J(fourthField) or
                composer.J(thirdField) or composer.J(onFirstFieldChange) or composer.J(onSecondFieldChange) or
                composer.J(onThirdFieldChange) or composer.J(onFourthFieldChange) or composer.J(onErrorChange)
            var actionValue = composer.f()
            if (actionChanged || actionValue == empty) {
                actionValue = SignerSheetAction(
                    viewModel, referenceValue, firstField, secondField, fourthField, thirdField,
                    onFirstFieldChange, onSecondFieldChange, onThirdFieldChange, onFourthFieldChange,
                    onErrorChange,
                )
                composer.D(actionValue)
            }
            val sheetAction = actionValue as () -> Unit
            composer.C()
            // The three actions come after the fields and callbacks, so renderSignerForm gets the
            // same instances on every pass in which their inputs were unchanged.
            renderSignerForm(
                firstField, secondField, thirdField, fourthField,
                onFirstFieldChange, onSecondFieldChange, onThirdFieldChange, onFourthFieldChange,
                launchSaveOrAddSignerIntent, handleLeaveContractAction, sheetAction, composer, 0, 0,
            )
            G0_2.a(Z0_2.a(Q0_2.a_2.c(composer).m), composer)
        }
    }
}
