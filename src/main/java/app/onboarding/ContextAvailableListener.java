/*
 * Forwards the context-available callback to its owner by calling inject, so the owning onboarding
 * activity injects itself once a context exists; the context argument is not used.
 */
package app.onboarding;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ContextAvailableListener implements OnContextAvailableListener {
   public final OnboardingActivityBase owner;

   public ContextAvailableListener(OnboardingActivityBase owner) {
      this.owner = owner;
   }

   @Override
   public final void onContextAvailable(Context context) {
      this.owner.inject();
   }
}
