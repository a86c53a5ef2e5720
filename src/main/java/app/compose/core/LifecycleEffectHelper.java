/*
 * Composable helper that builds a LifecycleEffectBlock from an owner and two callbacks, remembers
 * it across compositions, and passes it with the owner to W_2.b. A new block is made only when the
 * owner or either callback is reported changed, or when nothing has been remembered yet. After the
 * group ends, a LifecycleEffectRestarter holding the same arguments is attached so that the call
 * can be repeated.
 */
package app.compose.core;

import d0.R0_2;
import d0.W_2;
import d0.m_2;
import d0.q_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LifecycleEffectHelper {
    public static final void observeLifecycle(androidx.lifecycle.C_2 lifecycleOwner, Function1 function1, Function0 function0, m_2 composer, int i) {
        Function0 function02;
        Function1 function12;
        boolean z;
        q_2 startRestartGroup = composer.p(-1868327245);
        // Bits of i2 record for each argument whether it changed since the last composition.
        int i2 = i;
        if ((i & 6) == 0) {
            if (startRestartGroup.l((Object) lifecycleOwner)) {
                i2 |= 4;
            } else {
                i2 |= 2;
            }
        }
        if ((i & 48) == 0) {
            if (startRestartGroup.l((Object) function1)) {
                i2 |= 32;
            } else {
                i2 |= 16;
            }
        }
        if ((i & 384) == 0) {
            if (startRestartGroup.l((Object) function0)) {
                i2 |= 256;
            } else {
                i2 |= 128;
            }
        }
        // Worked case: with i at 0 and l false for all three arguments, i2 becomes 2|16|128 = 146,
        // and 146 & 147 equals 146, so when t() is also true the block is skipped and y() runs
        // instead; any argument for which l returns true sets 4, 32 or 256 and breaks the match.
        if ((i2 & 147) == 146 && startRestartGroup.t()) {
            startRestartGroup.y();
            function12 = function1;
            function02 = function0;
        } else {
            if ((i2 & 112) == 32) {
                z = true;
            } else {
                z = false;
            }
            boolean changed = z | startRestartGroup.l((Object) lifecycleOwner) | (i2 & 896) == 256;
            Object rememberedValue = startRestartGroup.f();
            if (changed || rememberedValue == m_2.a_2.a) {
                rememberedValue = new LifecycleEffectBlock(lifecycleOwner, function1, function0);
                startRestartGroup.D(rememberedValue);
            }
            W_2.b(lifecycleOwner, (Function1) rememberedValue, startRestartGroup);
            function02 = function0;
            function12 = function1;
        }
        R0_2 endRestartGroup = startRestartGroup.X();
        if (endRestartGroup != null) {
            // Captures the incoming i, not the updated i2.
            endRestartGroup.d = new LifecycleEffectRestarter(lifecycleOwner, function12, function02, i);
        }
    }
}
