package app.contract.detail2;

import androidx.activity.ComponentActivity;

import g.b_2;

public final class ObligationInjectListener implements b_2 {

    public final ObligationInjectBase base;

    public ObligationInjectListener(ObligationInjectBase base) {
        this.base = base;
    }

    @Override
    public void a(ComponentActivity context) {
        // The context argument is unused. inject() itself guards against running twice.
        base.inject();
    }
}
