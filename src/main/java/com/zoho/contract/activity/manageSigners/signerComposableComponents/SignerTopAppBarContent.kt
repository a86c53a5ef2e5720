package com.zoho.contract.activity.manageSigners.signerComposableComponents

import androidx.navigation.NavController
import H.D0_2
import Z.P_2
import com.zoho.contract.viewmodel.AddOrEditSignersList
import d0.m_2
import androidx.compose.runtime.MutableState
import app.compose.lambda.b_2
import app.contract.viewmodel.SignersViewModel

/**
 * Top bar button whose click runs a remembered SignerDuplicateCheck.
 */
class SignerTopAppBarContent(
    val navController: NavController,
    val viewModel: SignersViewModel,
    val signerState: MutableState<AddOrEditSignersList?>,
    val editingState: MutableState<Boolean>,
    val isLoadingState: MutableState<Boolean>,
    val validateSigner: (AddOrEditSignersList) -> Boolean,
    val isEnabled: Boolean,
) : Function3<D0_2, m_2, Int, Unit> {
    override fun invoke(
        scope: D0_2,
        composer: m_2,
        changed: Int,
    ) {
        // Skipped through composer.y() only when the masked bits equal 16 and composer.t() is
        // true.
        if ((changed and 17) == 16 && composer.t()) {
            composer.y()
        } else {
            composer.K(-62836145)
            // isLoadingState is not a key, so if only that state object changes, the cached
            // SignerDuplicateCheck keeps the one it was built with.
            val keysChanged =
                composer.J(signerState) or
                    composer.J(editingState) or
                    composer.J(validateSigner) or
                    composer.l(viewModel) or
                    composer.l(navController)
            var callback = composer.f()
            if (keysChanged || callback == m_2.a_2.a) {
                callback =
                    SignerDuplicateCheck(
                        viewModel,
                        navController,
                        signerState,
                        editingState,
                        validateSigner,
                        isLoadingState,
                    )
                composer.D(callback)
            }
            composer.C()

            // isEnabled is read fresh on every composition rather than through the cached
            // callback, so enabling or disabling the button needs no new callback.
            P_2.b(
                callback as () -> Unit,
                null,
                isEnabled,
                null,
                null,
                null,
                null,
                null,
                null,
                b_2.c(442227754, TextButtonContent(isEnabled), composer),
                composer,
                805306368,
                506,
            )
        }
    }
}
