/*
 * Wraps a call to ActivityDetailKt.showActionSheet with its view model and click callback so it
 * can run later as a two-argument function of the composer.
 */
package app.contract.ui5;

import app.contract.detail.RecurringViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonContent implements Function2 {
  public final RecurringViewModel viewModel;

  public final Function0 onClick;

  public final int flags;

  public ButtonContent(RecurringViewModel viewModel, Function0 onClick, int flags) {
    this.viewModel = viewModel;
    this.onClick = onClick;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object composerArg, Object changed) {
    d0.m_2 composer = (d0.m_2) composerArg;
    ((Integer) changed).intValue();
    // flags gains its low bit before d0.T0_2.a, so 2 goes in as 3.
    ActivityDetailKt.showActionSheet(this.viewModel, this.onClick, composer, d0.T0_2.a(this.flags | 1));
    return Unit.INSTANCE;
  }
}
