/*
 * Re-runs NegotiationCycleDialogs.NegotiationScreen with its captured fragment manager, cycle
 * response, image callback, URL provider, done callback, content lambda and change mask. It takes
 * the Composer as first argument and returns Unit.
 */
package app.contract.ui2;

import androidx.fragment.app.N_2;

import com.zoho.contract.model.negotiatorcycleresponse.NegotiatorCycleResponse;

import app.api.UrlProvider;
import app.image.ImageIdCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import runtime.ChangedFlags;
import runtime.Composer;

public final class DeferredCycleInvoker implements Function2 {
    public final UrlProvider $actions;
    public final Function2 $content;
    public final N_2 $fragmentManager;
    public final Function0 $onDone;
    public final NegotiatorCycleResponse $response;
    public final ImageIdCallback $state;
    /**
     * The original call's change mask. The arguments passed on are fixed at construction.
     */
    public final int $$changed;

    public DeferredCycleInvoker(N_2 fragmentManager, NegotiatorCycleResponse negotiatorCycleResponse, ImageIdCallback imageIdCallback, UrlProvider urlProvider, Function0 onDone, Function2 content, int changed) {
        this.$fragmentManager = fragmentManager;
        this.$response = negotiatorCycleResponse;
        this.$state = imageIdCallback;
        this.$actions = urlProvider;
        this.$onDone = onDone;
        this.$content = content;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Setting bit 0 leaves odd masks as they are: 3 stays 3, while 2 becomes 3.
        int flags = ChangedFlags.updateChangedFlags(this.$$changed | 1);
        NegotiationCycleDialogs.NegotiationScreen(this.$fragmentManager, this.$response, this.$state, this.$actions, this.$onDone, this.$content, composer, flags);
        return Unit.INSTANCE;
    }
}
