package app.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import app.callbacks.ActivityCallback;
import app.callbacks.FragmentCallback;
import app.dbtasks.FeedbackSyncApi;
import com.zoho.zennonix.core.ZennonixModule;

/**
 * What the feedback module hands to the feedback screens, the shake detector and the senders:
 * its repository, lifecycle callbacks, context, settings and the device state at the moment of
 * a report.
 */
public interface NetworkStatusProvider {
    FeedbackSyncApi getFeedbackRepository();

    void sendStats();

    Void getRemoteConfig();

    ActivityCallback getInAppConfig();

    FragmentCallback getPromoConfig();

    Activity getCurrentActivity2();

    Context getAppContext();

    IZADeviceMetaInfo createFeedbackInfo();

    SharedPreferences getSettingsPrefs();
}
