/*
 * Holds every argument for ActivityDetailKt.showScreen and replays them when invoked with a
 * composer, so the call can be rerun later as a two-argument Kotlin function. The flags field is
 * the caller's bit set, adjusted before each replay.
 */
package app.contract.ui5;

import app.contract.detail.RecurringViewModel;

import com.zoho.common.model.ActivityItemModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActivityItemContent implements Function2 {
  public final B2.n_2 navController;

  public final ActivityItemModel activityItem;

  public final RecurringViewModel viewModel;

  public final Boolean flag;

  public final String label;

  public final Integer position;

  public final Function0 action;

  public final int flags;

  public ActivityItemContent(B2.n_2 navController, ActivityItemModel activityItem, RecurringViewModel viewModel, Boolean flag, String label, Integer position, Function0 action, int flags) {
    this.navController = navController;
    this.activityItem = activityItem;
    this.viewModel = viewModel;
    this.flag = flag;
    this.label = label;
    this.position = position;
    this.action = action;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object composerArg, Object changed) {
    d0.m_2 composer = (d0.m_2) composerArg;
    ((Integer) changed).intValue();
    // The low bit of flags is forced on before d0.T0_2.a sees it: flags 4 goes in as 5, and flags
    // 5 stays 5. Arguments keep the showScreen order.
    ActivityDetailKt.showScreen(this.navController, this.activityItem, this.viewModel, this.flag, this.label, this.position, this.action, composer, d0.T0_2.a(this.flags | 1));
    return Unit.INSTANCE;
  }
}
