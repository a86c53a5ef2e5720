/*
 * Emits one layout node and places the back-icon panel inside it. It builds a measure policy from
 * a fixed alignment, reads three values through M, creates or reuses the node and writes the
 * policy and those values onto it through O1_2.a. It then calls p3_2.a with the stored
 * DeleteDocDirAction, a derived modifier and PreviewLambdas.backIconContent. The opening calls and
 * the closing calls must stay paired in the order shown.
 */
package app.preview

import Q0.L0_2
import Q0.l2_2
import Z.p3_2
import androidx.compose.foundation.layout.FillElement
import com.zoho.editor.preview.DeleteDocDirAction
import d0.O1_2
import d0.l1_2

class PreviewContentPanel(
    private val flags: DeleteDocDirAction,
    private val previewSource: Int
) : Function2<d0.m_2, Int, Unit> {

    override fun invoke(composer: d0.m_2, changed: Int) {
        if ((changed and 0xb) == 2 && composer.t()) {
            composer.y()
        } else {
            val modifier = androidx.compose.ui.g_2.a_2.a
            val fillElement: FillElement = androidx.compose.foundation.layout.g_2.b
            val alignment = q0.c_2.a_2.d

            composer.e(733328855)
            val measurePolicy = H.h_2.f(alignment, composer, 6)

            composer.e(-1323940314)
            val density = composer.M(L0_2.f_4) as m1.c_2
            val layoutDirection = composer.M(L0_2.l_3) as m1.r_2
            val viewConfiguration = composer.M(L0_2.q_3) as l2_2

            val factory = P0.g_2.a_2.b_4
            val composeContent = N0.C_2(fillElement)
            val composableLambda = l0.a_2(-55743822, true, composeContent)

            // A null from v() ends composition here: d0.j_2.b() is called, then a
            // NullPointerException is thrown.
            if (composer.v() == null) {
                d0.j_2.b()
                throw NullPointerException()
            }
            composer.s()

            // Create the layout node on first composition, reuse it afterwards
            if (composer.m()) {
                composer.w(factory)
            } else {
                composer.B()
            }
            composer.u()

            // The measure policy, density, layout direction and view configuration go to O1_2.a
            // one at a time, each with its own P0.g_2.a_2 key.
            O1_2.a(composer, measurePolicy, P0.g_2.a_2.g_4)
            O1_2.a(composer, density, P0.g_2.a_2.e_4)
            O1_2.a(composer, layoutDirection, P0.g_2.a_2.h_3)
            O1_2.a(composer, viewConfiguration, P0.g_2.a_2.i)

            composer.h()
            composableLambda.invoke(l1_2(composer), composer, 0)
            composer.e(2058660585)

            val panelModifier = androidx.compose.foundation.layout.g_2.s(modifier, null, 3)
            val backIcon = PreviewLambdas.backIconContent
            // Bits 7–9 of previewSource move to bits 1–3, and the bits of 0x30030 are always set;
            // previewSource 0x80 gives 0x30032.
            val mask = (previewSource shr 6 and 14) or 0x30030
            p3_2.a(flags, panelModifier, false, null, null, backIcon, composer, mask, 28)

            // The three H() calls mirror the three e() calls above, and I() mirrors s(); adding or
            // removing an opening call needs its counterpart here.
            composer.H()
            composer.I()
            composer.H()
            composer.H()
        }
    }
}
