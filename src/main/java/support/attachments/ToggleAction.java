package support.attachments;

import androidx.compose.runtime.MutableState;

import com.zoho.settings.supportpage.ui.SupportScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback that flips a Boolean MutableState and returns Unit.
 */
public final class ToggleAction implements Function0 {
   public final MutableState state;

   public ToggleAction(MutableState state) {
      this.state = state;
   }

   @Override
   public Object invoke() {
      // read for SupportScreen's static initialization
      int defaultIndex = SupportScreen.DEFAULT_INDEX;
      MutableState state = this.state;
      // The value is cast to Boolean and negated, so a null or non-Boolean value in the state
      // throws instead of toggling.
      state.setValue(!(Boolean)state.getValue());
      return Unit.INSTANCE;
   }
}
