package com.zoho.contract.activity.manageSigners.signerComposableComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SignerCallbackAction implements Function0<Unit> {
    public final int branch;
    public final Object onClick;

    public SignerCallbackAction(Object onClick, int branch) {
        this.branch = branch;
        this.onClick = onClick;
    }

    @Override
    public final Unit invoke() {
        // The branch fixes onClick's type. Branch 0 needs B2.n_2 and calls p(), branch 1 needs
        // Function0, and any other branch needs a d0.u0_2, which is set to true. A mismatch throws
        // ClassCastException.
        switch (this.branch) {
            case 0:
                ((B2.n_2) this.onClick).p();
                return Unit.INSTANCE;
            case 1:
                ((Function0) this.onClick).invoke();
                return Unit.INSTANCE;
            default:
                ((d0.u0_2) this.onClick).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
