/*
 * Callback that stores Boolean.FALSE in the held state on each invoke, with no read of the earlier
 * value.
 */
package app.contract.ui5;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetFlagFalseAction implements Function0 {
  public final d0.u0_2 state;

  public SetFlagFalseAction(d0.u0_2 state) {
    this.state = state;
  }

  @Override
  public final Object invoke() {
    this.state.setValue(Boolean.FALSE);
    return Unit.INSTANCE;
  }
}
