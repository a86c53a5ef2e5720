/*
 * Compose content lambda for AppLockActivity. Each call either skips an unchanged group or reads
 * the activity's AppLockViewModel from its lazy holder and renders GateContent with it.
 */
package com.zoho.applock.ui.activity;

import androidx.lifecycle.ViewModelLazy;

import d0.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.lock2.AppLockViewModel;

// Compose content wrapper

public final class AppLockContentFunction implements Function2 {
    public final AppLockActivity activity;
    public final ViewModelLazy stateValue;
    public AppLockContentFunction(AppLockActivity activity, ViewModelLazy stateValue) {
        this.activity = activity;
        this.stateValue = stateValue;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = ( Composer ) o1;
        // The second argument is Compose's changed-flags int. Low two bits equal to 2 mean no
        // input changed, so while the composer is skipping, the whole group is skipped.
        if ( ( ( ( Number ) o2 ).intValue() & 3 ) == 2 && composer.getSkipping() ) {
            composer.skipToGroupEnd();
        } else {
            // ViewModelLazy creates the view model on first access and returns the same instance
            // after that.
            AppLockViewModel value = (AppLockViewModel) this.stateValue.getValue();
            int additionalFlag = AppLockActivity.DEFAULT_FLAG;
            this.activity.GateContent(value, composer, 0);
        }

        return Unit.INSTANCE;
    }
}
