/*
 * Row content for one filter menu entry that, unless the y() branch is taken, sets up a node
 * through the composer and then emits the label, an H.G0_2.a call and the optional icon, in that
 * order.
 */
package app.contract.ui5

import android.graphics.PorterDuffColorFilter
import android.os.Build
import theme.AppFonts

/**
 * Lays out the label in a row, followed by a tinted icon when showIcon is set.
 */
class FilterMenuItemLambda(
    val label: String,
    val showIcon: Boolean
) : (H.D0_2, d0.m_2, Int) -> Unit {

    override fun invoke(rowScope: H.D0_2, composer: d0.m_2, changed: Int) {
        if ((changed and 0x11) == 16 && composer.t()) {
            composer.y()
        } else {
            val verticalAlignment = q0.c_2.a_2.k
            val horizontalArrangement = H.d_2.g
            val modifier = androidx.compose.ui.g_2.a_2.a
            val measurePolicy = H.A0_2.b(horizontalArrangement, verticalAlignment, composer, 54)
            val compositeKeyHash = composer.E()
            val localMap = composer.A()
            val materializedModifier = androidx.compose.ui.e_2.c(modifier, composer)
            val nodeFactory = P0.g_2.a_2.b_4
            // When v() returns null, d0.j_2.b() runs and a NullPointerException is thrown, so no
            // node setup or content follows.
            if (composer.v() == null) {
                d0.j_2.b()
                throw NullPointerException()
            }
            composer.s()
            // m() chooses between w(nodeFactory) and B(); exactly one of them runs.
            if (composer.m()) {
                composer.w(nodeFactory)
            } else {
                composer.B()
            }
            // measurePolicy, localMap and materializedModifier are each passed to d0.O1_2.a, each
            // with a different P0.g_2.a_2 member.
            d0.O1_2.a(composer, measurePolicy, P0.g_2.a_2.g_4)
            d0.O1_2.a(composer, localMap, P0.g_2.a_2.f_4)
            val setCompositeKeyHash = P0.g_2.a_2.j
            // A.V_2.b runs only when m() is true or f() differs from the hash read earlier by E().
            if (composer.m() || composer.f() != compositeKeyHash) {
                A.V_2.b(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            d0.O1_2.a(composer, materializedModifier, P0.g_2.a_2.d_4)

            val row = H.E0_2.a
            val fontSize = m1.u_2.b(14)
            val fontFamily = AppFonts.fontFamily
            val fontWeight = d1.F_2.q

            // Compared with DropdownItemTextLambda, only fontSize, fontWeight and fontFamily are
            // supplied here, together with different first and last trailing integers.
            Z.i7_2.b(
                label,
                null,
                0L,
                fontSize,
                null,
                fontWeight,
                fontFamily,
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
                199680,
                0,
                130966
            )
            H.G0_2.a(row.a(modifier, 1.0f, true), composer)

            // The K(616975001) and C() pair runs whether or not showIcon is true, so both paths
            // make the same K and C calls.
            composer.K(616975001)
            if (showIcon) {
                val painter = U0.d_2.a(2131231066, composer, 0)
                val primaryColor = x0.o0_2.b
                val tintFilter = x0.Z_2(
                    primaryColor,
                    5,
                    if (Build.VERSION.SDK_INT >= 29) x0.e0_2.a.a(primaryColor, 5)
                    else PorterDuffColorFilter(x0.q0_2.i(primaryColor), x0.E_2.b(5))
                )
                C.h0_2.a(
                    painter,
                    null,
                    androidx.compose.foundation.layout.f_2.j(
                        androidx.compose.foundation.layout.g_2.l(modifier, 32f),
                        16f,
                        0.0f,
                        0.0f,
                        0.0f,
                        14
                    ),
                    null,
                    null,
                    0.0f,
                    tintFilter,
                    composer,
                    1573296,
                    56
                )
            }
            composer.C()
            // I() is the last call, made after the icon group has been closed.
            composer.I()
        }
    }
}
