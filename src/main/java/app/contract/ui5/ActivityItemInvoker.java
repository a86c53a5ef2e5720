/*
 * Replays ActivityDetailKt.showContractDetails with the stored item, view model and Integer key,
 * taking the composer from the first argument and deriving flags from changedFlags.
 */
package app.contract.ui5;

import app.contract.detail.RecurringViewModel;
import com.zoho.common.model.ActivityItemModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActivityItemInvoker implements Function2 {
    public final ActivityItemModel activityItem;
    public final RecurringViewModel viewModel;
    public final Integer key;
    public final int changedFlags;

    public ActivityItemInvoker(ActivityItemModel activityItem, RecurringViewModel viewModel, Integer key, int changedFlags) {
        this.activityItem = activityItem;
        this.viewModel = viewModel;
        this.key = key;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        d0.m_2 composer = (d0.m_2) composerObject;
        ((Integer) changedObject).intValue();
        // Bit zero is set first, so stored 4 becomes 5, and the result goes through d0.T0_2.a
        // before the call.
        int updatedFlags = d0.T0_2.a(changedFlags | 1);
        ActivityDetailKt.showContractDetails(activityItem, viewModel, key, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
