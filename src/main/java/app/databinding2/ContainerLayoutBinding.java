/*
 * Concrete binding for a container layout with no variables. Construction maps five slots, clears
 * the container's tag, tags the root with this binding and requests one rebind. After that,
 * executeBindings only clears the dirty flag.
 */
package app.databinding2;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

public final class ContainerLayoutBinding extends ContainerBinding {
    /**
     * Ids for slots 1 to 4 of the mapped array; slot 0, the root, is passed to the base as the
     * container.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.my_activity_progressbar, 1);
        viewIds.put(R.id.pull_to_refresh, 2);
        viewIds.put(R.id.recycler_view, 3);
        viewIds.put(R.id.my_activity_empty_state, 4);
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
        // Every id is reported as set, yet nothing is stored and no rebind follows.
        return true;
    }
    public ContainerLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four ids listed in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private ContainerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] mappedViews) {
        // Slot 0 is cast to LinearLayout and becomes the container field, so the root of this
        // layout must be a LinearLayout or the cast throws.
        this(bindingComponent, root, (LinearLayout) mappedViews[0]);
        LinearLayout layout = (LinearLayout) mappedViews[0];
        ImageView imageView = (ImageView) mappedViews[1];
        RadioButton radioButton = (RadioButton) mappedViews[4];
        TextView firstTextView = (TextView) mappedViews[2];
        TextView secondTextView = (TextView) mappedViews[3];
        // -1 marks all bits dirty until invalidateAll sets the single full-refresh bit.
        this.dirtyFlags = -1L;
        ((LinearLayout) this.container).setTag(null);
        // tag the root view with its binding
        root.setTag(2131362427, this);
        invalidateAll();
    }


    public ContainerLayoutBinding(DataBindingComponent dataBindingComponent, View view, ViewGroup viewGroup) {
        super(dataBindingComponent, view, viewGroup);
    }
}
