package app.contract.detail2;

import com.zoho.contract.activity.RevisionFilterActivity;

import app.applock2.AppLockGuardActivity;

/**
 * Injection base of RevisionFilterActivity, made like ContractActivityInjectBase.
 */
public abstract class ActivityItem extends AppLockGuardActivity {

    public boolean injected = false;

    public ActivityItem() {
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final void inject() {
        // The flag limits injection to once; only RevisionFilterActivity passes the cast.
        if (!injected) {
            injected = true;
            ((RevisionFilterConsumer) generatedComponent()).deliver((RevisionFilterActivity) this);
        }
    }
}
