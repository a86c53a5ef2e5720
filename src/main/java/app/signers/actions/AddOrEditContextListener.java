package app.signers.actions;

import androidx.activity.ComponentActivity;

import g.OnContextAvailableListener;

/**
 * Forwards context availability to the base's inject; the activity argument is ignored.
 */
public final class AddOrEditContextListener implements OnContextAvailableListener {
    public final AddOrEditSignersBase base;

    public AddOrEditContextListener(AddOrEditSignersBase base) {
        this.base = base;
    }

    @Override
    public final void onContextAvailable(ComponentActivity activity) {
        base.inject();
    }
}
