/*
 * Binds one string to a one-argument callback so that invoking this zero-argument callback calls
 * it with that string.
 */
package app.contract.ui5;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvokeStringAction implements Function0 {
  public final Function1 callback;

  public final String value;

  /**
   * The constructor takes the string first and the callback second.
   */
  public InvokeStringAction(String value, Function1 callback) {
    this.callback = callback;
    this.value = value;
  }

  @Override
  public final Object invoke() {
    this.callback.invoke(this.value);
    return Unit.INSTANCE;
  }
}
