package com.zoho.contract.activity.manageSigners.signerComposableComponents

import com.zoho.contract.viewmodel.AddOrEditSignersList
import theme.AppFonts
import java.util.Locale

class SignerActionButtonContent(
    val signerState: androidx.compose.runtime.MutableState<AddOrEditSignersList?>,
    val isBusy: androidx.compose.runtime.MutableState<Boolean>,
    val emailId: String?
) : (H.D0_2, d0.m_2, Int) -> Unit {
    override fun invoke(`$this$TextButton`: H.D0_2, composer: d0.m_2, composerInt: Int) {
        if ((composerInt and 0x11) == 16 && composer.t()) {
            composer.y()
        } else {
            val state = signerState
            val alpha: Float
            // Full alpha only when a signer is present, its emailId differs from emailId and
            // isBusy is false; every other case dims to 0.5.
            if (state.value != null) {
                val value = state.value
                alpha = if (value?.emailId != emailId && !isBusy.value) 1.0f else 0.5f
            } else {
                alpha = 0.5f
            }
            val label = U0.g_2.a(2131952154, composer).uppercase(Locale.ROOT)
            val color = x0.o0_2.b(alpha, U0.b_2.a(2131099795, composer))
            val fontFamily = AppFonts.fontFamily
            val fontWeight = d1.F_2.r
            Z.i7_2.b(
                label, null, color,
                m1.u_2.b(14), null,
                fontWeight, fontFamily,
                0L, null, null, 0L,
                0, false, 0, 0,
                null, null, composer, 199680, 0, 130962
            )
        }
    }
}
