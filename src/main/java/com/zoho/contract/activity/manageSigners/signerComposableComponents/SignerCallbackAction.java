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
        // The branch fixes onClick's type. Branch 0 needs androidx.navigation.NavController and calls popBackStack(), branch 1 needs
        // Function0, and any other branch needs a androidx.compose.runtime.MutableState, which is set to true. A mismatch throws
        // ClassCastException.
        switch (this.branch) {
            case 0:
                ((androidx.navigation.NavController) this.onClick).popBackStack();
                return Unit.INSTANCE;
            case 1:
                ((Function0) this.onClick).invoke();
                return Unit.INSTANCE;
            default:
                ((androidx.compose.runtime.MutableState) this.onClick).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
