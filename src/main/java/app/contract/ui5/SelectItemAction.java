/*
 * Binds a view model to one position; invoke passes that position to selectedIndex.m.
 * FilterChipListContent makes one per chip, so clicking the chip at position 2 passes 2.
 */
package app.contract.ui5;

import app.contract.detail.RecurringViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectItemAction implements Function0 {
  public final RecurringViewModel viewModel;

  public final int index;

  public SelectItemAction(RecurringViewModel viewModel, int index) {
    this.viewModel = viewModel;
    this.index = index;
  }

  @Override
  public final Object invoke() {
    this.viewModel.selectedIndex.m(null, this.index);
    return Unit.INSTANCE;
  }
}
