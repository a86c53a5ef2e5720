/*
 * Composable content that draws one button. Its click handler is a SubmitExpiryDate built from the
 * view model, the snackbar state, the text state, the title, the subtitle, the back and submit
 * callbacks and the scope. The handler is stored in the composer's remembered slot and rebuilt
 * when a tracked input changes. The button's label comes from SubmitButtonContent over the same
 * text state.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents

import kotlinx.coroutines.internal.ContextScope
import lambdas.ComposableLambdas
import layout.ButtonScope
import runtime.Composer
import runtime.MutableState2
import app.contract.viewmodel.SignersViewModel
import widgets.Button
import widgets.SnackbarHostState

class TopBarContent(
    private val viewModel: SignersViewModel,
    private val stateHolder: SnackbarHostState,
    private val text: MutableState2<String>,
    private val title: String,
    private val subtitle: String,
    private val onBack: () -> Unit,
    private val onSubmit: () -> Unit,
    private val scope: ContextScope,
) : (ButtonScope, Composer, Int) -> Unit {
    override fun invoke(barScope: ButtonScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Uses the same blank test as SubmitButtonContent's dimming, so a disabled button also
            // shows a half-opacity label.
            val enabled = !text.value.isNullOrBlank()
            // Must be closed by endReplaceGroup below on every path through this branch, so that
            // the composer's groups stay balanced.
            composer.startReplaceGroup(863284729)
            // Unlike ||, or runs all six checks on every pass; stateHolder and text are not among
            // them.
            val invalid = composer.changedInstance(viewModel) or
                composer.changed(title) or
                composer.changed(subtitle) or
                composer.changed(onBack) or
                composer.changed(onSubmit) or
                composer.changedInstance(scope)
            // Reuse the remembered click handler unless one of its inputs changed
            var called = composer.rememberedValue()
            // Composer.Empty marks a slot with nothing remembered, so a first pass builds the
            // handler.
            if (invalid || called === Composer.Empty) {
                called = SubmitExpiryDate(
                    viewModel,
                    stateHolder,
                    text,
                    title,
                    subtitle,
                    onBack,
                    onSubmit,
                    scope
                )
                composer.updateRememberedValue(called)
            }
            composer.endReplaceGroup()
            // The remembered handler is cast back to () -> Unit. enabled comes from the blank
            // check above, and the content lambda wraps SubmitButtonContent over the same text.
            Button(
                called as () -> Unit,
                null,
                enabled,
                null,
                null,
                null,
                null,
                null,
                null,
                ComposableLambdas.composableLambda(1757198368, SubmitButtonContent(text), composer),
                composer,
                805306368,
                506
            )
        }
    }
}
