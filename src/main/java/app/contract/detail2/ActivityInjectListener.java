package app.contract.detail2;

import androidx.activity.ComponentActivity;

import g.b_2;

public final class ActivityInjectListener implements b_2 {

    public final ContractActivityInjectBase base;

    public ActivityInjectListener(ContractActivityInjectBase base) {
        this.base = base;
    }

    @Override
    public void a(ComponentActivity context) {
        // The context argument is unused. inject() itself guards against running twice.
        base.inject();
    }
}
