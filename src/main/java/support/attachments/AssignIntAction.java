/*
 * Zero-argument callback that writes its captured int into a MutableState and returns Unit.
 */
package support.attachments;

import androidx.compose.runtime.MutableState;

import com.zoho.settings.supportpage.ui.SupportScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AssignIntAction implements Function0 {
   public final int value;
   public final MutableState state;

   public AssignIntAction(int value, MutableState state) {
      this.value = value;
      this.state = state;
   }

   @Override
   public Object invoke() {
      MutableState state = this.state;
      // read for SupportScreen's static initialization
      int defaultIndex = SupportScreen.DEFAULT_INDEX;
      // The value is fixed at construction, so repeated invocations write the same number and have
      // no further effect after the first.
      state.setValue(this.value);
      return Unit.INSTANCE;
   }
}
