/*
 * Stateless content function that resolves the error icon, the generic error string and the coral
 * color through the composer and passes them to q3_2.b.
 */
package app.contract.ui;

import Z.q3_2;
import com.zoho.contracts.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorBannerContent implements Function2 {
    /**
     * One shared instance is enough because the class holds no fields; ComposableCache wraps this
     * instance.
     */
    public static final ErrorBannerContent INSTANCE = new ErrorBannerContent();

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The same check as in ComposeButtonWrapper: with changed & 3 equal to 2 and t() true,
        // only y() is called and q3_2.b is skipped.
        if ((((Number) changed).intValue() & 3) == 2 && ((d0.m_2) composer).t()) {
            ((d0.m_2) composer).y();
        } else {
            q3_2.b(U0.h_2.b(R.drawable.error_icon,
                            (d0.m_2) composer, 6),
                    U0.g_2.a(R.string.error_something_went_wrong,
                            (d0.m_2) composer),
                    null,
                    U0.b_2.a(R.color.color_coral_500,
                            (d0.m_2) composer),
                    (d0.m_2) composer, 0, 4);
        }
        return Unit.INSTANCE;
    }
}
