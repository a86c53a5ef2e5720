/*
 * Zero-argument action that marks the view model unlocked by swapping its unlocked state to true
 * in a compare-and-set retry loop. It then finishes only this activity and returns Unit.
 */
package app.lock.ui;

import com.zoho.applock.ui.activity.AppLockActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.lock2.AppLockViewModel;

import state.ObservableState;

public final class UnlockFinishAction implements Function0 {
    public final AppLockViewModel state;
    public final AppLockActivity activity;

    public UnlockFinishAction(AppLockViewModel appLockViewModel, AppLockActivity appLockActivity) {
        this.state = appLockViewModel;
        this.activity = appLockActivity;
    }

    @Override
    public final Object invoke() {
        ObservableState unlocked;
        Object current;
        // Retry until the unlocked flag is atomically set.
        do {
            // Reading the field and value afresh each pass means a lost race retries against the
            // newest state.
            unlocked = this.state.unlocked;
            current = unlocked.getValue();
        } while (!unlocked.compareAndSet(current, Boolean.TRUE));
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
