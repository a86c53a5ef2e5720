/*
 * Builds a Compose layout: a full-size outer box holds an inner row with a label showing
 * text.value, a resource element after it, and a U.J_2 element driven by checked.value. One
 * checked state is shared by three things: the click handler, the dismiss handler and
 * AmendmentItemsContent, which also receives text, items and onSelect. Both nodes are set up with
 * the same steps in the same order: composer.s(), then w(init) or B(), then the measure policy,
 * local data, id and modifier writes. When the low two bits of changed equal 2 and composer.t()
 * returns true, the body is skipped and only composer.y() runs.
 */
package app.contract.ui2

import androidx.compose.foundation.layout.VerticalAlignElement
import app.theme.AppFonts

internal class AmendmentContent(
    @JvmField val checked: d0.u0_2<Boolean>,
    @JvmField val text: d0.u0_2<String>,
    @JvmField val items: List<String>,
    @JvmField val onSelect: (String) -> Unit
) : (d0.m_2, Int) -> Unit {
    override operator fun invoke(composer: d0.m_2, changed: Int) {
        // Example: changed = 6 has low bits 2, so whether the body runs depends on composer.t().
        // Changed = 0 has low bits 0, so the body always runs.
        if ((changed and 3) != 2 || !composer.t()) {
            val modifierCompanion = androidx.compose.ui.g_2.a_2.a
            // Full-size box with a light background
            val modifier = androidx.compose.foundation.a_2.a(
                androidx.compose.foundation.layout.g_2.t(),
                x0.q0_2.c(4294440951L),
                x0.x1_2.a
            )
            val measurePolicy = H.h_2.e(q0.c_2.a_2.a, false)
            val localId = composer.E()
            val localData = composer.A()
            val composedModifier = androidx.compose.ui.e_2.c(modifier, composer)
            val init = P0.g_2.a_2.b_4
            if (composer.v() == null) {
                d0.j_2.b()
            }
            composer.s()
            if (composer.m()) {
                composer.w(init)
            } else {
                composer.B()
            }
            d0.O1_2.a(composer, measurePolicy, P0.g_2.a_2.g_4)
            d0.O1_2.a(composer, localData, P0.g_2.a_2.f_4)
            val setId = P0.g_2.a_2.j
            // The id goes to A.V_2.b only when composer.m() is true or the value read back from
            // composer.f() differs from localId. Otherwise the stored id is left as it is.
            if (composer.m() || composer.f() != localId) {
                A.V_2.b(localId, composer, localId, setId)
            }
            d0.O1_2.a(composer, composedModifier, P0.g_2.a_2.d_4)
            composer.K(-101486232)
            var rememberedValue = composer.f()
            // A new AmendmentClickHandler is built and handed to composer.D only when composer.f()
            // returns the sentinel d0.m_2.a_2.a. On every other pass the returned object is cast
            // and reused, so the handler keeps the checked instance it was first built with.
            if (rememberedValue == d0.m_2.a_2.a) {
                rememberedValue = AmendmentClickHandler(0, checked)
                composer.D(rememberedValue)
            }
            val onClick = rememberedValue as () -> Unit
            composer.C()
            // Clickable row that opens the dropdown
            val inputModifier = androidx.compose.foundation.b_2.c(modifierCompanion, false, null, onClick, 7)
            val measureE = H.A0_2.b(H.d_2.a, q0.c_2.a_2.j, composer, 0)
            val localId1 = composer.E()
            val localData1 = composer.A()
            val composedModifier1 = androidx.compose.ui.e_2.c(inputModifier, composer)
            if (composer.v() == null) {
                d0.j_2.b()
            }
            composer.s()
            if (composer.m()) {
                composer.w(init)
            } else {
                composer.B()
            }
            d0.O1_2.a(composer, measureE, P0.g_2.a_2.g_4)
            d0.O1_2.a(composer, localData1, P0.g_2.a_2.f_4)
            if (composer.m() || composer.f() != localId1) {
                A.V_2.b(localId1, composer, localId1, setId)
            }
            d0.O1_2.a(composer, composedModifier1, P0.g_2.a_2.d_4)
            // The label string is text.value, read again on each run of this body, so a new text
            // appears the next time the body runs. It is set in AppFonts.fontFamily.
            U.B4_2.b(
                text.value,
                androidx.compose.foundation.layout.f_2.i(
                    modifierCompanion, 16f, 16f, 16f, 16f
                ),
                0L,
                m1.u_2.b(16),
                d1.A_2(0),
                null,
                AppFonts.fontFamily,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                3120,
                0,
                130980
            )
            // Resource id 2131231070 is resolved through U0.d_2.a and passed with a new
            // VerticalAlignElement. This element is emitted after the label and before the U.J_2
            // block.
            U.B1_2.a(
                U0.d_2.a(2131231070, composer, 0),
                null,
                VerticalAlignElement(),
                0L, composer,
                48,
                8
            )
            // Only a snapshot of checked.value is passed as the first argument.
            // AmendmentItemsContent gets the checked state object itself.
            val value = checked.value
            composer.K(2119045827)
            var rememberedValue1 = composer.f()
            if (rememberedValue1 == d0.m_2.a_2.a) {
                // The dismiss handler uses the same lookup-then-store pattern under its own key.
                // This lets it act on the same checked state as the click handler.
                rememberedValue1 = AmendmentCheckHandler(checked, 0)
                composer.D(rememberedValue1)
            }
            val onDismiss = rememberedValue1 as () -> Unit
            composer.C()
            // The content lambda is wrapped under key -1528555746. It is the only place where
            // items and onSelect are used.
            U.J_2.a(
                value,
                onDismiss,
                null,
                m1.h_2.a(16f, 0),
                null,
                null, l0.b_2.c(
                    -1528555746,
                    AmendmentItemsContent(text, checked, items, onSelect), composer
                ),
                composer,
                1575984,
                52
            )
            // These two calls pair with the two node set-ups above, inner first, so the label, the
            // resource element and the U.J_2 block all fall between them.
            composer.I()
            composer.I()
        } else {
            composer.y()
        }
    }
}
