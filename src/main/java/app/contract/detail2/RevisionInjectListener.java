package app.contract.detail2;

import androidx.activity.ComponentActivity;

import g.b_2;

public final class RevisionInjectListener implements b_2 {

    public final RevisionInjectBase base;

    public RevisionInjectListener(RevisionInjectBase base) {
        this.base = base;
    }

    @Override
    public void a(ComponentActivity context) {
        // Forwards the callback to the base. The context argument is unused.
        base.inject();
    }
}
