/*
 * Callback that writes false into the held state through setValue and returns Unit; calling it
 * again just writes false again.
 */
package app.onboarding;

import d0.u0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetErrorStateFunction implements Function0<Unit> {
   public final u0_2 state;

   public ResetErrorStateFunction(u0_2 state) {
      this.state = state;
   }

   @Override
   public final Unit invoke() {
      this.state.setValue(Boolean.FALSE);
      return Unit.INSTANCE;
   }
}
