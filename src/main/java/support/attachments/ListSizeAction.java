/*
 * Zero-argument callback that returns the current size of the captured list as a boxed Integer. It
 * reads the size on each call, so later changes to the list show up, and an empty list gives 0.
 */
package support.attachments;

import com.zoho.settings.supportpage.ui.SupportScreen;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ListSizeAction implements Function0 {
   public final List items;

   public ListSizeAction(List items) {
      this.items = items;
   }

   @Override
   public Object invoke() {
      // read for SupportScreen's static initialization
      int defaultIndex = SupportScreen.DEFAULT_INDEX;
      return this.items.size();
   }
}
