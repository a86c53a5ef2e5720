package support.attachments;

import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zoho.settings.supportpage.ui.SupportScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import viewmodel.SupportViewModel;

/**
 * Function2 that re-invokes the screen's SupportTypePage with the captured title, view model,
 * controller and changed mask, using the supplied composer and returning Unit. The second argument
 * is only cast and unboxed.
 */
public final class ScreenContentLambda implements Function2 {
   public final SupportScreen screen;
   public final String $title;
   public final SupportViewModel $state;
   public final NavHostController $controller;
   public final int $$changed;

   public ScreenContentLambda(SupportScreen screen, String title, SupportViewModel state, NavHostController controller, int changed) {
      this.screen = screen;
      this.$title = title;
      this.$state = state;
      this.$controller = controller;
      this.$$changed = changed;
   }

   @Override
   public Object invoke(Object composerObject, Object changedObject) {
      Composer composer = (Composer)composerObject;
      ((Integer)changedObject).intValue();
      // read for SupportScreen's static initialization
      int defaultIndex = SupportScreen.DEFAULT_INDEX;
      // The captured mask gets bit 0 set and goes through updateChangedFlags. The argument order
      // must match the SupportTypePage signature: title, state, controller, composer, mask.
      this.screen.SupportTypePage(this.$title, this.$state, this.$controller, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
      return Unit.INSTANCE;
   }
}
