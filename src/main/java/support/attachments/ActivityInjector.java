/*
 * Injection hook that fires once the activity's context exists. On the first call it marks the
 * activity injected and fetches its generated component, which creates the component manager
 * lazily.
 */
package support.attachments;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.zoho.settings.supportpage.ui.SupportScreen;

public final class ActivityInjector implements OnContextAvailableListener {
   public final InjectableActivity activity;

   public ActivityInjector(InjectableActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onContextAvailable(Context context) {
      InjectableActivity activity = this.activity;
      // The injected flag guards against repeat injection. The flag is set before the component is
      // fetched, so a second context callback does nothing.
      if (!activity.injected) {
         activity.injected = true;
         Object injector = activity.generatedComponent();
         // The cast throws ClassCastException unless the activity is a SupportScreen.
         SupportScreen screen = (SupportScreen)activity;
         // null check on the injector
         injector.getClass();
      }

   }
}
