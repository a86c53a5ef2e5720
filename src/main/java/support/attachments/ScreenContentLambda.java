package support.attachments;

import app.navigation.ScreenNavigator;
import app.runtime.ChangedFlags;
import app.runtime.ComposerRef;

import com.zoho.settings.supportpage.ui.SupportScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import support.state.SupportViewModel;

/**
 * Recompose callback that replays ScreenContent with the captured title, view model and navigator.
 */
public final class ScreenContentLambda implements Function2 {
   public final SupportScreen screen;
   public final String $title;
   public final SupportViewModel $state;
   public final ScreenNavigator $controller;
   public final int $$changed;

   public ScreenContentLambda(SupportScreen screen, String title, SupportViewModel state, ScreenNavigator controller, int changed) {
      this.screen = screen;
      this.$title = title;
      this.$state = state;
      this.$controller = controller;
      this.$$changed = changed;
   }

   @Override
   public Object invoke(Object composerObject, Object changedObject) {
      ComposerRef composer = (ComposerRef)composerObject;
      ((Integer)changedObject).intValue();
      // read for SupportScreen's static initialization
      int defaultIndex = SupportScreen.DEFAULT_INDEX;
      // Bit 0 is set on the captured flags before update, so the replayed call gets the captured
      // flags with that bit set.
      int updatedChanged = ChangedFlags.update(this.$$changed | 1);
      this.screen.ScreenContent(this.$title, this.$state, this.$controller, composer, updatedChanged);
      return Unit.INSTANCE;
   }
}
