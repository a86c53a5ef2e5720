/*
 * Two-argument function that calls the activity's AuthenticateScreen with the captured start and
 * end callbacks. It casts its first argument to the Composer and ignores the second.
 */
package app.lock.ui;

import com.zoho.applock.ui.activity.AppLockActivity;

import compose.ChangedFlags;
import compose.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentAction implements Function2 {
    public final AppLockActivity activity;
    public final Function0 onStart;
    public final Function0 onEnd;
    public final int flags;

    public ScreenContentAction(AppLockActivity appLockActivity, Function0 function0, Function0 function02, int n) {
        this.activity = appLockActivity;
        this.onStart = function0;
        this.onEnd = function02;
        this.flags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // Sets the low bit of the captured flags before ChangedFlags.update, so flags 4 becomes 5
        // and 5 stays 5.
        int n = ChangedFlags.update(this.flags | 1);
        this.activity.AuthenticateScreen(this.onStart, this.onEnd, composer, n);
        return Unit.INSTANCE;
    }
}
