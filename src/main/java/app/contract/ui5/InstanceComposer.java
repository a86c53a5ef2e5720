/*
 * Replays ActivityDetailKt.showDueInstance with a stored Instance, view model, title, click
 * callback and item callback. Invocation takes the composer from the first argument. It uses
 * changedFlags with bit zero set, passed through d0.T0_2.a, so stored 8 enters as 9.
 */
package app.contract.ui5;

import app.contract.detail.RecurringViewModel;
import com.zoho.common.model.Instance;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class InstanceComposer implements Function2 {
    public final Instance instance;
    public final RecurringViewModel viewModel;
    public final String title;
    public final Function0 onClickAction;
    public final Function2 onItemAction;
    public final int changedFlags;

    public InstanceComposer(Instance instance, RecurringViewModel viewModel, String title, Function0 onClickAction, Function2 onItemAction, int changedFlags) {
        this.instance = instance;
        this.viewModel = viewModel;
        this.title = title;
        this.onClickAction = onClickAction;
        this.onItemAction = onItemAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        d0.m_2 composer = (d0.m_2) composerObject;
        ((Integer) changedObject).getClass();
        int updatedFlags = d0.T0_2.a(changedFlags | 1);
        Function0 onClick = onClickAction;
        Function2 onItem = onItemAction;
        // The stored fields are final, so repeated invocations always pass the same instance and
        // callbacks.
        ActivityDetailKt.showDueInstance(instance, viewModel, title, onClick, onItem, composer, updatedFlags);

        return Unit.INSTANCE;
    }
}
