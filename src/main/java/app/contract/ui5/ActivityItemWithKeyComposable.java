/*
 * Stores the arguments for one ActivityDetailKt.showTaskDetails call and replays them each time
 * invoke receives a d0.m_2 instance. The item, handler, title, subtitle, count, click action and
 * flags are fixed at construction, and invoke passes them on unchanged before returning Unit.
 */
package app.contract.ui5;

import com.zoho.common.model.ActivityItemModel;

import app.contract.detail.RecurringViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActivityItemWithKeyComposable implements Function2 {
    public final ActivityItemModel item;
    public final RecurringViewModel handler;
    public final String title;
    public final String subtitle;
    public final Integer count;
    public final Function0 onClick;
    public final int flags;

    public ActivityItemWithKeyComposable(ActivityItemModel item, RecurringViewModel handler, String title, String subtitle, Integer count, Function0 onClick, int flags) {
        this.item = item;
        this.handler = handler;
        this.title = title;
        this.subtitle = subtitle;
        this.count = count;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // The first argument must be a d0.m_2 and the second an Integer, or these casts throw
        // ClassCastException.
        d0.m_2 composer = (d0.m_2) composerObject;
        ((Integer) changedObject).intValue();
        ActivityItemModel activityItemModel = this.item;
        RecurringViewModel recurringViewModel = this.handler;
        String titleValue = this.title;
        String subtitleValue = this.subtitle;
        Integer countValue = this.count;
        Function0 onClickAction = this.onClick;
        // The value passed on comes from the stored flags with the lowest bit forced on.
        int changed = d0.T0_2.a(this.flags | 1);
        ActivityDetailKt.showTaskDetails(activityItemModel, recurringViewModel, titleValue, subtitleValue, countValue, onClickAction, composer, changed);
        return Unit.INSTANCE;
    }
}
