/*
 * Runs the wrapped action, then calls m(null, Boolean.FALSE) on the view model's
 * isRecurringVisible, always in that order; if the action throws, the second call is skipped.
 */
package app.contract.ui5;

import app.contract.detail.RecurringViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ThunkWithFlagReset implements Function0 {
    public final Function0 action;
    public final RecurringViewModel viewModel;

    public ThunkWithFlagReset(Function0 action, RecurringViewModel viewModel) {
        this.action = action;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        action.invoke();
        viewModel.isRecurringVisible.m(null, Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
