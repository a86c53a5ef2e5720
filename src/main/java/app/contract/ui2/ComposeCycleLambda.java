/*
 * Re-invokes NegotiationCycleDialogs.CycleList with the six arguments and change mask captured at
 * construction. It passes on the Composer it receives as first argument and returns Unit.
 */
package app.contract.ui2;

import androidx.compose.ui.g_2;
import androidx.fragment.app.N_2;

import com.zoho.contract.model.negotiatorcycleresponse.NegotiatorCycleResponse;

import app.api.UrlProvider;
import app.image.ImageIdCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.ChangedFlags;
import runtime.Composer;

public final class ComposeCycleLambda implements Function2 {
    public final UrlProvider $actions;
    public final Function2 $content;
    public final N_2 $fragmentManager;
    public final g_2 $modifier;
    public final NegotiatorCycleResponse $response;
    public final ImageIdCallback $state;
    /**
     * Change mask from the original call, reused with bit 0 set on each invocation.
     */
    public final int $$changed;

    public ComposeCycleLambda(N_2 fragmentManager, g_2 modifier, NegotiatorCycleResponse negotiatorCycleResponse, ImageIdCallback imageIdCallback, UrlProvider urlProvider, Function2 content, int changed) {
        this.$fragmentManager = fragmentManager;
        this.$modifier = modifier;
        this.$response = negotiatorCycleResponse;
        this.$state = imageIdCallback;
        this.$actions = urlProvider;
        this.$content = content;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only the captured mask feeds updateChangedFlags: a mask of 6 becomes 6 | 1 = 7.
        int flags = ChangedFlags.updateChangedFlags(this.$$changed | 1);
        NegotiationCycleDialogs.CycleList(this.$fragmentManager, this.$modifier, this.$response, this.$state, this.$actions, this.$content, composer, flags);
        return Unit.INSTANCE;
    }
}
