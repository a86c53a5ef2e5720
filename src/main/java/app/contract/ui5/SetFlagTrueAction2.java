/*
 * Each invoke writes Boolean.TRUE through the held state's setValue and returns Unit.INSTANCE.
 */
package app.contract.ui5;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetFlagTrueAction2 implements Function0 {
  public final d0.u0_2 state;

  public SetFlagTrueAction2(d0.u0_2 state) {
    this.state = state;
  }

  @Override
  public final Object invoke() {
    this.state.setValue(Boolean.TRUE);
    return Unit.INSTANCE;
  }
}
