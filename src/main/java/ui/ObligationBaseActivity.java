package ui;

import com.zoho.contract.activity.OneTimeOrNoTaskObligationActivity;

import app.applock2.AppLockGuardActivity;
import app.contract.detail2.OneTimeObligationConsumer;

/**
 * Injection base of OneTimeOrNoTaskObligationActivity, made like ContractActivityInjectBase.
 */
public abstract class ObligationBaseActivity extends AppLockGuardActivity {

    public boolean injected = false;

    public ObligationBaseActivity() {
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final void inject() {
        // The flag limits injection to once; only OneTimeOrNoTaskObligationActivity passes the cast.
        if (!injected) {
            injected = true;
            ((OneTimeObligationConsumer) generatedComponent()).deliver((OneTimeOrNoTaskObligationActivity) this);
        }
    }
}
