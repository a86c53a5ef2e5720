/*
 * Zero-argument callback with no effect; invoke only returns Unit.INSTANCE.
 */
package app.contract.ui5;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction implements Function0 {
  public NoOpAction() {
  }

  @Override
  public final Object invoke() {
    return Unit.INSTANCE;
  }
}
