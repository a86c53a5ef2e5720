/*
 * Zero-argument callback that pops the navigation back stack of the captured controller. The
 * popBackStack result is ignored, and the callback returns Unit.
 */
package support.attachments;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ControllerCallAction implements Function0 {
   public final NavHostController controller;

   public ControllerCallAction(NavHostController controller) {
      this.controller = controller;
   }

   @Override
   public Object invoke() {
      this.controller.popBackStack();
      return Unit.INSTANCE;
   }
}
