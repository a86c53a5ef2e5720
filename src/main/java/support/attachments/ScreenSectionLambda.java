package support.attachments;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.material.ScaffoldState;

import com.zoho.settings.supportpage.ui.SupportScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Function2 that re-invokes the screen's showSnackbar with the captured String, ScaffoldState and
 * changed mask, using the supplied composer. The second argument is only cast and unboxed.
 */
public final class ScreenSectionLambda implements Function2 {
   public final SupportScreen screen;
   public final String $comments;
   public final ScaffoldState $attachments;
   public final int $$changed;

   public ScreenSectionLambda(SupportScreen screen, String comments, ScaffoldState attachments, int changed) {
      this.screen = screen;
      this.$comments = comments;
      this.$attachments = attachments;
      this.$$changed = changed;
   }

   @Override
   public Object invoke(Object composerObject, Object changedObject) {
      Composer composer = (Composer)composerObject;
      ((Integer)changedObject).intValue();
      // read for SupportScreen's static initialization
      int defaultIndex = SupportScreen.DEFAULT_INDEX;
      // Bit 0 is ORed into the captured mask and the result goes through updateChangedFlags. The
      // adjusted value is what showSnackbar receives as its changed argument.
      int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
      this.screen.showSnackbar(this.$comments, this.$attachments, composer, updatedChanged);
      return Unit.INSTANCE;
   }
}
