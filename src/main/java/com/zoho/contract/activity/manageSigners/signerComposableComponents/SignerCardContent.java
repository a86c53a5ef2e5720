/*
 * Composable lambda that draws one signer card. Unless the changed bits request a skip, it builds
 * a modifier chain and passes P6_2.a a rounded shape from O.j_2.a(8), the surface color x0.o0_2.e
 * and a nested body. That body is a SignerCardBody built from the five captured values and wrapped
 * by l0.b_2.c under a fixed key.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import Z.P6_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SignerCardContent implements Function2 {

    public final long $containerColor;
    public final String $title;
    public final Z.m2_2 $signer;
    public final Function0<Unit> $onRemove;
    public final Function3<Integer, Integer, Integer, Unit> $onIndexChange;

    public SignerCardContent(long containerColor, String title, Z.m2_2 signer, Function0 onRemove, Function3 onIndexChange) {
        this.$containerColor = containerColor;
        this.$title = title;
        this.$signer = signer;
        this.$onRemove = onRemove;
        this.$onIndexChange = onIndexChange;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Nothing changed: let the composer skip this group
        if ((((Number) changed).intValue() & 3) == 2) {
            if (((d0.m_2) composer).t()) {
                ((d0.m_2) composer).y();
                return Unit.INSTANCE;
            }
        }
        O.i_2 shape = O.j_2.a(8);
        long colorSurface = x0.o0_2.e;
        androidx.compose.ui.g_2 modifier = androidx.compose.ui.g_2.a_2.a;
        // The modifier starts from g_2.a_2.a, goes through g_2.d with 0.95f and then g_2.r. The
        // result, cardModifier, is the first argument to P6_2.a.
        androidx.compose.ui.g_2 scaledModifier = androidx.compose.foundation.layout.g_2.d(modifier, 0.95f);
        androidx.compose.ui.g_2 cardModifier = androidx.compose.foundation.layout.g_2.r(scaledModifier);
        String title = this.$title;
        Z.m2_2 signer = this.$signer;
        Function0<Unit> onRemove = this.$onRemove;
        Function3<Integer, Integer, Integer, Unit> onIndexChange = this.$onIndexChange;
        long containerColor = this.$containerColor;
        // $containerColor is passed only to SignerCardBody, while the card itself gets
        // colorSurface. A new SignerCardBody is built on each run that is not skipped, so it
        // always carries the current field values.
        Function2 composableFunction = l0.b_2.c(-1660642271, new SignerCardBody(containerColor, title, signer, onRemove, onIndexChange), (d0.m_2) composer);
        P6_2.a(cardModifier, shape, colorSurface, 0L, 0.0f, 0.0f, null, composableFunction, (d0.m_2) composer, 12583302, 120);
        return Unit.INSTANCE;
    }
}
