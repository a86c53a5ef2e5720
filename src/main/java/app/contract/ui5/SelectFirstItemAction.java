/*
 * Callback that passes the fixed index 1 to the view model's selectedIndex.m, the same call
 * SelectItemAction makes for its stored index.
 */
package app.contract.ui5;

import app.contract.detail.RecurringViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectFirstItemAction implements Function0 {
  public final RecurringViewModel viewModel;

  public SelectFirstItemAction(RecurringViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke() {
    this.viewModel.selectedIndex.m(null, 1);
    return Unit.INSTANCE;
  }
}
