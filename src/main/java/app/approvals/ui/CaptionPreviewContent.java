/*
 * Singleton composable body that calls P6_2.a with emptyPreviewSlot as content, unless the
 * composer lets it skip.
 */
package app.approvals.ui;

import Z.P6_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CaptionPreviewContent implements Function2 {
    public static final CaptionPreviewContent INSTANCE = new CaptionPreviewContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // When the low two bits of the passed flags equal 2 and the composer is skipping, nothing
        // is emitted.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Field n comes from the value read through composer.consume, so it depends on the
        // enclosing composition.
        P6_2.a(androidx.compose.foundation.layout.g_2.c, null, ((Z.o0_2) composer.consume(Z.p0_2.a_5)).n, 0L, 0.0f, 0.0f, null, ContractDetailBindingBase.emptyPreviewSlot, composer, 12582918, 122);
        return Unit.INSTANCE;
    }
}
