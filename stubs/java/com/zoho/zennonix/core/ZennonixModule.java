// Stand-in for the analytics SDK ("zennonix") core: the base class of the SDK's feature modules
// (analytics, crash, feedback, app updates, logger...) with the core's shared state the modules
// read. Only the members the app calls.
package com.zoho.zennonix.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.BatteryManager;
import provider.AppContextProvider;

public abstract class ZennonixModule {

    /** The SDK's feature modules. */
    public enum ModuleType { ANALYTICS, CRASH_TRACKER, IN_APP_FEEDBACK, IN_APP_UPDATE, REMOTE_CONFIG, LOGGER }

    /** Light status-bar icons for the SDK's own screens; the screens clear it before they draw. */
    public static boolean isEnabled = false;

    /** Modules the core has started, in start order. */
    public static final java.util.LinkedHashSet<ZennonixModule> modules = new java.util.LinkedHashSet<>();

    /**
     * The core's feedback repository, handed to the feedback module: the app's FeedbackSyncWorker
     * over the core's database, device/user registry and authorised call flow. Made for the
     * application the core runs in, and made again when that application is a new one.
     */
    protected static kotlin.Lazy<app.dbtasks.FeedbackSyncApi> networkLazy = new kotlin.Lazy<app.dbtasks.FeedbackSyncApi>() {
        private Context madeFor;
        private app.dbtasks.FeedbackSyncApi repository;

        @Override
        public synchronized app.dbtasks.FeedbackSyncApi getValue() {
            Context context = AppContextProvider.INSTANCE.getContext();
            if (repository == null || madeFor != context) {
                app.dbtasks.ZennonixDeviceManager devices = new app.dbtasks.ZennonixDeviceManager(context);
                app.dbtasks.ZennonixUserManager users = new app.dbtasks.ZennonixUserManager();
                repository = new app.dbtasks.FeedbackSyncWorker(context, new app.dbtasks.ZennonixDBProvider(context), devices, users,
                        new app.dbtasks.ZennonixAuthProtocol(devices, users));
                madeFor = context;
            }
            return repository;
        }

        @Override
        public synchronized boolean isInitialized() {
            return repository != null;
        }
    };

    private volatile boolean started;

    /** True once the core has started this module. */
    public boolean isStarted() {
        return started;
    }

    /** Starts the module; called by the application once the core is set up. */
    public void A() {
        started = true;
        modules.add(this);
    }

    /** Debug logging is on when the app is debuggable (the core's debug flag). */
    public static boolean isDebugLoggingEnabled() {
        return d_2.a_2.h();
    }

    public static boolean isDebugEnabled() {
        return d_2.a_2.h();
    }

    /** The activity in front, or null. */
    public Activity getCurrentActivity() {
        java.lang.ref.WeakReference<Activity> ref = AppContextProvider.INSTANCE.getLifecycleHandler().getCurrentActivity();
        return ref == null ? null : ref.get();
    }

    /** Time (ms) the core was started: the session start the modules report. */
    public long getLastTimestamp() {
        return d_2.l;
    }

    /** The module's own settings store. */
    public SharedPreferences getSharedPreferences(String name) {
        return AppContextProvider.INSTANCE.getContext().getSharedPreferences("zennonix_" + name, Context.MODE_PRIVATE);
    }

    /** Device state the modules attach to what they send. */
    public static final class ModuleUtils {
        private ModuleUtils() {
        }

        public static boolean isDebugLoggingEnabled() {
            return d_2.a_2.h();
        }

        /** The started module of the given type, or null when the app has no such module. */
        public static ZennonixModule findModule(ModuleType type) {
            String name;
            switch (type) {
                case ANALYTICS: name = "com.zoho.zennonix.analytics.AnalyticsModuleImpl"; break;
                case CRASH_TRACKER: name = "com.zoho.zennonix.crash.ZennonixCrashTracker"; break;
                case IN_APP_FEEDBACK: name = "com.zoho.zennonix.feedback.ZennonixFeedbackModuleImpl"; break;
                case IN_APP_UPDATE: name = "com.zoho.zennonix.appupdates.AppUpdateModuleImpl"; break;
                case REMOTE_CONFIG: name = "com.zoho.zennonix.remoteconfig.RemoteConfigModuleImpl"; break;
                default: name = "com.zoho.zennonix.logger.ZennonixLoggerModuleImpl"; break;
            }
            for (ZennonixModule module : d_2.g_4) {
                if (module.getClass().getName().equals(name)) return module;
            }
            return null;
        }

        public static boolean isFlagEnabled() {
            return d_2.a_2.h();
        }

        public static app.analytics.tracker.Orientation getOrientation() {
            return d_2.a_2.g();
        }

        /** 1 when a network is connected, 0 otherwise. */
        public static int getNetworkStatus() {
            ConnectivityManager cm = (ConnectivityManager) AppContextProvider.INSTANCE.getContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkCapabilities caps = cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
            return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ? 1 : 0;
        }

        /** Battery level in percent, -1 when unknown. */
        public static int getCurrentModuleId() {
            BatteryManager bm = (BatteryManager) AppContextProvider.INSTANCE.getContext()
                    .getSystemService(Context.BATTERY_SERVICE);
            return bm == null ? -1 : bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        }

        /** "wifi", "cellular" or "none": the kind of the active network. */
        public static String getNetworkGeneration() {
            ConnectivityManager cm = (ConnectivityManager) AppContextProvider.INSTANCE.getContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkCapabilities caps = cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
            if (caps == null) return "none";
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return "wifi";
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return "cellular";
            return "other";
        }
    }
}
