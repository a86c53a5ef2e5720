/*
 * Action that posts a fragment result on the parent fragment manager under
 * CLOSE_SIGNATURE_PREVIOUS_CYCLE_FRAGMENT, with CLOSE_PREVIOUS_CYCLE_DATA set to true. It is the
 * same result that SwitchableAction posts for kind 0.
 */
package app.contract.ui4;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CloseCycleAction implements Function0 {
    public final SignatureFragment fragment;

    public CloseCycleAction(SignatureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("CLOSE_PREVIOUS_CYCLE_DATA", true);
        fragment.getParentFragmentManager().setFragmentResult(
                "CLOSE_SIGNATURE_PREVIOUS_CYCLE_FRAGMENT",
                bundle
        );
        return Unit.INSTANCE;
    }
}
