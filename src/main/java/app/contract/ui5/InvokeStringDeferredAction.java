/*
 * Passes its stored string to the stored callback on each invoke and returns Unit.INSTANCE,
 * discarding whatever the callback returned.
 */
package app.contract.ui5;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvokeStringDeferredAction implements Function0 {
  public final Function1 callback;

  public final String value;

  /**
   * Takes the string before the callback.
   */
  public InvokeStringDeferredAction(String value, Function1 callback) {
    this.callback = callback;
    this.value = value;
  }

  @Override
  public final Object invoke() {
    this.callback.invoke(this.value);
    return Unit.INSTANCE;
  }
}
