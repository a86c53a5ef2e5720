/*
 * Variable-free binding for a four-stat row: it passes four text views to QuadTextBinding and
 * keeps only a dirty flag, set to 1 by invalidateAll and cleared by executeBindings, while
 * setVariable accepts any id and field changes are ignored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import com.cynovia.view.widgets.ShellTextView;

public final class StatTextBinding extends QuadTextBinding {

    /**
     * Pairs six layout ids with slots 1 to 6; the four stat texts take slots 3 to 6.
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

    /**
     * Order matters: statFeedback becomes firstLabel, statService secondLabel,
     * statFeedbackReceived thirdLabel and statPresence fourthLabel, which does not follow their
     * slot order in the map.
     */
    public StatTextBinding(DataBindingComponent c, View v, ShellTextView statFeedback, ShellTextView statService, ShellTextView statFeedbackReceived, ShellTextView statPresence) {
        super(c, v, statFeedback, statService, statFeedbackReceived, statPresence);
    }

    @Override
    public final boolean setVariable(int i, Object o) {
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
