package support.attachments;

import app.navigation.ScreenNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Each invoke navigates back once through the captured navigator.
 */
public final class ControllerCallAction implements Function0 {
   public final ScreenNavigator controller;

   public ControllerCallAction(ScreenNavigator controller) {
      this.controller = controller;
   }

   @Override
   public Object invoke() {
      this.controller.navigateBack();
      return Unit.INSTANCE;
   }
}
