package support.attachments;

import app.navigation.ScreenNavigator;
import app.runtime.ChangedFlags;
import app.runtime.ComposerRef;

import com.zoho.settings.supportpage.ui.SupportScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recompose callback for ContactSection, which replays the captured navigator.
 */
public final class ScreenBodyLambda implements Function2 {
   public final SupportScreen screen;
   public final ScreenNavigator $controller;
   public final int $$changed;

   public ScreenBodyLambda(SupportScreen screen, ScreenNavigator controller, int changed) {
      this.screen = screen;
      this.$controller = controller;
      this.$$changed = changed;
   }

   @Override
   public Object invoke(Object composerObject, Object changedObject) {
      ComposerRef composer = (ComposerRef)composerObject;
      ((Integer)changedObject).intValue();
      // read for SupportScreen's static initialization
      int defaultIndex = SupportScreen.DEFAULT_INDEX;
      // Bit 0 is set on the captured flags before update, and the incoming changed value is not
      // used.
      int updatedChanged = ChangedFlags.update(this.$$changed | 1);
      this.screen.ContactSection(this.$controller, composer, updatedChanged);
      return Unit.INSTANCE;
   }
}
