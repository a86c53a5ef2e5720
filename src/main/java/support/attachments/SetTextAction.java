package support.attachments;

import androidx.compose.runtime.MutableState;

import com.zoho.settings.supportpage.ui.SupportScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback that writes the captured string into one MutableState and then sets a
 * second, Boolean state to false.
 */
public final class SetTextAction implements Function0 {
   public final String $classification;
   public final MutableState textState;
   public final MutableState flagState;

   /**
    * The constructor takes (textState, flagState, classification), which differs from the field
    * order.
    */
   public SetTextAction(MutableState textState, MutableState flagState, String classification) {
      this.$classification = classification;
      this.textState = textState;
      this.flagState = flagState;
   }

   @Override
   public Object invoke() {
      // read for SupportScreen's static initialization
      int defaultIndex = SupportScreen.DEFAULT_INDEX;
      // The text is stored before the flag is cleared, so observers of the flag already find the
      // new text set.
      this.textState.setValue(this.$classification);
      Boolean flag = Boolean.FALSE;
      this.flagState.setValue(flag);
      return Unit.INSTANCE;
   }
}
