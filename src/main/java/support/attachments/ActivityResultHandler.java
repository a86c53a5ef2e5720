package support.attachments;

import androidx.activity.result.ActivityResultCallback;

import com.zoho.settings.supportpage.ui.SupportScreen;

public final class ActivityResultHandler implements ActivityResultCallback<Boolean> {
   public final SupportScreen screen;

   public ActivityResultHandler(SupportScreen screen) {
      this.screen = screen;
   }

   @Override
   public void onActivityResult(Boolean result) {
      // Unboxing throws NullPointerException if a null result is delivered. For false, nothing
      // happens.
      if (result) {
         this.screen.getPermissionsLauncher().launch("*/*");
      }

   }
}
