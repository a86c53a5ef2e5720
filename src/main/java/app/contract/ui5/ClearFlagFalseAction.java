/*
 * Each invoke stores Boolean.FALSE through the held state's setValue, so repeated calls leave the
 * value FALSE.
 */
package app.contract.ui5;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearFlagFalseAction implements Function0 {
  public final d0.u0_2 state;

  public ClearFlagFalseAction(d0.u0_2 state) {
    this.state = state;
  }

  @Override
  public final Object invoke() {
    this.state.setValue(Boolean.FALSE);
    return Unit.INSTANCE;
  }
}
