/*
 * Zero-argument callback that opens an ACTION_VIEW intent on a URI made from a string resource
 * followed by an address literal.
 */
package support.attachments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zoho.settings.supportpage.ui.SupportScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmailIntentAction implements Function0 {
   public final SupportScreen screen;

   public EmailIntentAction(SupportScreen screen) {
      this.screen = screen;
   }

   @Override
   public Object invoke() {
      Context context = this.screen;
      // read for SupportScreen's static initialization
      int defaultIndex = SupportScreen.DEFAULT_INDEX;

      // ActivityNotFoundException is swallowed, so when no app can handle the URI the click does
      // nothing instead of crashing.
      try {
         context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(context.getString(2131952695) + "support@helpdesk.example")));
      } catch (ActivityNotFoundException e) {
      }

      return Unit.INSTANCE;
   }
}
