/*
 * Concrete binding for a summary layout with no variables. Three slots are mapped by id, the root
 * tag is cleared and one rebind is requested; executeBindings only clears the dirty flag.
 */
package app.databinding2;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

public final class SummaryItemBinding extends SummaryBinding {
    /**
     * Ids for slots 1 and 2; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.textview_key, 1);
        viewIds.put(R.id.textview_value, 2);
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
        // Any id reports true and nothing is kept.
        return true;
    }
    public SummaryItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIds));
    }

    private SummaryItemBinding(DataBindingComponent bindingComponent, View root, Object[] mappedViews) {
        // 0 observed fields, which matches an onFieldChange that always returns false.
        this(bindingComponent, root, 0);
        TextView textView = (TextView) mappedViews[2];
        RecyclerView recyclerView = (RecyclerView) mappedViews[1];
        // Every bit stays dirty until invalidateAll sets bit 1, which stays pending until the next
        // executeBindings.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) mappedViews[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    public SummaryItemBinding(Object dataBindingComponent, View view, int i) {
        super(dataBindingComponent, view, i);
    }
}
