/*
 * For each Boolean it receives, calls e on the role view model's roleLiveData. It passes the
 * fragment's view lifecycle owner and a FunctionObserver that wraps a NegotiationCycleUpdater
 * built from the fragment, that Boolean and kind 0.
 */
package app.contract.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ObserveFlagCallback implements Function1 {
    public final NegotiationFragment fragment;

    public ObserveFlagCallback(NegotiationFragment negotiationFragment) {
        this.fragment = negotiationFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        NegotiationFragment negotiationFragment = this.fragment;
        // getViewLifecycleOwner throws IllegalStateException when the fragment has no view. Each
        // call builds a new FunctionObserver.
        negotiationFragment.getRoleViewModel().roleLiveData.e(negotiationFragment.getViewLifecycleOwner(), new FunctionObserver(new NegotiationCycleUpdater(negotiationFragment, bool, 0)));
        return Unit.INSTANCE;
    }
}
