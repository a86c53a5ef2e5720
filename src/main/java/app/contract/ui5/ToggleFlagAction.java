/*
 * Callback that flips the held Boolean state, TRUE to FALSE and FALSE to TRUE; a null value throws
 * when unboxed.
 */
package app.contract.ui5;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleFlagAction implements Function0 {
  public final d0.u0_2 state;

  public ToggleFlagAction(d0.u0_2 state) {
    this.state = state;
  }

  @Override
  public final Object invoke() {
    this.state.setValue(!(Boolean) this.state.getValue());
    return Unit.INSTANCE;
  }
}
