package support.attachments;

import app.runtime.StateHolder;

import com.zoho.settings.supportpage.ui.SupportScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Writes the same captured int on every call, so repeated calls leave the same state.
 */
public final class AssignIntAction implements Function0 {
   public final int value;
   public final StateHolder state;

   public AssignIntAction(int value, StateHolder state) {
      this.value = value;
      this.state = state;
   }

   @Override
   public Object invoke() {
      StateHolder state = this.state;
      // read for SupportScreen's static initialization
      int defaultIndex = SupportScreen.DEFAULT_INDEX;
      // The value is stored as its boxed Integer.
      state.setValue(this.value);
      return Unit.INSTANCE;
   }
}
