package support.attachments;

import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.zoho.settings.supportpage.ui.SupportScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Function2 that re-invokes the screen's ContactSection with the captured controller and changed
 * mask, using the supplied composer. The second argument is only cast and unboxed, so it must be a
 * non-null Integer.
 */
public final class ScreenBodyLambda implements Function2 {
   public final SupportScreen screen;
   public final NavHostController $controller;
   public final int $$changed;

   public ScreenBodyLambda(SupportScreen screen, NavHostController controller, int changed) {
      this.screen = screen;
      this.$controller = controller;
      this.$$changed = changed;
   }

   @Override
   public Object invoke(Object composerObject, Object changedObject) {
      Composer composer = (Composer)composerObject;
      ((Integer)changedObject).intValue();
      // read for SupportScreen's static initialization
      int defaultIndex = SupportScreen.DEFAULT_INDEX;
      // Bit 0 is ORed into the captured mask before updateChangedFlags. The adjusted mask is what
      // ContactSection receives.
      int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
      this.screen.ContactSection(this.$controller, composer, updatedChanged);
      return Unit.INSTANCE;
   }
}
