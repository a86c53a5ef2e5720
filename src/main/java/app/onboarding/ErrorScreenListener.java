package app.onboarding;

import com.zoho.contracts.onboarding.ErrorScreenActivity;

/**
 * Single-method interface that receives an ErrorScreenActivity instance from its caller.
 */
public interface ErrorScreenListener {
    void onErrorScreenShown(ErrorScreenActivity errorScreenActivity);
}
