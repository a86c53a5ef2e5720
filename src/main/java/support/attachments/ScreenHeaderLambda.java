package support.attachments;

import app.navigation.ScreenNavigator;
import app.runtime.ChangedFlags;
import app.runtime.ComposerRef;

import com.zoho.settings.supportpage.ui.SupportScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import support.state.SupportViewModel;

/**
 * Recompose callback for ContentScaffold.
 */
public final class ScreenHeaderLambda implements Function2 {
   public final SupportScreen screen;
   public final ScreenNavigator $controller;
   public final SupportViewModel $state;
   public final int $$changed;

   /**
    * Takes changed first, unlike ScreenContentLambda. Check the argument order when constructing
    * it.
    */
   public ScreenHeaderLambda(int changed, ScreenNavigator controller, SupportScreen screen, SupportViewModel state) {
      this.screen = screen;
      this.$controller = controller;
      this.$state = state;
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
      // ContentScaffold takes the flags first and the composer third.
      this.screen.ContentScaffold(updatedChanged, this.$controller, composer, this.$state);
      return Unit.INSTANCE;
   }
}
