/*
 * Zero-argument action that marks the view model locked by swapping its unlocked state to false.
 * It then calls finishAffinity, which closes the activity and those below it in the task with the
 * same affinity, and returns Unit.
 */
package app.lock.ui;

import com.zoho.applock.ui.activity.AppLockActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.lock2.AppLockViewModel;

import state.ObservableState;

public final class LockFinishAffinityAction implements Function0 {
    public final AppLockViewModel state;
    public final AppLockActivity activity;

    public LockFinishAffinityAction(AppLockViewModel appLockViewModel, AppLockActivity appLockActivity) {
        this.state = appLockViewModel;
        this.activity = appLockActivity;
    }

    @Override
    public final Object invoke() {
        ObservableState unlocked;
        Object current;
        // Retry until the unlocked flag is atomically cleared.
        do {
            // The field and its value are read again on each pass, so a lost race retries against
            // the latest state.
            unlocked = this.state.unlocked;
            current = unlocked.getValue();
        } while (!unlocked.compareAndSet(current, Boolean.FALSE));
        this.activity.finishAffinity();
        return Unit.INSTANCE;
    }
}
