/*
 * Singleton composable body that calls SystemBarsKt.SystemBars with two false flags, unless the
 * composer can skip the group.
 */
package app.approvals.ui;

import app.systembars2.SystemBarsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DividerPreviewContent implements Function2 {
    public static final DividerPreviewContent INSTANCE = new DividerPreviewContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // When the low two bits equal 2 and the composer is skipping, the earlier output is kept
        // and nothing below runs.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        l0.a_2 emptyPreviewSlot = ContractDetailBindingBase.emptyPreviewSlot;
        SystemBarsKt.SystemBars(false, false, composer, 384);
        return Unit.INSTANCE;
    }
}
