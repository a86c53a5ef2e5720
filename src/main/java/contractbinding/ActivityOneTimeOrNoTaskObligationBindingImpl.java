/*
 * Finds the root SwipeRefreshLayout and four children by id. It passes the four views that
 * ToolbarBaseBinding takes up through its constructor and also keeps its own typed copies of them.
 * The dirty-flag methods follow the usual cycle, but executeBindings only clears the flags, since
 * no view is set from data.
 */
package contractbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.databinding.ToolbarBaseBinding;
import com.cynovia.view.widgets.ShellImageButton;
import com.zoho.contract.R;

/**
 * Binding of activity_one_time_or_no_task_obligation: the one-time / no-task obligation screen: refreshable root, toolbar with its action button,
 * the container of the obligation's detail page and a progress bar (OneTimeOrNoTaskObligationActivity reads it as a ToolbarBaseBinding).
 */
public final class ActivityOneTimeOrNoTaskObligationBindingImpl extends ToolbarBaseBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Covers slots 1 to 4; slot 0 is the root, found by its tag, so the array given to
        // mapBindings has 5 entries.
        sViewsWithIds.put(R.id.activity_one_time_or_no_task_obligation_1, 1);
        sViewsWithIds.put(R.id.activity_one_time_or_no_task_obligation_2, 2);
        // Slot 3 is mapped, but neither this class nor the base constructor keeps it.
        sViewsWithIds.put(R.id.fragment_container_view, 3);
        sViewsWithIds.put(R.id.activity_one_time_or_no_task_obligation_4, 4);
    }

    public long mDirtyFlags;

    public final ShellImageButton imageButton2;
    public final Toolbar toolbar1;
    public final ProgressBar progressBar4;
    public final SwipeRefreshLayout swipeRefreshLayout0;

    public ActivityOneTimeOrNoTaskObligationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityOneTimeOrNoTaskObligationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the button, toolbar, progress bar and root in that order, and
        // the casts follow the slots above.
        super(bindingComponent, root, (ShellImageButton) bindings[2], (Toolbar) bindings[1], (ProgressBar) bindings[4], (SwipeRefreshLayout) bindings[0]);
        this.imageButton2 = (ShellImageButton) bindings[2];
        this.toolbar1 = (Toolbar) bindings[1];
        this.progressBar4 = (ProgressBar) bindings[4];
        this.swipeRefreshLayout0 = (SwipeRefreshLayout) bindings[0];
        // Every bit is set until invalidateAll below replaces it with 0x1.
        this.mDirtyFlags = -1L;
        this.swipeRefreshLayout0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and value without storing anything, so a caller setting a
        // variable always sees it as accepted.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
