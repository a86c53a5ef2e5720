/*
 * Casts an untyped object to the services state listener interface; an object of the wrong type
 * throws ClassCastException at the call.
 */
package app.compose.core;

import android.view.accessibility.AccessibilityManager;

public final class ListenerCasts {
    public static AccessibilityManager.AccessibilityServicesStateChangeListener asServicesListener(Object obj) {
        return (AccessibilityManager.AccessibilityServicesStateChangeListener) obj;
    }
}
