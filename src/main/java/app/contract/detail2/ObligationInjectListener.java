/*
 * Forwards the context-available callback to ObligationInjectBase.inject(). That base registers it
 * in its constructor, so delivery waits for a context.
 */
package app.contract.detail2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;


public final class ObligationInjectListener implements OnContextAvailableListener {

    public final ObligationInjectBase base;

    public ObligationInjectListener(ObligationInjectBase base) {
        this.base = base;
    }

    @Override
    public void onContextAvailable(Context context) {
        base.inject();
    }
}
