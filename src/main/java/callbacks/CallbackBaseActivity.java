package callbacks;

import app.applock2.AppLockGuardActivity;
import app.contracts.callbacks.ContractsListener;

import com.zoho.contracts.activity.CalendarDetailActivity;

/**
 * Inject base of the calendar day screen: injects the activity once, through the component's
 * ContractsListener, when its context becomes available.
 */
public abstract class CallbackBaseActivity extends AppLockGuardActivity {

    public boolean injected = false;

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((ContractsListener) generatedComponent()).inject((CalendarDetailActivity) this);
        }
    }
}
