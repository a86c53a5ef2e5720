/*
 * Each invoke calls the wrapped action once, ignores what it returns and answers Unit.INSTANCE.
 */
package app.contract.ui5;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunAction2 implements Function0 {
  public final Function0 action;

  public RunAction2(Function0 action) {
    this.action = action;
  }

  @Override
  public final Object invoke() {
    this.action.invoke();
    return Unit.INSTANCE;
  }
}
