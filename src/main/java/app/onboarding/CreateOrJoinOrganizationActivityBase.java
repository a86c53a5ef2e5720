/*
 * Base for the create-or-join organization screen: the constructor registers an
 * ActivityResumeListener, and inject hands this activity, cast to
 * CreateOrJoinOrganizationActivityRevamp, to the generated component's
 * onCreateOrJoinRevampActivity.
 */
package app.onboarding;

import app.applock2.AppLockGuardActivity;
import com.zoho.contracts.onboarding.CreateOrJoinOrganizationActivityRevamp;

public abstract class CreateOrJoinOrganizationActivityBase extends AppLockGuardActivity {
   public boolean injected19 = false;

   public CreateOrJoinOrganizationActivityBase() {
      this.addOnContextAvailableListener(new ActivityResumeListener(this));
   }

   @Override
   public final void inject() {
      // The flag is set before the component call, so later inject calls do nothing and injection
      // runs at most once per instance.
      if (!this.injected19) {
         this.injected19 = true;
         ((CreateOrJoinRevampListener)this.generatedComponent()).onCreateOrJoinRevampActivity((CreateOrJoinOrganizationActivityRevamp)this);
      }

   }
}
