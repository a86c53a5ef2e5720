/*
 * Stores a modifier and flags so ApprovalItemComposables.EmptyContent can be called again with a
 * new Composer; the second invoke argument is ignored.
 */
package app.approvals.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierOnlyContent implements Function2 {
    public final androidx.compose.ui.g_2 $modifier;
    public final int $$changed;

    public ModifierOnlyContent(androidx.compose.ui.g_2 modifier, int changed) {
        $modifier = modifier;
        $$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Bit 0 of the stored flags is set before d0.T0_2.a.
        int changedFlags = d0.T0_2.a($$changed | 1);
        ApprovalItemComposables.EmptyContent($modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
