/*
 * Captures a fragment, a level item, an image-id callback and a URL provider, so
 * ApprovalComposablesKt.LevelItemCard can be re-run later from just a composer and a changed
 * value.
 */
package app.contract.ui;

import app.api.UrlProvider;
import app.image.ImageIdCallback;
import com.zoho.contract.model.previousapprovaldata.LevelItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LevelItemComposeLambda implements Function2 {
    public final androidx.fragment.app.N_2 fragment;
    public final LevelItem levelItem;
    public final ImageIdCallback state;
    public final UrlProvider callback;
    public final int flags;

    /**
     * The constructor order matches the order of the LevelItemCard arguments, with flags last.
     */
    public LevelItemComposeLambda(androidx.fragment.app.N_2 fragment, LevelItem levelItem,
                                  ImageIdCallback state, UrlProvider callback, int flags) {
        this.fragment = fragment;
        this.levelItem = levelItem;
        this.state = state;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The lowest bit is forced on, so flags 0 becomes 1 before T0_2.a. The result, not the
        // stored field, is passed to LevelItemCard.
        int currentFlags = d0.T0_2.a(this.flags | 1);
        // The composer must be a d0.m_2, or this cast throws ClassCastException.
        ApprovalComposablesKt.LevelItemCard(this.fragment, this.levelItem, this.state, this.callback, (d0.m_2) composer, currentFlags);
        return Unit.INSTANCE;
    }
}
