package com.zoho.contract.activity.manageSigners.signerComposableComponents

import com.zoho.contract.R

/**
 * Footer with a coloured heading, a picker driven by hasEmailError, and Cancel/OK actions;
 * borderColor tints the header, the picker accents and both button labels.
 */
class SignerFooterContent(
    val borderColor: Long,
    val title: String,
    val hasEmailError: Z.m2_2,
    val onCancel: () -> Unit,
    val onDone: (Int, Int, Int) -> Unit
) : Function2<d0.m_2, Int, Unit> {

    override fun invoke(composer: d0.m_2, changed: Int) {
        // The body is skipped through composer.y() only when the low two bits of changed are 2 and
        // composer.t() is true; every other case emits all content.
        if ((changed and 3) == 2 && composer.t()) {
            composer.y()
        } else {
            val modifier = androidx.compose.ui.g_2.a_2.a
            val topArrangement = H.d_2.c
            val startAlignment = q0.c_2.a_2.m

            // Outer column
            val columnPolicy = H.p_2.a(topArrangement, startAlignment, composer, 0)
            val columnHash = composer.E()
            val columnLocals = composer.A()
            val columnModifier = androidx.compose.ui.e_2.c(modifier, composer)
            val nodeFactory = P0.g_2.a_2.b_4
            // With a null v(), d0.j_2.b() runs and a NullPointerException ends composition before
            // any node is opened; the same guard comes before each layout below.
            if (composer.v() == null) {
                d0.j_2.b()
                throw NullPointerException()
            }
            // Opens the outer column; it stays open until the last I() call, so everything up to
            // there is its child.
            composer.s()
            if (composer.m()) {
                composer.w(nodeFactory)
            } else {
                composer.B()
            }
            val setMeasurePolicy = P0.g_2.a_2.g_4
            d0.O1_2.a(composer, columnPolicy, setMeasurePolicy)
            val setLocals = P0.g_2.a_2.f_4
            d0.O1_2.a(composer, columnLocals, setLocals)
            val setHash = P0.g_2.a_2.j
            // The hash is written only for a new node or when the stored value differs, so
            // unchanged recompositions skip the write.
            if (composer.m() || composer.f() != columnHash) {
                A.V_2.b(columnHash, composer, columnHash, setHash)
            }
            val setModifier = P0.g_2.a_2.d_4
            d0.O1_2.a(composer, columnModifier, setModifier)

            // Header box filled with the border colour
            val fullWidth = androidx.compose.foundation.layout.g_2.d(modifier, 1.0f)
            val backgroundShape = x0.x1_2.a
            val backgroundModifier = androidx.compose.foundation.a_2.a(fullWidth, borderColor, backgroundShape)
            // Shared value: the header padding and the gap between the two buttons both use 16.
            val spacing = 16f
            val headerModifier = androidx.compose.foundation.layout.f_2.f(backgroundModifier, spacing)
            val topStart = q0.c_2.a_2.a
            val headerPolicy = H.h_2.e(topStart, false)
            val headerHash = composer.E()
            val headerLocals = composer.A()
            val headerContentModifier = androidx.compose.ui.e_2.c(headerModifier, composer)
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
            d0.O1_2.a(composer, headerPolicy, setMeasurePolicy)
            d0.O1_2.a(composer, headerLocals, setLocals)
            if (composer.m() || composer.f() != headerHash) {
                A.V_2.b(headerHash, composer, headerHash, setHash)
            }
            d0.O1_2.a(composer, headerContentModifier, setModifier)

            // Header column with the heading and the title
            val headerColumnPolicy = H.p_2.a(topArrangement, startAlignment, composer, 0)
            val headerColumnHash = composer.E()
            val headerColumnLocals = composer.A()
            val headerColumnModifier = androidx.compose.ui.e_2.c(modifier, composer)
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
            d0.O1_2.a(composer, headerColumnPolicy, setMeasurePolicy)
            d0.O1_2.a(composer, headerColumnLocals, setLocals)
            if (composer.m() || composer.f() != headerColumnHash) {
                A.V_2.b(headerColumnHash, composer, headerColumnHash, setHash)
            }
            d0.O1_2.a(composer, headerColumnModifier, setModifier)
            val heading = U0.g_2.a(R.string.ui3_recipient_selection_title, composer)
            val typography = Z.o7_2.a_5
            val headingStyle = (composer.M(typography) as Z.n7_2).i
            val headingWeight = d1.F_2.q
            val headingSize = m1.u_2.b(14)
            val headerTextColor = x0.o0_2.e
            Z.i7_2.b(heading, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                Y0.J_2.a(headingStyle, headerTextColor, headingSize, headingWeight, null, 0L, 0, 0L, null, null, 16777208),
                composer, 0, 0, 65534)
            // Fixed 32 gap between the size-14 heading and the size-22 title.
            H.G0_2.a(androidx.compose.foundation.layout.g_2.e(modifier, 32f), composer)
            val titleStyle = Y0.J_2.a((composer.M(typography) as Z.n7_2).k, headerTextColor, m1.u_2.b(22), null, null,
                0L, 0, 0L, null, null, 16777212)
            Z.i7_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
                composer, 0, 0, 65534)
            // Closes the header column, then the header box, in that order. Each I() matches one
            // earlier s() block, and an unmatched one would move every later child into the wrong
            // parent.
            composer.I()
            composer.I()

            // Date picker box
            val pickerBoxModifier = androidx.compose.foundation.layout.f_2.h(
                androidx.compose.foundation.layout.g_2.d(modifier, 1.0f), 8f, 0.0f, 2)
            val pickerBoxPolicy = H.h_2.e(topStart, false)
            val pickerBoxHash = composer.E()
            val pickerBoxLocals = composer.A()
            val pickerBoxContentModifier = androidx.compose.ui.e_2.c(pickerBoxModifier, composer)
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
            d0.O1_2.a(composer, pickerBoxPolicy, setMeasurePolicy)
            d0.O1_2.a(composer, pickerBoxLocals, setLocals)
            if (composer.m() || composer.f() != pickerBoxHash) {
                A.V_2.b(pickerBoxHash, composer, pickerBoxHash, setHash)
            }
            d0.O1_2.a(composer, pickerBoxContentModifier, setModifier)

            // Date picker colours: unspecified (16L) values fall back to the theme defaults
            Z.M0_2.a
            val dayTextColor = x0.o0_2.b
            // Derived from borderColor with factor 0.2, so the selected-year fill follows the
            // header colour.
            val selectedYearBackground = x0.o0_2.b(0.2f, borderColor)
            val mutedColor = x0.o0_2.j
            val colorScheme = composer.M(Z.p0_2.a_5) as Z.o0_2
            var defaultColors = colorScheme.P
            // Group key -653681037 is closed by composer.C() below. The group opens and closes
            // even when the defaults are already cached, so it stays balanced.
            composer.K(-653681037)
            // Defaults are built once per colour scheme and stored in colorScheme.P. Later
            // compositions reuse that object instead of rebuilding 25 colours.
            if (defaultColors == null) {
                c0.e_2.a
                c0.g_2.a
                Z.W4_2.a
                defaultColors = Z.K0_2(
                    Z.p0_2.d(colorScheme, c0.d_2.SurfaceContainerHigh),
                    Z.p0_2.d(colorScheme, c0.e_2.o),
                    Z.p0_2.d(colorScheme, c0.e_2.m),
                    Z.p0_2.d(colorScheme, c0.e_2.t),
                    Z.p0_2.d(colorScheme, c0.e_2.s),
                    colorScheme.s,
                    Z.p0_2.d(colorScheme, c0.e_2.B),
                    x0.o0_2.b(0.38f, Z.p0_2.d(colorScheme, c0.e_2.B)),
                    Z.p0_2.d(colorScheme, c0.e_2.j),
                    Z.p0_2.d(colorScheme, c0.e_2.z),
                    x0.o0_2.b(0.38f, Z.p0_2.d(colorScheme, c0.e_2.z)),
                    Z.p0_2.d(colorScheme, c0.e_2.y),
                    x0.o0_2.b(0.38f, Z.p0_2.d(colorScheme, c0.e_2.y)),
                    Z.p0_2.d(colorScheme, c0.e_2.k),
                    x0.o0_2.b(0.38f, Z.p0_2.d(colorScheme, c0.e_2.k)),
                    Z.p0_2.d(colorScheme, c0.e_2.e),
                    x0.o0_2.b(0.38f, Z.p0_2.d(colorScheme, c0.e_2.e)),
                    Z.p0_2.d(colorScheme, c0.e_2.d),
                    x0.o0_2.b(0.38f, Z.p0_2.d(colorScheme, c0.e_2.d)),
                    Z.p0_2.d(colorScheme, c0.e_2.j),
                    Z.p0_2.d(colorScheme, c0.e_2.h),
                    Z.p0_2.d(colorScheme, c0.e_2.q),
                    Z.p0_2.d(colorScheme, c0.e_2.r),
                    Z.p0_2.d(colorScheme, c0.d_2.OutlineVariant),
                    Z.W4_2.d(colorScheme, composer)
                )
                colorScheme.P = defaultColors
            }
            composer.C()
            Z.J0_2(defaultColors)
            // Arguments are positional and follow defaultColors fields a through y. Each slot
            // keeps the supplied colour unless it equals 16L, and the last slot always takes the
            // default.
            val pickerColors = Z.K0_2(
                if (headerTextColor != 16L) headerTextColor else defaultColors.a,
                if (dayTextColor != 16L) dayTextColor else defaultColors.b,
                if (dayTextColor != 16L) dayTextColor else defaultColors.c,
                if (dayTextColor != 16L) dayTextColor else defaultColors.d,
                if (dayTextColor != 16L) dayTextColor else defaultColors.e,
                if (mutedColor != 16L) mutedColor else defaultColors.f,
                if (dayTextColor != 16L) dayTextColor else defaultColors.g,
                if (mutedColor != 16L) mutedColor else defaultColors.h,
                if (borderColor != 16L) borderColor else defaultColors.i,
                if (borderColor != 16L) borderColor else defaultColors.j,
                if (mutedColor != 16L) mutedColor else defaultColors.k,
                if (selectedYearBackground == 16L) defaultColors.l else selectedYearBackground,
                if (mutedColor != 16L) mutedColor else defaultColors.m,
                if (dayTextColor == 16L) defaultColors.n else dayTextColor,
                if (mutedColor != 16L) mutedColor else defaultColors.o,
                if (headerTextColor != 16L) headerTextColor else defaultColors.p,
                if (mutedColor != 16L) mutedColor else defaultColors.q,
                if (borderColor != 16L) borderColor else defaultColors.r,
                if (mutedColor != 16L) mutedColor else defaultColors.s,
                if (borderColor != 16L) borderColor else defaultColors.t,
                if (borderColor != 16L) borderColor else defaultColors.u,
                if (mutedColor != 16L) mutedColor else defaultColors.v,
                if (mutedColor != 16L) mutedColor else defaultColors.w,
                if (mutedColor != 16L) mutedColor else defaultColors.x,
                defaultColors.y
            )
            val pickerModifier = androidx.compose.foundation.layout.g_2.r(
                androidx.compose.foundation.layout.g_2.d(modifier, 1.0f))
            Z.s1_2.b(hasEmailError, pickerModifier, null, null, null, false, pickerColors, composer, 224304)
            // Closes the picker box.
            composer.I()

            // Cancel / OK buttons row
            val buttonsModifier = androidx.compose.foundation.layout.f_2.j(
                androidx.compose.foundation.layout.g_2.d(modifier, 1.0f), 0.0f, 0.0f, 24f, 24f, 3)
            val rowPolicy = H.A0_2.b(H.d_2.b, q0.c_2.a_2.j, composer, 6)
            val rowHash = composer.E()
            val rowLocals = composer.A()
            val rowContentModifier = androidx.compose.ui.e_2.c(buttonsModifier, composer)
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
            d0.O1_2.a(composer, rowPolicy, setMeasurePolicy)
            d0.O1_2.a(composer, rowLocals, setLocals)
            if (composer.m() || composer.f() != rowHash) {
                A.V_2.b(rowHash, composer, rowHash, setHash)
            }
            d0.O1_2.a(composer, rowContentModifier, setModifier)

            // The cancel action is remembered. A new DatePickerDismissAction is built and stored
            // only when onCancel changed or the slot is still empty; otherwise the cached instance
            // is reused.
            composer.K(926693913)
            val cancelChanged = composer.J(onCancel)
            var cancelAction = composer.f()
            val emptyValue = d0.m_2.a_2.a
            if (cancelChanged || cancelAction == emptyValue) {
                cancelAction = DatePickerDismissAction(onCancel)
                composer.D(cancelAction)
            }
            composer.C()
            val cancelModifier = androidx.compose.foundation.b_2.c(modifier, false, null, cancelAction as () -> Unit, 7)
            // uppercase() uses the invariant locale, so label casing does not depend on the device
            // language; the OK label is shown as written.
            val cancelText = U0.g_2.a(R.string.ui3_cancel, composer).uppercase()
            Z.i7_2.b(cancelText, cancelModifier, borderColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 384, 0, 131064)

            H.G0_2.a(androidx.compose.foundation.layout.g_2.p(modifier, spacing), composer)

            composer.K(926706296)
            // All three inputs are keys because the confirm action holds all three. Dropping one
            // would leave a cached action calling an old callback or reading an old state.
            val confirmChanged = composer.J(hasEmailError) or composer.J(onDone) or composer.J(onCancel)
            var confirmAction = composer.f()
            if (confirmChanged || confirmAction == emptyValue) {
                confirmAction = DatePickerConfirmAction(hasEmailError, onCancel, onDone)
                composer.D(confirmAction)
            }
            composer.C()
            val confirmModifier = androidx.compose.foundation.b_2.c(modifier, false, null, confirmAction as () -> Unit, 7)
            Z.i7_2.b(U0.g_2.a(R.string.action_ok, composer), confirmModifier, borderColor, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131064)
            // Closes the row, then the outer column opened at the top.
            composer.I()
            composer.I()
        }
    }
}
