package com.zoho.contract.activity.manageSigners.signerComposableComponents

import com.zoho.contract.viewmodel.AddOrEditSignersList
import app.contract.viewmodel.SignersViewModel

class SignerTopBarContent2(
    val navigator: androidx.navigation.NavController,
    val viewModel: SignersViewModel,
    val signerState: androidx.compose.runtime.MutableState<AddOrEditSignersList?>,
    val isSending: androidx.compose.runtime.MutableState<Boolean>,
    val emailId: String?,
    val canEdit: Boolean
) : (H.D0_2, d0.m_2, Int) -> Unit {
    override fun invoke(`$this$TopAppBar`: H.D0_2, composer: d0.m_2, composerInt: Int) {
        if ((composerInt and 0x11) == 16 && composer.t()) {
            composer.y()
        } else {
            val state = signerState
            val value = state.value
            val sending = isSending
            val email = emailId
            val enabled: Boolean
            if (value != null) {
                val current = state.value
                // Same rule as the label alpha in SignerActionButtonContent, so the button is
                // enabled exactly when its text is drawn at full alpha.
                enabled = current?.emailId != email && !sending.value
            } else {
                enabled = false
            }
            composer.K(2093352350)
            // A new SignerActionClick replaces the stored one when invalid is true or nothing is
            // stored. invalid combines checks on viewModel, email, canEdit and navigator.
            val invalid = composer.l(viewModel) or composer.J(email) or composer.c(canEdit) or composer.l(navigator)
            var clickSlot = composer.f()
            if (invalid || clickSlot === d0.m_2.a_2.a) {
                clickSlot = SignerActionClick(navigator, viewModel, signerState, emailId, canEdit)
                composer.D(clickSlot)
            }
            val onClick = clickSlot as () -> Unit
            composer.C()
            Z.P_2.b(
                onClick, null, enabled, null, null, null, null, null, null,
                l0.b_2.c(1652811752, SignerActionButtonContent(state, sending, email), composer),
                composer, 805306368, 506
            )
        }
    }
}
