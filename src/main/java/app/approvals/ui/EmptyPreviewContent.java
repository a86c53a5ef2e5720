package app.approvals.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Renders nothing. When the low two bits of the second argument equal 2 and composer.getSkipping() is true,
 * it calls y().
 */
public final class EmptyPreviewContent implements Function2 {
    public static final EmptyPreviewContent INSTANCE = new EmptyPreviewContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
