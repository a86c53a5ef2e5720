/*
 * Callback that sets the held state to Boolean.TRUE on each invoke, whatever it held before.
 */
package app.contract.ui5;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetFlagTrueAction implements Function0 {
  public final d0.u0_2 state;

  public SetFlagTrueAction(d0.u0_2 state) {
    this.state = state;
  }

  @Override
  public final Object invoke() {
    this.state.setValue(Boolean.TRUE);
    return Unit.INSTANCE;
  }
}
