/*
 * Callback that does nothing on invoke except return Unit.INSTANCE.
 */
package app.contract.ui5;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyAction implements Function0 {
  public EmptyAction() {
  }

  @Override
  public final Object invoke() {
    return Unit.INSTANCE;
  }
}
