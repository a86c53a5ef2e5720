/*
 * Holds the arguments of one CycleActivityComponents.approvalActivityItem call, so the call can be
 * repeated later from just a composer. The captured values are forwarded unchanged, except flags,
 * which gets its lowest bit set.
 */
package app.contract.ui;

import app.api.UrlProvider;
import app.image.ImageIdCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitledComposeLambda implements Function2 {
    public final androidx.fragment.app.N_2 fragment;
    public final androidx.compose.ui.g_2 modifier;
    public final String title;
    public final ImageIdCallback state;
    public final UrlProvider callback;
    public final String subtitle;
    /**
     * Passed through as an Object without any cast here, so approvalActivityItem decides which
     * types it accepts.
     */
    public final Object value;
    public final int flags;

    /**
     * The parameter order matches the approvalActivityItem argument order, with flags last;
     * subtitle comes after the callback, not next to the title.
     */
    public TitledComposeLambda(androidx.fragment.app.N_2 fragment, androidx.compose.ui.g_2 modifier, String title,
                               ImageIdCallback state, UrlProvider callback,
                               String subtitle, Object value, int flags) {
        this.fragment = fragment;
        this.modifier = modifier;
        this.title = title;
        this.state = state;
        this.callback = callback;
        this.subtitle = subtitle;
        this.value = value;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // For example, flags 6 becomes 7 before T0_2.a, and the result is passed in place of the
        // stored field.
        int currentFlags = d0.T0_2.a(this.flags | 1);
        String title2 = this.title;
        String subtitle2 = this.subtitle;
        Object value2 = this.value;
        // The composer must be a d0.m_2, or the cast throws ClassCastException.
        CycleActivityComponents.approvalActivityItem(this.fragment, this.modifier, title2,
                this.state, this.callback, subtitle2, value2, (d0.m_2) composer, currentFlags);
        return Unit.INSTANCE;
    }
}
