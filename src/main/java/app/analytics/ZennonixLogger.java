package app.analytics;

import android.util.Log;

import com.zoho.zennonix.core.ZennonixModule;

import java.util.LinkedHashSet;

public final class ZennonixLogger {

    public static void log(String message){
        LinkedHashSet modules = ZennonixModule.modules;
        // Writes to the debug log only when the Zennonix flag is enabled.
        if(ZennonixModule.ModuleUtils.isFlagEnabled())Log.d("Zennonix Debug", message, null);
    }
}
