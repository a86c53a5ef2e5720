package app.contract.detail2;

import com.zoho.contract.activity.DelegateUserListActivity;

import app.applock2.AppLockGuardActivity;

/**
 * Injection base of DelegateUserListActivity, made like ContractActivityInjectBase.
 */
public abstract class RevisionInjectBase extends AppLockGuardActivity {

    public boolean injected = false;

    public RevisionInjectBase() {
        addOnContextAvailableListener(new RevisionInjectListener(this));
    }

    @Override
    public final void inject() {
        // The flag limits injection to once; only DelegateUserListActivity passes the cast.
        if (!injected) {
            injected = true;
            ((DelegateUserListConsumer) generatedComponent()).deliver((DelegateUserListActivity) this);
        }
    }
}
