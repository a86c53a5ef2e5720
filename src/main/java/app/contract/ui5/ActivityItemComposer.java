/*
 * Captures the full argument set of one ActivityDetailKt.showInstanceDetails call so the call can
 * be replayed as a two-argument function. Each invocation casts its first argument to the composer
 * type and derives flags from the stored changedFlags. It then passes the stored item, view model,
 * three texts, badge count and both callbacks, followed by the composer and those flags. The
 * fields never change, so every replay gets the same inputs.
 */
package app.contract.ui5;

import app.contract.detail.RecurringViewModel;
import com.zoho.common.model.ActivityItemModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActivityItemComposer implements Function2 {
    public final ActivityItemModel activityItem;
    public final RecurringViewModel viewModel;
    public final String primaryText;
    public final String secondaryText;
    public final String tertiaryText;
    public final Integer badgeCount;
    public final Function0 onClickAction;
    public final Function0 onLongClickAction;
    public final int changedFlags;

    public ActivityItemComposer(ActivityItemModel activityItem, RecurringViewModel viewModel, String primaryText, String secondaryText, String tertiaryText, Integer badgeCount, Function0 onClickAction, Function0 onLongClickAction, int changedFlags) {
        this.activityItem = activityItem;
        this.viewModel = viewModel;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.badgeCount = badgeCount;
        this.onClickAction = onClickAction;
        this.onLongClickAction = onLongClickAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        d0.m_2 composer = (d0.m_2) composerObject;
        ((Integer) changedObject).getClass();
        // OR-ing 1 sets only bit zero before d0.T0_2.a is applied: stored flags of 6 become 7, and
        // 7 stays 7.
        int updatedFlags = d0.T0_2.a(changedFlags | 1);
        Function0 onClick = onClickAction;
        Function0 onLongClick = onLongClickAction;
        // The three texts are all Strings, so only their position in this call keeps them apart.
        ActivityDetailKt.showInstanceDetails(activityItem, viewModel, primaryText, secondaryText, tertiaryText, badgeCount, onClick, onLongClick, composer, updatedFlags);

        return Unit.INSTANCE;
    }
}
