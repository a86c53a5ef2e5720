package app.contract.detail2;

import androidx.activity.ComponentActivity;

import g.b_2;

public final class ContractDetailInjectListener implements b_2 {

    public final ContractDetailInjectBase base;

    public ContractDetailInjectListener(ContractDetailInjectBase base) {
        this.base = base;
    }

    @Override
    public void a(ComponentActivity context) {
        // The context argument is unused. inject() itself guards against running twice.
        base.inject();
    }
}
