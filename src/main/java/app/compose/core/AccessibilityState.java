/*
 * Tracks whether accessibility is on and whether touch exploration or a Switch Access service is
 * active, and combines these into one boolean read through getValue. The outer object takes
 * overall on/off changes, while the optional TouchExplorationListener and ServicesStateListener
 * each keep their own flag; getValue reads these holders on every call. The services listener
 * exists only when it is requested and the device is on API 33 or later, and ListenerCompat wraps
 * the manager's add and remove calls for it.
 */
package app.compose.core;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.os.Build;
import android.view.accessibility.AccessibilityManager;

import d0.D0_2;
import d0.J1_2;
import d0.x1_2;

import java.util.List;

import kotlin.jvm.JvmStatic;
import kotlin.text.StringsKt;

public final class AccessibilityState implements AccessibilityManager.AccessibilityStateChangeListener, J1_2 {
    /**
     * Written only by onAccessibilityStateChanged and starts false, so getValue reports false
     * until the manager delivers an enabled state.
     */
    public final D0_2 enabledState;
    public final ServicesStateListener servicesListener;
    public final TouchExplorationListener touchListener;

    public final class ServicesStateListener implements AccessibilityManager.AccessibilityServicesStateChangeListener {
        /**
         * Starts false and is recomputed from hasSwitchAccess on each services-change callback.
         */
        public final D0_2 enabledState = x1_2.g(Boolean.FALSE);

        @Override
        public final void onAccessibilityServicesStateChanged(AccessibilityManager manager) {
            AccessibilityState.this.getClass();
            this.enabledState.setValue(Boolean.valueOf(hasSwitchAccess(manager)));
        }
    }

    /**
     * The services listener methods exist on AccessibilityManager only from API level 33, so calls
     * belong behind the same SDK check the constructor uses.
     */
    public static final class ListenerCompat {
        @JvmStatic
        public static final void addServicesListener(AccessibilityManager manager, AccessibilityManager.AccessibilityServicesStateChangeListener listener) {
            manager.addAccessibilityServicesStateChangeListener(listener);
        }

        @JvmStatic
        public static final void removeServicesListener(AccessibilityManager manager, AccessibilityManager.AccessibilityServicesStateChangeListener listener) {
            manager.removeAccessibilityServicesStateChangeListener(listener);
        }
    }

    /**
     * z creates the touch exploration listener and z2 the services listener, and a field left null
     * makes getValue treat that source as off; for example, z2 true on API 32 still leaves
     * servicesListener null.
     */
    public AccessibilityState(boolean z, boolean z2) {
        this.enabledState = x1_2.g(Boolean.FALSE);
        this.touchListener = z ? new TouchExplorationListener() : null;
        this.servicesListener = z2 && Build.VERSION.SDK_INT >= 33 ? new ServicesStateListener() : null;
    }

    /**
     * Walks the enabled services that report the generic feedback type and returns true at the
     * first one whose settings activity name is non-null and passes StringsKt.q against
     * "SwitchAccess"; an empty list or no match returns false.
     */
    public static boolean hasSwitchAccess(AccessibilityManager manager) {
        boolean z;
        // 16 is AccessibilityServiceInfo.FEEDBACK_GENERIC.
        List<AccessibilityServiceInfo> enabledAccessibilityServiceList = manager.getEnabledAccessibilityServiceList(16);
        int size = enabledAccessibilityServiceList.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                z = false;
                break;
            }
            String settingsActivityName = enabledAccessibilityServiceList.get(i).getSettingsActivityName();
            if (settingsActivityName != null && StringsKt.q(settingsActivityName, "SwitchAccess")) {
                z = true;
                break;
            }
            i++;
        }
        return z;
    }

    // True while accessibility is on and either touch exploration or Switch Access is active.
    @Override
    public final Object getValue() {
        boolean z = false;
        if (((Boolean) this.enabledState.getValue()).booleanValue()) {
            TouchExplorationListener touchExplorationListener = this.touchListener;
            if (touchExplorationListener == null || !((Boolean) touchExplorationListener.enabledState.getValue()).booleanValue()) {
                ServicesStateListener servicesStateListener = this.servicesListener;
                if (servicesStateListener != null && ((Boolean) servicesStateListener.enabledState.getValue()).booleanValue()) {
                    z = true;
                }
            } else {
                z = true;
            }
        }
        return Boolean.valueOf(z);
    }

    @Override
    public final void onAccessibilityStateChanged(boolean enabled) {
        this.enabledState.setValue(Boolean.valueOf(enabled));
    }
}
