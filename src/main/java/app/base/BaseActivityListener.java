package app.base;

import com.zoho.gadgets.android.sdk.iam.oauth2.presentation.HandleRedirectionActivity;

/**
 * Injects the sign-in redirect screen.
 */
public interface BaseActivityListener {
    void inject(HandleRedirectionActivity activity);
}
