package support.attachments;

import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zoho.settings.supportpage.ui.SupportScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import viewmodel.SupportViewModel;

/**
 * Function2 that re-invokes the screen's TabContent with the captured view model, controller and
 * changed mask, using the supplied composer.
 */
public final class ScreenFooterLambda implements Function2 {
   public final SupportScreen screen;
   public final SupportViewModel $state;
   public final NavHostController $controller;
   public final int $$changed;

   /**
    * The parameter order (changed, controller, screen, state) differs from the field order.
    * Callers must pass arguments in this constructor order.
    */
   public ScreenFooterLambda(int changed, NavHostController controller, SupportScreen screen, SupportViewModel state) {
      this.screen = screen;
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
      // The mask gets bit 0 ORed in and goes through updateChangedFlags before TabContent receives
      // it.
      this.screen.TabContent(this.$state, this.$controller, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
      return Unit.INSTANCE;
   }
}
