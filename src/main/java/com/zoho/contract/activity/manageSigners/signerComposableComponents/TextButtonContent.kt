package com.zoho.contract.activity.manageSigners.signerComposableComponents

import H.D0_2
import Z.i7_2
import U0.b_2
import U0.g_2
import com.zoho.contract.R
import d0.m_2
import d1.F_2
import app.density.u_2
import x0.o0_2
import app.ui3.n_2
import kotlin.jvm.functions.Function3
import java.util.Locale

/**
 * Renders the save label; a disabled button is drawn at half alpha.
 */
class TextButtonContent(val enabled: Boolean) : Function3<D0_2, m_2, Int, Unit> {

    override fun invoke(scope: D0_2, composer: m_2, changed: Int) {

        // Skip recomposition when nothing changed
        if ((changed and 0x11) == 16 && composer.t()) {

            composer.y()

        } else {

            val alpha = if (enabled) {

                1.0f
            } else {

                0.5f
            }

            val title =

                g_2.a(R.string.save, composer)

                    .uppercase(Locale.ROOT)

            val color =

                o0_2.b(alpha, b_2.a(R.color.z_colorPrimary, composer))

            val style = n_2.a

            val weight = F_2.r

            i7_2.b(

                title, null, color, u_2.b(14), null, weight, style, 0L, null, null, 0L, 0, false, 0, 0, null, null,

                composer, 199680, 0, 130962
            )
        }
    }
}
