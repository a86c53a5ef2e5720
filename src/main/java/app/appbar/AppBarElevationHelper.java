/*
 * Gives an AppBarLayout a StateListAnimator that animates its elevation between 0 and the given
 * value as its drawable state changes.
 */
package app.appbar;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarElevationHelper {
    public static final int[] STATE_LIST_ANIMATOR_ATTRS = new int[]{android.R.attr.stateListAnimator};
    public static void applyElevationAnimator(AppBarLayout appBarLayout, float elevation) {
        int animatorRes = appBarLayout.getResources().getInteger(2131427330);
        StateListAnimator stateListAnimator = new StateListAnimator();
        int enabled = android.R.attr.state_enabled;
        long duration = animatorRes;
        // A StateListAnimator uses the first state set that matches, so this specific set
        // (elevation 0) must come before the plain enabled set; the empty set at the end matches
        // every state and drops elevation to 0 at once.
        stateListAnimator.addState(new int[]{enabled, 2130969884, -2130969885},
                ObjectAnimator.ofFloat(appBarLayout, "elevation", 0.0f)
                        .setDuration(duration));
        stateListAnimator.addState(new int[]{enabled},
                ObjectAnimator.ofFloat(appBarLayout, "elevation", elevation)
                        .setDuration(duration));
        stateListAnimator.addState(new int[0],
                ObjectAnimator.ofFloat(appBarLayout, "elevation", 0.0f)
                        .setDuration(0L));
        appBarLayout.setStateListAnimator(stateListAnimator);
    }
}
