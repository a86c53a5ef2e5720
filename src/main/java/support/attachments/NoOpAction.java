package support.attachments;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Placeholder callback that always returns Unit and has no effect.
 */
public final class NoOpAction implements Function0<Unit> {
   @Override
   public Unit invoke() {
      return Unit.INSTANCE;
   }
}
