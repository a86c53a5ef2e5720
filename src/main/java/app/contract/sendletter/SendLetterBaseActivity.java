/*
 * Base activity that runs dependency delivery once: its constructor registers an
 * ActivityContextListener, and inject() casts generatedComponent() to SendLetterInEmailCallback
 * and hands itself over as a SendLetterInEmail.
 */
package app.contract.sendletter;

import app.applock2.AppLockGuardActivity;

import com.zoho.contract.fragment.contractdetail.sendLetter.SendLetterInEmail;

public abstract class SendLetterBaseActivity extends AppLockGuardActivity {
    // Set once the injection has run
    public boolean injected = false;


    public SendLetterBaseActivity() {
        this.addOnContextAvailableListener(new ActivityContextListener(this));
    }


    @Override
    public final void inject() {
        // The flag turns repeat calls into no-ops; the cast to SendLetterInEmail throws
        // ClassCastException for any subclass that is not one.
        if (!this.injected) {
            this.injected = true;
            SendLetterInEmailCallback callback = (SendLetterInEmailCallback) this.generatedComponent();
            callback.deliver((SendLetterInEmail) this);
        }
    }
}
