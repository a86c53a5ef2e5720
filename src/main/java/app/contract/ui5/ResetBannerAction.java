/*
 * Callback that passes null and Boolean.FALSE to the view model's flagState.m on each invoke, then
 * returns Unit.INSTANCE; it keeps no state of its own.
 */
package app.contract.ui5;

import app.contract.detail.RecurringViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetBannerAction implements Function0 {
  public final RecurringViewModel viewModel;

  public ResetBannerAction(RecurringViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke() {
    this.viewModel.flagState.m(null, Boolean.FALSE);
    return Unit.INSTANCE;
  }
}
