/*
 * Draws the attachment block of a letter: a column holding an "Attachments (n)" header, then a row
 * with an icon and a generated PDF file name, and in one case a second row with a generated DOCX
 * file name. attachmentType picks the name: 2, 3 and 4 give Amendment, Renewal and Extension names
 * built from userName and count, and any other value gives an empty label. One test decides both
 * the "(2)" count and the second row: type 2, with the selected option's display name equal to
 * that of the second entry in StatusFilters.attachmentOptions. Each of the five layout nodes is
 * opened by the same run of composer calls and matched by one composer.I() call, so adding or
 * removing a level must keep these paired.
 */
package app.contract.sendletter

import Z.i7_2
import app.contract.options.StatusFilters
import com.zoho.contract.fragment.contractdetail.sendLetter.model.AttachmentOption
import d0.O1_2
import x0.x1_2

/**
 * attachmentType, userName and count are fixed at construction. selectionState is read through
 * getValue() on each invocation, so the header count and the second row follow its current value.
 */
class AttachmentLabelContent(
    private val attachmentType: Int,
    private val userName: String,
    private val count: Int,
    private val selectionState: d0.u0_2<AttachmentOption>
) : Function2<d0.m_2, Int, Unit> {
    override fun invoke(composer: d0.m_2, changed: Int) {
        // When the two low bits of changed equal 2 (for example changed = 6) and composer.t()
        // returns true, composer.y() is called and nothing else runs.
        if (changed and 3 == 2 && composer.t()) {
            composer.y()
            return
        }
        val companion = androidx.compose.ui.g_2.a_2.a
        // Only the outer column gets this modifier, built with resource 2131099986 and 16f. Every
        // inner layout starts from companion alone.
        val modifier = androidx.compose.foundation.layout.f_2.f(
            androidx.compose.foundation.a_2.a(companion, U0.b_2.a(2131099986, composer), x1_2.a),
            16f
        )
        val verticalArrangement = H.d_2.c
        val horizontalAlignment = q0.c_2.a_2.m
        // The same verticalArrangement and horizontalAlignment also build the policies of the
        // label column and the document column.
        val columnPolicy = H.p_2.a(verticalArrangement, horizontalAlignment, composer, 0)
        val columnHash = composer.E()
        val columnLocals = composer.A()
        val columnModifier = androidx.compose.ui.e_2.c(modifier, composer)
        // nodeFactory and the four setters read below are shared by all five nodes this method
        // emits.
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
        val setMeasurePolicy = P0.g_2.a_2.g_4
        O1_2.a(composer, columnPolicy, setMeasurePolicy)
        val setLocals = P0.g_2.a_2.f_4
        O1_2.a(composer, columnLocals, setLocals)
        val setHash = P0.g_2.a_2.j
        if (composer.m() || composer.f() != columnHash) {
            A.V_2.b(columnHash, composer, columnHash, setHash)
        }
        val setModifier = P0.g_2.a_2.d_4
        O1_2.a(composer, columnModifier, setModifier)
        // For example, type 3 with userName "U" and count 2 gives "U - Renewal #2 Letter.pdf".
        // Type 1 or 5 gives "", and an empty text is still emitted.
        val labelText = when (attachmentType) {
            2 -> {
                userName + " - Amendment #" + count + " Letter.pdf"
            }

            3 -> {
                userName + " - Renewal #" + count + " Letter.pdf"
            }

            4 -> {
                userName + " - Extension #" + count + " Letter.pdf"
            }

            else -> {
                ""
            }
        }
        // The && short-circuits, so StatusFilters.attachmentOptions.get(1) is read only for type
        // 2; in that case the list must hold at least two entries or get throws. Options are
        // matched by display name, not by equals.
        val attachmentCount = if (attachmentType == 2 && selectionState.getValue().getDisplayName() == StatusFilters.attachmentOptions.get(
                1
            ).getDisplayName()
        ) {
            "(2)"
        } else {
            "(1)"
        }
        // For example "Attachments (2)". The suffix is only ever "(1)" or "(2)" and is not derived
        // from count.
        val headerText = "Attachments ".plus(attachmentCount)
        val textColor = U0.b_2.a(2131099792, composer)
        val fontSize = m1.u_2.b(16)
        val fontFamily = x8.n_2.a
        val fontWeight = d1.F_2.q
        // The header, the label and the document name are all passed resource 2131099792,
        // m1.u_2.b(16), fontWeight and fontFamily with the same remaining arguments, so the three
        // texts share one style.
        i7_2.b(
            headerText, null, textColor, fontSize, null, fontWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, composer, 199680, 0, 130962
        )
        val spacing = 8f
        // spacing is reused for every gap in the block except the 6f one inside the document
        // column.
        H.G0_2.a(androidx.compose.foundation.layout.g_2.e(companion, spacing), composer)
        val rowArrangement = H.d_2.a
        val rowAlignment = q0.c_2.a_2.j
        val rowPolicy = H.A0_2.b(rowArrangement, rowAlignment, composer, 0)
        val rowHash = composer.E()
        val rowLocals = composer.A()
        val rowModifier = androidx.compose.ui.e_2.c(companion, composer)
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
        O1_2.a(composer, rowPolicy, setMeasurePolicy)
        O1_2.a(composer, rowLocals, setLocals)
        if (composer.m() || composer.f() != rowHash) {
            A.V_2.b(rowHash, composer, rowHash, setHash)
        }
        O1_2.a(composer, rowModifier, setModifier)
        // Drawable resource 2131231009 with an empty description. The document row repeats this
        // exact call, so both rows show the same drawable.
        C.h0_2.a(U0.d_2.a(2131231009, composer, 0), "", null, null, null, 0.0f, null, composer, 48, 124)
        H.G0_2.a(androidx.compose.foundation.layout.g_2.p(companion, spacing), composer)
        val labelPolicy = H.p_2.a(verticalArrangement, horizontalAlignment, composer, 0)
        val labelHash = composer.E()
        val labelLocals = composer.A()
        val labelModifier = androidx.compose.ui.e_2.c(companion, composer)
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
        O1_2.a(composer, labelPolicy, setMeasurePolicy)
        O1_2.a(composer, labelLocals, setLocals)
        if (composer.m() || composer.f() != labelHash) {
            A.V_2.b(labelHash, composer, labelHash, setHash)
        }
        O1_2.a(composer, labelModifier, setModifier)
        i7_2.b(
            labelText, null, U0.b_2.a(2131099792, composer), m1.u_2.b(16), null, fontWeight, fontFamily, 0L, null,
            null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 130962
        )
        // Two composer.I() calls, first for the label column, then for the row holding it.
        composer.I()
        composer.I()
        // The fixed-key call before the conditional block is paired with composer.C() after it,
        // which runs on both paths.
        composer.K(-1271150563)
        // This test matches the "(2)" count above, so the document row shows only for type 2
        // with the second option selected.
        if (attachmentType == 2 && selectionState.getValue().getDisplayName() == StatusFilters.attachmentOptions.get(
                1
            ).getDisplayName()
        ) {
            // The document row has the same shape as the row above, a row then a nested column,
            // but adds a 6f gap before its text.
            H.G0_2.a(androidx.compose.foundation.layout.g_2.e(companion, spacing), composer)
            val documentRowPolicy = H.A0_2.b(rowArrangement, rowAlignment, composer, 0)
            val documentRowHash = composer.E()
            val documentRowLocals = composer.A()
            val documentRowModifier = androidx.compose.ui.e_2.c(companion, composer)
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
            O1_2.a(composer, documentRowPolicy, setMeasurePolicy)
            O1_2.a(composer, documentRowLocals, setLocals)
            if (composer.m() || composer.f() != documentRowHash) {
                A.V_2.b(documentRowHash, composer, documentRowHash, setHash)
            }
            O1_2.a(composer, documentRowModifier, setModifier)
            C.h0_2.a(U0.d_2.a(2131231009, composer, 0), "", null, null, null, 0.0f, null, composer, 48, 124)
            H.G0_2.a(androidx.compose.foundation.layout.g_2.p(companion, spacing), composer)
            val documentColumnPolicy = H.p_2.a(verticalArrangement, horizontalAlignment, composer, 0)
            val documentColumnHash = composer.E()
            val documentColumnLocals = composer.A()
            val documentColumnModifier = androidx.compose.ui.e_2.c(companion, composer)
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
            O1_2.a(composer, documentColumnPolicy, setMeasurePolicy)
            O1_2.a(composer, documentColumnLocals, setLocals)
            if (composer.m() || composer.f() != documentColumnHash) {
                A.V_2.b(documentColumnHash, composer, documentColumnHash, setHash)
            }
            O1_2.a(composer, documentColumnModifier, setModifier)
            H.G0_2.a(androidx.compose.foundation.layout.g_2.e(companion, 6f), composer)
            // The builder starts with userName and " - Amendment #", and count and "
            // Document.docx" are passed alongside it.
            i7_2.b(
                d0.c_2.a(count, " Document.docx", StringBuilder().append(userName).append(" - Amendment #")),
                null, U0.b_2.a(2131099792, composer), m1.u_2.b(16), null, fontWeight, fontFamily, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 199680, 0, 130962
            )
            // These two calls match the document column and the document row. The outer column's
            // call comes after composer.C().
            composer.I()
            composer.I()
        }
        composer.C()
        composer.I()
    }
}
