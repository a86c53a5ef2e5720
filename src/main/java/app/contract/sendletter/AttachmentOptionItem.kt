/*
 * Draws one lazy-list row for options[index]: the option's display name and, when it equals
 * selectionState's value, an icon described as "Selected". A tap runs an
 * AttachmentOptionClickAction holding the option, onSelect, selectionState and previewState. That
 * object is kept in a composer slot and rebuilt only when the option or onSelect changes.
 * selectionState is read on every invocation, so the icon follows the current selection.
 */
package app.contract.sendletter

import Z.i7_2
import Z.q3_2
import com.zoho.contract.fragment.contractdetail.sendLetter.model.AttachmentOption
import d0.O1_2

class AttachmentOptionItem(
    private val selectionState: d0.u0_2<AttachmentOption?>,
    private val previewState: d0.u0_2<Boolean>,
    private val options: List<AttachmentOption>,
    private val onSelect: Function1<AttachmentOption, Unit>
) : Function4<I.c_2, Int, d0.m_2, Int, Unit> {
    override fun invoke(
        lazyItemScope: I.c_2,
        index: Int,
        composer: d0.m_2,
        changed: Int
    ) {
        var j: Int
        // When the bits in 6 are clear, j merges changed with 4 or 2 from
        // composer.J(lazyItemScope). When the bits in 48 are clear, it also merges 32 or 16 from
        // composer.i(index). For example, changed = 0 with J false and i true gives j = 2 | 32 =
        // 34, and 34 and 147 = 2, so the row is not skipped.
        if (changed and 6 == 0) {
            j = (if (composer.J(lazyItemScope)) 4 else 2) or changed
        } else {
            j = changed
        }
        if (changed and 48 == 0) {
            j = j or if (composer.i(index)) 32 else 16
        }
        if (j and 147 == 146 && composer.t()) {
            composer.y()
            return
        }
        // index must lie within options or this throws.
        val option = options[index]
        composer.K(-1894159322)
        val rowModifier = androidx.compose.foundation.layout.g_2.d(androidx.compose.ui.g_2.a_2.a, 1.0f)
        composer.K(-1446570722)
        // the click handler is recreated whenever the option or the callback changes
        val invalid = composer.J(option) or composer.J(onSelect)
        var clickAction = composer.f()
        // It is also built when the stored slot value is d0.m_2.a_2.a, so the first invocation
        // always creates one.
        if (invalid || clickAction === d0.m_2.a_2.a) {
            clickAction = AttachmentOptionClickAction(option, onSelect, selectionState, previewState)
            composer.D(clickAction)
        }
        @Suppress("UNCHECKED_CAST")
        val onClick = clickAction as Function0<Unit>
        composer.C()
        val clickable = androidx.compose.foundation.layout.f_2.f(
            androidx.compose.foundation.b_2.c(rowModifier, false, null, onClick, 7),
            16f
        )
        val alignment = q0.c_2.a_2.j
        val rowPolicy = H.A0_2.b(H.d_2.g, alignment, composer, 6)
        val rowHash = composer.E()
        val rowLocals = composer.A()
        val rowLayoutModifier = androidx.compose.ui.e_2.c(clickable, composer)
        val nodeFactory = P0.g_2.a_2.b_4
        // a layout node can only be emitted while an applier is present
        if (composer.v() == null) {
            d0.j_2.b()
            throw NullPointerException()
        }
        composer.s()
        if (composer.m()) {
            composer.w(nodeFactory)
        } else {
            composer.B()
        }
        O1_2.a(composer, rowPolicy, P0.g_2.a_2.g_4)
        O1_2.a(composer, rowLocals, P0.g_2.a_2.f_4)
        val setHash = P0.g_2.a_2.j
        if (composer.m() || composer.f() != rowHash) {
            A.V_2.b(rowHash, composer, rowHash, setHash)
        }
        O1_2.a(composer, rowLayoutModifier, P0.g_2.a_2.d_4)
        i7_2.b(
            option.getDisplayName(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, composer, 0, 0, 131070
        )
        composer.K(1953088464)
        // Compared with equals, so at most one row shows the icon when options hold no equal
        // entries.
        if (option == selectionState.getValue()) {
            q3_2.a(U0.d_2.a(2131231484, composer, 0), "Selected", null, x0.o0_2.b, composer, 3120, 4)
        }
        composer.C()
        composer.I()
        composer.C()
    }
}
