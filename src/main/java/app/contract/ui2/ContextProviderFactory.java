/*
 * Factory callback that builds a NegotiatorAdapter from the NegotiationFragment's current context
 * and the imageIdCallback held by its negotiation view model.
 */
package app.contract.ui2;

import android.content.Context;
import app.contract.ui4.NegotiatorAdapter;
import app.image.ImageIdCallback;
import kotlin.jvm.functions.Function0;
import android.content.ContextWrapper;

public final class ContextProviderFactory implements Function0 {
    public final NegotiationFragment fragment;

    public ContextProviderFactory(NegotiationFragment negotiationFragment) {
        this.fragment = negotiationFragment;
    }

    @Override
    public final Object invoke() {
        NegotiationFragment negotiationFragment = this.fragment;
        // The context and callback are read on every invoke, so each adapter gets whatever the
        // fragment holds at that moment.
        Context context = negotiationFragment.getContext();
        ImageIdCallback imageIdCallback = negotiationFragment.getNegotiationViewModel().imageIdCallback;
        // A non-ContextWrapper context throws ClassCastException here. A null context is passed through to
        // the adapter.
        return new NegotiatorAdapter((ContextWrapper) context, imageIdCallback);
    }
}
