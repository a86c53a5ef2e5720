/*
 * Composable lambda that calls SignerComposables.renderFabMenu again with the arguments captured
 * at construction; of the two invoke parameters the first is cast to the composer and the second
 * is unboxed as an Integer and otherwise ignored.
 */
package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SignerActionButtonComposable implements Function2 {
    public final androidx.compose.ui.g_2 modifier;
    public final boolean enabled;
    public final f.m_2 theme;
    public final Context context;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function1 onValueChange;
    public final int changed;
    public SignerActionButtonComposable(androidx.compose.ui.g_2 modifier, boolean z, f.m_2 theme, Context context, Function0 function0, Function0 function02, Function1 function1, int i) {
        this.modifier = modifier;
        this.enabled = z;
        this.theme = theme;
        this.context = context;
        this.onClick = function0;
        this.onLongClick = function02;
        this.onValueChange = function1;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The captured changed mask is OR-ed with 1 before d0.T0_2.a receives it; e.g., 6 becomes
        // 7, while an odd mask such as 5 stays 5.
        SignerComposables.renderFabMenu(this.modifier, this.enabled, this.theme, this.context, this.onClick, this.onLongClick, this.onValueChange, (d0.m_2) obj, d0.T0_2.a(this.changed | 1));
        return Unit.INSTANCE;
    }
}
