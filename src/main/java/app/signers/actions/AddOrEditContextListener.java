/*
 * Listener that asks the AddOrEditSignersBase it holds to run its injection once the activity's
 * Context becomes available.
 */
package app.signers.actions;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class AddOrEditContextListener implements OnContextAvailableListener {
    public final AddOrEditSignersBase base;

    public AddOrEditContextListener(AddOrEditSignersBase base) {
        this.base = base;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // This can fire without harm more than once, because inject() guards itself with a flag.
        base.inject();
    }
}
