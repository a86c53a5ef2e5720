/*
 * Shows or hides a progress bar according to the handler's loading status. setHandler records bit
 * 2. executeBindings reads getLoadingStatus and registers that LiveData in local field 0, so its
 * changes come back through onFieldChange as bit 1. It then passes the current value to
 * ViewBindingAdapters.setProgressVisibleUnlessLoaded. invalidateAll sets bit 4, which the
 * constructor uses for the first pass.
 */
package app.ui.binding;

import app.databinding2.ActivityBinding;
import android.widget.LinearLayout;
import com.cynovia.view.widgets.ShellConstraintLayout;
import android.widget.ScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.R;
import app.contract.binding.ViewBindingAdapters;
import app.dashboard.CalendarDetailsViewModel;
import errorhandling.ErrorViewModel;

public final class ProgressBarBindingImpl extends ProgressBarBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Header at slot 2, scroll container at 3 and the progress bar id at 4; the root and slot
        // 1 are found by their binding tags.
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.scroll_container, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
    }

    // fields
    public long dirtyFlags;

    public ProgressBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ProgressBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] items2) {
        this(bindingComponent, root, (ProgressBar) items2[1]);
        LinearLayout linearLayout4 = (LinearLayout) items2[4];
        ProgressBar progressBar1 = (ProgressBar) items2[1];
        ScrollView scrollView3 = (ScrollView) items2[3];
        // The included layout is bound as a plain view binding
        if (items2[2] != null) {
            ActivityBinding.bind((View) items2[2]);
        }
        this.dirtyFlags = -1L;
        ((ShellConstraintLayout) items2[0]).setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public ProgressBarBindingImpl(DataBindingComponent component, View root, ProgressBar progressBar) {
        super(component, root, progressBar);
    }

    private boolean onChangeHandlerLoadingStatus(LiveData loadingStatus, int n) {
        if (n != 0) {
            return false;
        }
        // A LiveData change arrives with field id 0 and marks bit 1.
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Assigning to ErrorViewModel compiles because CalendarDetailsViewModel is a subtype of
        // it; getLoadingStatus is called through that type.
        final ErrorViewModel handler = this.handler;
        // 7 covers bits 1, 2 and 4, so a status change, a new handler or a full rebind each cause
        // the status to be read again.
        long dirtyFlags = dirty & 7L;
        String loadingStatus2 = null;
        if (dirtyFlags != 0L) {
            LiveData<String> loadingStatus = handler != null ? handler.getLoadingStatus() : null;
            // Registration is redone on every pass so the observed LiveData follows the current
            // handler; with a null handler or null LiveData nothing is observed and the status
            // stays null.
            this.updateLiveDataRegistration(0, loadingStatus);
            if (loadingStatus != null) {
                // getValue is null until the LiveData holds a value.
                loadingStatus2 = loadingStatus.getValue();
            }
        }
        if (dirtyFlags != 0L) {
            // Receives null when there is no handler, no LiveData or no value yet.
            ViewBindingAdapters.setProgressVisibleUnlessLoaded(progressBar, loadingStatus2);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment drops older bits; 4 alone falls inside the 7 mask.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n, Object object, int n2) {
        if (n != 0) return false;
        return onChangeHandlerLoadingStatus((LiveData) object, n2);
    }

    @Override
    public final boolean setVariable(final int n, Object object) {
        if (190 == n) {
            // 190 is the id setHandler notifies; any other id returns false.
            this.setHandler((CalendarDetailsViewModel) object);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void setHandler(@Nullable CalendarDetailsViewModel handler) {
        this.handler = handler;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(190);
        this.requestRebind();
    }
}
