package app.about;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.zoho.settings.aboutandlegalpage.AboutAndLegalActivity;

import app.applock2.AppLockGuardActivity;

/**
 * Inject base of the about and legal screen: injects it once, through AboutCallbacks, as soon as
 * its context is available.
 */
public abstract class AboutBaseActivity extends AppLockGuardActivity {
    public boolean injected = false;

    public AboutBaseActivity() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final void inject() {
        if (injected) {
            return;
        }
        injected = true;
        ((AboutCallbacks) generatedComponent()).inject((AboutAndLegalActivity) this);
    }
}
