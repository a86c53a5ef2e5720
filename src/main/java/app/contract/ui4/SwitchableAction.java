/*
 * One Function0 class that serves two actions, chosen by kind. Kind 0 posts the
 * close-previous-cycle fragment result for a SignatureFragment. Any other kind sets a MutableState
 * to false.
 */
package app.contract.ui4;

import android.os.Bundle;

import runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchableAction implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * target must match kind: a SignatureFragment for kind 0 and a MutableState for every other
     * value. Otherwise the cast in invoke throws ClassCastException.
     */
    public SwitchableAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Kind 0 closes the previous cycle screen; any other kind clears the target state
    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                SignatureFragment frag = (SignatureFragment) target;
                Bundle bundle = new Bundle();
                bundle.putBoolean("CLOSE_PREVIOUS_CYCLE_DATA", true);
                frag.getParentFragmentManager().setFragmentResult(
                        "CLOSE_SIGNATURE_PREVIOUS_CYCLE_FRAGMENT",
                        bundle
                );
                break;
            default:
                ((MutableState) target).setValue(false);
                break;
        }
        return Unit.INSTANCE;
    }
}
