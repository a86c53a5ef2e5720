/*
 * Decides once, at construction, whether data collection defaults to enabled for the given name. A
 * preference stored in device-protected storage is read first, with manifest meta-data as the
 * fallback. The result is kept beside the DeferredProvider.
 */
package app.firebase;

import app.events.DeferredProvider;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

public final class DataCollectionConfig {
    public final DeferredProvider callback;
    public final boolean enabled;

    public DataCollectionConfig(Context context, String str, DeferredProvider deferredProvider) {
        // Device-protected storage can be read before the user unlocks the device, so the setting
        // is available during direct boot.
        Context context2 = ContextCompat.createDeviceProtectedStorageContext(context);
        // The file name is the fixed prefix plus str, so each str gets its own preferences; mode 0
        // is MODE_PRIVATE.
        SharedPreferences preferences = context2.getSharedPreferences("com.google.firebase.common.prefs:" + str, 0);
        boolean flag = true;
        // A stored preference wins over the manifest meta-data; both default to enabled.
        if (preferences.contains("firebase_data_collection_default_enabled")) {
            flag = preferences.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            // If the package lookup fails, the exception is swallowed and flag keeps its default
            // of true.
            try {
                PackageManager packageManager = context2.getPackageManager();
                if (packageManager != null) {
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context2.getPackageName(), 128);
                    if (applicationInfo != null) {
                        BaseBundle bundle = applicationInfo.metaData;
                        // The key must be present. An absent key leaves flag true, rather than
                        // taking Bundle's false default.
                        if (bundle != null && bundle.containsKey("firebase_data_collection_default_enabled")) {
                            flag = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        this.callback = deferredProvider;
        this.enabled = flag;
    }
}
