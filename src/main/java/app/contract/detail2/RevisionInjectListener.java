/*
 * Forwards the context-available callback to RevisionInjectBase.inject(), so injection runs once
 * the activity has a context.
 */
package app.contract.detail2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;


public final class RevisionInjectListener implements OnContextAvailableListener {

    public final RevisionInjectBase base;

    public RevisionInjectListener(RevisionInjectBase base) {
        this.base = base;
    }

    @Override
    public void onContextAvailable(Context context) {
        base.inject();
    }
}
