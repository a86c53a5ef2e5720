package app.about;

import com.zoho.settings.aboutandlegalpage.AboutAndLegalActivity;

/**
 * Injects the about and legal screen.
 */
public interface AboutCallbacks {
    void inject(AboutAndLegalActivity activity);
}
