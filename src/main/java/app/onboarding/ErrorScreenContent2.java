/*
 * Emits the error screen's action button while the error state is not showing the screen. Each
 * call reads the holder from errorState; when the holder is null or its showScreen flag is false,
 * it wraps onDismiss in a UnitFunctionAdapter, keeps that wrapper in the composer through f and D,
 * and passes it with ComposableSingletons.buttonContent to ActionButtonComposable. When the screen
 * is shown, nothing is emitted.
 */
package app.onboarding;

import com.zoho.common.model.errorscreen.ErrorScreenDataHolder;

import components.ContractComponentsKt;
import d0.m_2;
import d0.u0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ErrorScreenContent2 implements Function2 {
   public final u0_2 errorState;
   public final Function0<Unit> onDismiss;

   public ErrorScreenContent2(u0_2 errorState, Function0 onDismiss) {
      this.onDismiss = onDismiss;
      this.errorState = errorState;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      m_2 composer = (m_2)composerArg;
      // When the low two bits of the changed flags equal 2 and t() returns true, only y() runs and
      // errorState is not read.
      if ((((Number)changedArg).intValue() & 3) == 2 && composer.t()) {
         composer.y();
      } else {
         ErrorScreenDataHolder holder = (ErrorScreenDataHolder)this.errorState.getValue();
         if (!(holder != null ? holder.getShowScreen() : false)) {
            composer.K(1890444201);
            Function0<Unit> dismiss = this.onDismiss;
            boolean changed = composer.J(dismiss);
            Object remembered = composer.f();
            // Reuse the remembered wrapper unless the dismiss callback changed
            if (changed || remembered == m_2.a_2.a) {
               remembered = new UnitFunctionAdapter(dismiss);
               composer.D(remembered);
            }

            Function0 function = (Function0)remembered;
            composer.C();
            ContractComponentsKt.ActionButtonComposable(function, null, false, null, ComposableSingletons.buttonContent, composer, 24576);
         }
      }

      return Unit.INSTANCE;
   }
}
