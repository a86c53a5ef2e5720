/*
 * Wraps a no-argument callback: invoke runs the wrapped block, discards its result and returns
 * Unit.
 */
package app.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitFunctionAdapter implements Function0<Unit> {
   public final Function0<Unit> block;

   public UnitFunctionAdapter(Function0<Unit> block) {
      this.block = block;
   }

   @Override
   public final Unit invoke() {
      this.block.invoke();
      return Unit.INSTANCE;
   }
}
