/*
 * Stores the arguments for one ActivityDetailKt.showActivityDetails call and replays them each
 * time invoke receives a d0.m_2 instance. The constructor captures the expanded flag, activity
 * item, handler, index, click action and flags, and invoke only reads them back and returns Unit.
 */
package app.contract.ui5;

import com.zoho.common.model.ActivityItemModel;

import app.contract.detail.RecurringViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActivityItemComposable implements Function2 {
    public final Boolean isExpanded;
    public final ActivityItemModel activityItem;
    public final RecurringViewModel handler;
    public final Integer index;
    public final Function0 onClick;
    public final int flags;

    public ActivityItemComposable(Boolean isExpanded, ActivityItemModel activityItem, RecurringViewModel handler, Integer index, Function0 onClick, int flags) {
        this.isExpanded = isExpanded;
        this.activityItem = activityItem;
        this.handler = handler;
        this.index = index;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // The first argument must be a d0.m_2 and the second an Integer, or these casts throw
        // ClassCastException.
        d0.m_2 composer = (d0.m_2) composerObject;
        ((Integer) changedObject).intValue();
        ActivityItemModel activityItemModel = this.activityItem;
        RecurringViewModel recurringViewModel = this.handler;
        Integer itemIndex = this.index;
        Function0 onClickAction = this.onClick;
        Boolean expanded = this.isExpanded;
        // The value passed on comes from the stored flags with the lowest bit forced on, whatever
        // Integer arrived as the second argument.
        int changed = d0.T0_2.a(this.flags | 1);
        ActivityDetailKt.showActivityDetails(expanded, activityItemModel, recurringViewModel, itemIndex, onClickAction, composer, changed);
        return Unit.INSTANCE;
    }
}
