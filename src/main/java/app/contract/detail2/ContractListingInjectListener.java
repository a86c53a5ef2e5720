package app.contract.detail2;

import androidx.activity.ComponentActivity;

import g.b_2;

public final class ContractListingInjectListener implements b_2 {

    public final ContractListingInjectBase base;

    public ContractListingInjectListener(ContractListingInjectBase base) {
        this.base = base;
    }

    @Override
    public void a(ComponentActivity context) {
        // The context argument is unused. inject() itself guards against running twice.
        base.inject();
    }
}
