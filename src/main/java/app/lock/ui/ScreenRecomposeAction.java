/*
 * Two-argument function that calls the activity's GateContent with the captured view model. Its
 * first argument is cast to the Composer and the second is ignored.
 */
package app.lock.ui;

import com.zoho.applock.ui.activity.AppLockActivity;

import compose.ChangedFlags;
import compose.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.lock2.AppLockViewModel;

public final class ScreenRecomposeAction implements Function2 {
    public final AppLockActivity activity;
    public final AppLockViewModel state;
    public final int flags;

    public ScreenRecomposeAction(AppLockActivity appLockActivity, AppLockViewModel appLockViewModel, int n) {
        this.activity = appLockActivity;
        this.state = appLockViewModel;
        this.flags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // Forces bit 0 of the captured flags on, so both 0 and 1 pass 1 to ChangedFlags.update.
        int n = ChangedFlags.update(this.flags | 1);
        this.activity.GateContent(this.state, composer, n);
        return Unit.INSTANCE;
    }
}
