/*
 * Base for the error screen: the constructor registers an ActivityContextListener, and inject
 * hands this activity, cast to ErrorScreenActivity, to the generated component's
 * onErrorScreenShown.
 */
package app.onboarding;

import app.applock2.AppLockGuardActivity;
import com.zoho.contracts.onboarding.ErrorScreenActivity;
import app.applock2.ActivityContextListener;

public abstract class ErrorScreenActivityBase extends AppLockGuardActivity {
   public boolean injected20 = false;

   public ErrorScreenActivityBase() {
      this.addOnContextAvailableListener(new ActivityContextListener(this));
   }

   @Override
   public final void inject() {
      // Only the first inject call gets past this flag; an instance that is not an
      // ErrorScreenActivity fails at the cast.
      if (!this.injected20) {
         this.injected20 = true;
         ((ErrorScreenListener)this.generatedComponent()).onErrorScreenShown((ErrorScreenActivity)this);
      }

   }
}
