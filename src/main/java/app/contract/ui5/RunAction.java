/*
 * Wraps another zero-argument callback: invoke runs it, drops its result and returns
 * Unit.INSTANCE.
 */
package app.contract.ui5;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunAction implements Function0 {
  public final Function0 action;

  public RunAction(Function0 action) {
    this.action = action;
  }

  @Override
  public final Object invoke() {
    this.action.invoke();
    return Unit.INSTANCE;
  }
}
