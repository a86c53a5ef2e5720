/*
 * Action that calls finish() on the ErrorScreenActivity captured at construction and returns Unit
 * each time it is invoked.
 */
package app.onboarding;

import com.zoho.contracts.onboarding.ErrorScreenActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ErrorScreenFinishAction implements Function0 {
    public final ErrorScreenActivity activity;

    public ErrorScreenFinishAction(ErrorScreenActivity errorScreenActivity) {
        this.activity = errorScreenActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
