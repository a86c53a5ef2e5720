package com.zoho.zennonix.appupdates;

import appupdate.AppUpdateAlertData;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import com.google.android.play.core.appupdate.AppUpdateManager;

import kotlin.coroutines.Continuation;

import org.json.JSONObject;

/**
 * Source of app update settings, device data and stored state for the update prompt.
 */
public interface ZennonixUpdateSource {

    String getPackageName2();

    String getApiKey();

    int getStoredVersion();

    AppUpdateManager getDeviceInfo();

    SharedPreferences getPreferences();

    boolean isSupportedOn(Context context);

    void setConfig(AppUpdateAlertData appUpdateAlertData);

    AppUpdateAlertData getConfig();

    void registerCallback(String key, AppUpdateHelper.AppUpdateEvent appUpdateEvent);

    MutableLiveData<JSONObject> getConfigLiveData();

    /**
     * Suspending call in compiled form: the config arrives either as the return value or later
     * through the continuation.
     */
    Object fetchConfig(Continuation<? super AppUpdateAlertData> $completion);

    /** The update config the server answered, as the update check observes it. */
    default MutableLiveData<JSONObject> getApiResponseLiveData() {
        return getConfigLiveData();
    }

    /** The module's preferences, as the non-supported alert's listener reads them. */
    default SharedPreferences fetchPreferences() {
        return getPreferences();
    }

    /* The members as the update config's response handler (appupdate.AppUpdateResponseHandler) names them. */

    /** The update config the core fetched. */
    default MutableLiveData<JSONObject> a() {
        return getConfigLiveData();
    }

    /** The module's preferences: ignore flag, last-shown date, remind-later clicks, checked version. */
    default SharedPreferences d() {
        return getPreferences();
    }

    /** The device's API level. */
    default int f() {
        return getStoredVersion();
    }

    /** Keeps the update being offered (the update flow's result is recorded against it). */
    default void m(AppUpdateAlertData appUpdateAlertData) {
        setConfig(appUpdateAlertData);
    }

    /** The app the update was checked for. */
    default String p() {
        return getPackageName2();
    }

    /** Whether Play's own update flow can run on this device. */
    default boolean q(Context context) {
        return isSupportedOn(context);
    }
}
