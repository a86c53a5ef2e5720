/*
 * Holds a floating action button together with a hidden flag and a visibility value, which starts
 * at 0, the value of View.VISIBLE.
 */
package app.fab;

import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabVisibilityState {
    public boolean isHidden = false;
    public final View button;
    public int visibility = 0;

    public FabVisibilityState(FloatingActionButton button) {
        this.button = button;
    }
}
