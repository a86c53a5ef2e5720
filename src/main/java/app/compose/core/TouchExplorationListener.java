/*
 * Copies the manager's touch exploration flag into a holder that starts false and is overwritten
 * on each callback; AccessibilityState reads it in getValue.
 */
package app.compose.core;

import android.view.accessibility.AccessibilityManager;

import d0.D0_2;
import d0.x1_2;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final D0_2 enabledState = x1_2.g(Boolean.FALSE);

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        this.enabledState.setValue(Boolean.valueOf(enabled));
    }
}
