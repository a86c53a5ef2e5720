/*
 * Stores the arguments of ActivityDetailKt.showMenuTopBar, including the item list and the
 * selection callback, and replays them in invoke with the composer it is given. The list is passed
 * on as the same object the constructor received, not a copy.
 */
package app.contract.ui5;

import app.contract.detail.RecurringViewModel;

import com.zoho.common.model.ActivityItemModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActivityItemListContent implements Function2 {
  public final Boolean flag;

  public final RecurringViewModel viewModel;

  public final Integer position;

  public final ActivityItemModel activityItem;

  public final String label;

  public final Function0 action;

  public final List items;

  public final Function1 onItemSelected;

  public final int flags;

  public ActivityItemListContent(Boolean flag, RecurringViewModel viewModel, Integer position, ActivityItemModel activityItem, String label, Function0 action, List items, Function1 onItemSelected, int flags) {
    this.flag = flag;
    this.viewModel = viewModel;
    this.position = position;
    this.activityItem = activityItem;
    this.label = label;
    this.action = action;
    this.items = items;
    this.onItemSelected = onItemSelected;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object composerArg, Object changed) {
    d0.m_2 composer = (d0.m_2) composerArg;
    ((Integer) changed).intValue();
    // Argument order must match showMenuTopBar exactly, with the composer second to last; flags is
    // sent with its low bit set, so 8 goes into d0.T0_2.a as 9.
    ActivityDetailKt.showMenuTopBar(this.flag, this.viewModel, this.position, this.activityItem, this.label, this.action, this.items, this.onItemSelected, composer, d0.T0_2.a(this.flags | 1));
    return Unit.INSTANCE;
  }
}
