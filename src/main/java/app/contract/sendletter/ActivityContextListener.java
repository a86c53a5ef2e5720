/*
 * Listener registered by the SendLetterBaseActivity constructor; when the context becomes
 * available it calls the owner's inject(), whose body runs only once.
 */
package app.contract.sendletter;

import androidx.activity.ComponentActivity;

public final class ActivityContextListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final SendLetterBaseActivity owner;

    public ActivityContextListener(SendLetterBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        this.owner.inject();
    }
}
