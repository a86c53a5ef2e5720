/*
 * Base for the onboarding screen: the constructor registers a ContextAvailableListener whose
 * callback calls inject, and inject hands this activity, as an OnboardingActivity, to the
 * generated component's onStepSelected.
 */
package app.onboarding;

import app.applock2.AppLockGuardActivity;
import com.zoho.contracts.onboarding.OnboardingActivity;

public abstract class OnboardingActivityBase extends AppLockGuardActivity {
   public boolean injected21 = false;

   public OnboardingActivityBase() {
      this.addOnContextAvailableListener(new ContextAvailableListener(this));
   }

   @Override
   public final void inject() {
      // injected21 turns every inject call after the first into a no-op.
      if (!this.injected21) {
         this.injected21 = true;
         ((OnboardingStepListener)this.generatedComponent()).onStepSelected((OnboardingActivity)this);
      }

   }
}
