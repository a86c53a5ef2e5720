/*
 * Callback that writes Boolean.FALSE into the held d0.u0_2 state on each invoke, whatever the
 * value was.
 */
package app.contract.ui5;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearFlagAction implements Function0 {
  public final d0.u0_2 state;

  public ClearFlagAction(d0.u0_2 state) {
    this.state = state;
  }

  @Override
  public final Object invoke() {
    this.state.setValue(Boolean.FALSE);
    return Unit.INSTANCE;
  }
}
