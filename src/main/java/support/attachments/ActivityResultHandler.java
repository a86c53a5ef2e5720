package support.attachments;

import app.callback.ResultCallback;

import com.zoho.settings.supportpage.ui.SupportScreen;

/**
 * Handles a Boolean result.
 */
public final class ActivityResultHandler implements ResultCallback {
   public final SupportScreen screen;

   public ActivityResultHandler(SupportScreen screen) {
      this.screen = screen;
   }

   @Override
   public void onResult(Object result) {
      // A null or non-Boolean result throws here.
      if ((Boolean)result) {
         this.screen.permissionsLauncher.launch("*/*");
      } else {
         // read for SupportScreen's static initialization
         int defaultIndex = SupportScreen.DEFAULT_INDEX;
      }

   }
}
