package app.onboarding;

import androidx.activity.ComponentActivity;
import g.b_2;

public final class ContextAvailableListener implements b_2 {
   public final OnboardingActivityBase owner;

   public ContextAvailableListener(OnboardingActivityBase owner) {
      this.owner = owner;
   }

   /**
    * Called once the activity's context is available, and triggers the owner's one-time injection.
    */
   @Override
   public final void a(ComponentActivity activity) {
      this.owner.inject();
   }
}
