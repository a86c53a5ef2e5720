/*
 * Forwards the context-available callback to ContractActivityInjectBase.inject(). The base class
 * registers it in its constructor, so injection runs once a context exists.
 */
package app.contract.detail2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;


public final class ActivityInjectListener implements OnContextAvailableListener {

    public final ContractActivityInjectBase base;

    public ActivityInjectListener(ContractActivityInjectBase base) {
        this.base = base;
    }

    @Override
    public void onContextAvailable(Context context) {
        base.inject();
    }
}
