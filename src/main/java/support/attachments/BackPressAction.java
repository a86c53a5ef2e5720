/*
 * Zero-argument callback that forwards to the screen's onBackPressed and returns Unit.
 */
package support.attachments;

import com.zoho.settings.supportpage.ui.SupportScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The screen is held strongly for as long as this callback is kept.
 */
public final class BackPressAction implements Function0 {
   public final SupportScreen screen;

   public BackPressAction(SupportScreen screen) {
      this.screen = screen;
   }

   @Override
   public Object invoke() {
      this.screen.onBackPressed();
      return Unit.INSTANCE;
   }
}
