/*
 * Binds an obligations screen layout that has no data expressions of its own. It holds a root
 * layout, a linear container that includes an obligations filter layout, a header view and a
 * scroll container. Its only work is keeping the included binding in step: invalidateAll and
 * onFieldChange set bits, and executeBindings clears them and executes that binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynovia.view.widgets.ShellConstraintLayout;

import app.R;
import app.contract.detail.ActivitiesViewModel;
import app.databinding.HeaderLayoutBinding;
import app.databinding3.ContentMainBinder;

@SuppressWarnings("all")
public final class ObligationsBindingImpl extends LinearContainerBinding {

    @Nullable
    public static final IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray SPARSE_VIEWS;

    static {
        INCLUDES = new IncludedLayouts(5);
        // Slot 1, the linear container, includes obligations_filter into slot 3; header and scroll
        // container are found by id at slots 2 and 4.
        INCLUDES.setIncludes(1, new String[]{"obligations_filter"}, new int[]{3}, new int[]{R.layout.obligations_filter});
        SPARSE_VIEWS = new SparseIntArray();
        SPARSE_VIEWS.put(R.id.header, 2);
        SPARSE_VIEWS.put(R.id.scroll_container, 4);
    }

    public long dirtyFlags;

    public ObligationsBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, (IncludedLayouts) INCLUDES, (SparseIntArray) SPARSE_VIEWS));
    }

    private ObligationsBindingImpl(DataBindingComponent component, View root, Object[] os) {
        super(component, root, (LinearLayout) os[1], (ContentMainBinder) os[3]);
        this.dirtyFlags = -1L;
        // the scroll container is only type-checked, not kept
        ScrollView scrollContainer = (ScrollView) os[4];
        if (os[2] != null) {
            // The header view is bound only when slot 2 was found in the inflated tree.
            HeaderLayoutBinding.bind((View) os[2]);
        }
        this.container.setTag(null);
        ((ShellConstraintLayout) os[0]).setTag(null);
        // Registers the included binding as contained, so its rebinds are driven from this
        // binding.
        setContainedBinding(this.headerBinding);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags and executing the included binding make up the whole pass.
            dirtyFlags = 0;
        }
        executeBindingsOn(headerBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        if (this.headerBinding.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 is the full-rebind bit; the included binding is invalidated too so it rebinds
            // completely.
            dirtyFlags = 4;
        }
        this.headerBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n, Object object, int n2) {
        // Only local field 0, the included binding, is observed; its field id 0 marks bit 1.
        if (n != 0) return false;
        return this.onChangeHeaderBinding((ContentMainBinder) object, n2);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object object) {
        // 190 is reported as handled and any other id as unknown; the cast throws
        // ClassCastException for a value of another type.
        if (190 == variableId) {
            ActivitiesViewModel viewModel = (ActivitiesViewModel) object;
            return true;
        } else {
            return false;
        }
    }


    private boolean onChangeHeaderBinding(ContentMainBinder binding, int id) {
        if (id == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
}
