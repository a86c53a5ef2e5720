/*
 * Zero-argument callback that sets a Boolean MutableState to false and returns Unit.
 */
package support.attachments;

import androidx.compose.runtime.MutableState;

import com.zoho.settings.supportpage.ui.SupportScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagAction implements Function0 {
   public final MutableState state;

   public ResetFlagAction(MutableState state) {
      this.state = state;
   }

   @Override
   public Object invoke() {
      // read for SupportScreen's static initialization
      int defaultIndex = SupportScreen.DEFAULT_INDEX;
      MutableState state = this.state;
      Boolean flag = Boolean.FALSE;
      // The write is unconditional. Calling it while the state is already false changes nothing
      // further.
      state.setValue(flag);
      return Unit.INSTANCE;
   }
}
