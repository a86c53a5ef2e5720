/*
 * Stores SDK settings in one private SharedPreferences file: a download id, scope name, theme
 * mode, two service URLs and the last drawing-pad color and brush size. Each property reads the
 * file directly on every access and writes through the androidx edit block, which applies
 * asynchronously. clearAll wipes every key and then writes back defaults for the URLs, theme and
 * scope.
 */
package com.zoho.sign.sdk.datastore

import android.content.Context
import androidx.core.content.edit

import com.zoho.sign.sdk.extension.getOrDefault
import com.zoho.sign.sdk.extension.nonZeroIntOrDefault

/**
 * Shared Preference to hold data related to app/user.
 *
 */

class ZSSDKDataPreferences(val context: Context) {

    /**
     * Named file shared by every instance; all properties read and write here.
     */
    private val sharedPreferences = context.getSharedPreferences("zs_sdk_data_preferences", Context.MODE_PRIVATE)

    companion object {
        private const val DOWNLOAD_ID = "download_id"
        private const val SCOPE_NAME = "scope_name"
        private const val APP_THEME_MODE = "app_theme_mode"
        private const val SERVICE_URL = "service_url"
        private const val GUEST_SERVICE_URL = "guest_service_url"
        private const val DRAWING_PAD_LAST_SELECTED_COLOR = "drawing_pad_last_selected_color"
        private const val DRAWING_PAD_LAST_SELECTED_BRUSH_SIZE = "drawing_pad_last_selected_brush_size"
    }

    fun clearAll() {
        sharedPreferences.edit {
            clear()
        }
        // Runs after clear() so the restored defaults are not wiped; downloadId and the
        // drawing-pad keys stay absent and fall back to their getter defaults.
        resetServiceUrl()
        appThemeMode = 0
        scopeName = "SignSDK.Default"
    }

    var downloadId: Long
        get() = sharedPreferences.getLong(DOWNLOAD_ID, 0)
        set(value) = sharedPreferences.edit {
            putLong(DOWNLOAD_ID, value)
        }

    var scopeName: String
        get() = sharedPreferences.getString(SCOPE_NAME,"SignSDK.Default").getOrDefault("")
        set(value) = sharedPreferences.edit {
            putString(SCOPE_NAME,value)
        }

    var appThemeMode: Int
        get() = sharedPreferences.getInt(APP_THEME_MODE,0)
        set(value) = sharedPreferences.edit {
            putInt(APP_THEME_MODE,value)
        }

    var serviceUrl: String
        get() = sharedPreferences.getString(SERVICE_URL,"https://sign.example").getOrDefault("")
        set(value) = sharedPreferences.edit {
            putString(SERVICE_URL, value)
        }

    var guestServiceUrl: String
        get() = sharedPreferences.getString(GUEST_SERVICE_URL,"https://sign.example").getOrDefault("")
        set(value) = sharedPreferences.edit {
            putString(GUEST_SERVICE_URL, value)
        }

    fun resetServiceUrl() {
        serviceUrl = "https://sign.example"
        guestServiceUrl = "https://sign.example"
    }


    /**
     * Writes color and brush size in one edit, so both are applied together.
     */
    fun saveJalroTecLastPreference(color: Int, brushSize: Int) {
        sharedPreferences.edit {
            putInt(DRAWING_PAD_LAST_SELECTED_COLOR, color)
            putInt(DRAWING_PAD_LAST_SELECTED_BRUSH_SIZE, brushSize)
        }
    }

    val jalroTecLastSelectedColor: Int
        get() = sharedPreferences.getInt(DRAWING_PAD_LAST_SELECTED_COLOR, 0).nonZeroIntOrDefault(0)

    /**
     * An absent key reads as 2 here, before nonZeroIntOrDefault(0) is applied; the color getter
     * reads 0 instead.
     */
    val jalroTecLastSelectedBrushSize: Int
        get() = sharedPreferences.getInt(DRAWING_PAD_LAST_SELECTED_BRUSH_SIZE, 2).nonZeroIntOrDefault(0)


}
