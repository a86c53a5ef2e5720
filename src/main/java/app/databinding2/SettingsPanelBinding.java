/*
 * Concrete binding for a settings panel layout that reuses the list footer base. Six slots are
 * mapped by id, the root tag is cleared and one rebind is requested. With no variables or observed
 * fields, executeBindings only clears the dirty flag.
 */
package app.databinding2;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.cynovia.view.widgets.ShellTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

public final class SettingsPanelBinding extends ListFooterBinding {
    /**
     * Ids r0c0 to r4c0 fill slots 1 to 5; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.r0c0, 1);
        viewIds.put(R.id.r1c0, 2);
        viewIds.put(R.id.r2c0, 3);
        viewIds.put(R.id.r3c0, 4);
        viewIds.put(R.id.r4c0, 5);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
            long dirtyFlags = 1;
            this.dirtyFlags = dirtyFlags;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object localFieldId, int variableId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Any id reports true; nothing is stored and no rebind is requested.
        return true;
    }
    public SettingsPanelBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private SettingsPanelBinding(DataBindingComponent bindingComponent, View root, Object[] mappedViews) {
        // 0 observed fields, so the base keeps no LiveData or observable registrations.
        this(bindingComponent, root, 0);
        ShellTextView secondText = (ShellTextView) mappedViews[3];
        ShellTextView firstText = (ShellTextView) mappedViews[1];
        ShellTextView thirdText = (ShellTextView) mappedViews[4];
        ShellTextView fourthText = (ShellTextView) mappedViews[5];
        RecyclerView recyclerView = (RecyclerView) mappedViews[2];
        // All bits stay dirty until invalidateAll replaces them with bit 1, which stays pending
        // until executeBindings clears it.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) mappedViews[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    public SettingsPanelBinding(Object dataBindingComponent, View view, int i) {
        super(dataBindingComponent, view, i);
    }
}
