/*
 * Concrete binding for a three-text stats layout that carries no variables, so every binding
 * method only tracks one dirty flag. The constructor hands the views straight to
 * TripleTextBinding, where tvPresence becomes firstText, feedback1 secondText and feedback
 * thirdText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import com.cynovia.view.widgets.ShellTextView;

public final class CycleStatsBinding extends TripleTextBinding {

    /**
     * Pairs six layout view ids with slots 1 to 6.
     */
    public static final SparseIntArray VIEW_ID_MAP;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        sparseIntArray.put(R.id.profileCard, 1);
        VIEW_ID_MAP.put(R.id.statsRow, 2);
        VIEW_ID_MAP.put(R.id.statService, 3);
        VIEW_ID_MAP.put(R.id.statFeedback, 4);
        VIEW_ID_MAP.put(R.id.statFeedbackReceived, 5);
        VIEW_ID_MAP.put(R.id.statPresence, 6);
    }

    public CycleStatsBinding(DataBindingComponent c, View v, ShellTextView tvPresence, ShellTextView feedback1, ShellTextView feedback) {
        super(c, v, tvPresence, feedback1, feedback);
    }

    @Override
    public final boolean setVariable(int i, Object o) {
        // Reports every id as handled, though no value is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, Object o, int i1) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until the next executeBindings
            // resets it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
