/*
 * Binding with no variables for a toolbar-and-list layout: its constructor maps eight slots and
 * hands the views to ObligationRecyclerBinding, and its other methods only track one dirty flag.
 * invalidateAll sets the flag and requests a rebind, executeBindings clears it, setVariable
 * reports every id as handled and field changes are ignored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import com.cynovia.view.widgets.ShellImageButton;
import com.cynovia.view.widgets.ShellTextView;

public final class ToolbarListBinding extends ObligationRecyclerBinding {

    /**
     * Maps layout ids to slot numbers 1 to 7 in the order the contract mapper reads them; the root
     * (ylRoot) is slot 0 and is found by its layout tag.
     */
    public static final SparseIntArray VIEW_ID_MAP;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        sparseIntArray.put(R.id.btnToolbarAction, 1);
        VIEW_ID_MAP.put(R.id.txtToolbarTitle, 2);
        VIEW_ID_MAP.put(R.id.txtListMessage, 3);
        VIEW_ID_MAP.put(R.id.toolbarActionLayout, 4);
        VIEW_ID_MAP.put(R.id.txtToolbarSubtitle, 5);
        VIEW_ID_MAP.put(R.id.txtToolbarAction, 6);
        VIEW_ID_MAP.put(R.id.toolbarList, 7);
    }

    public ToolbarListBinding(DataBindingComponent c, View v, RecyclerView toolbarList, ShellImageButton btnToolbarAction, ShellTextView txtToolbarAction, ConstraintLayout ylRoot, TextView txtListMessage, ShellTextView txtToolbarSubtitle) {
        super(c, v, toolbarList, btnToolbarAction, txtToolbarAction, ylRoot, txtListMessage, txtToolbarSubtitle);
    }

    public ToolbarListBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots are mapped: slot 0 plus the seven ids in VIEW_ID_MAP.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEW_ID_MAP));
    }

    private ToolbarListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are picked by slot, not by parameter position: slot 7 is the RecyclerView, 1 the
        // image button, 6 the action text, 0 the root layout, 3 the message and 5 the subtitle;
        // slots 2 and 4 are mapped but not stored here.
        this(bindingComponent, root, (RecyclerView) bindings[7], (ShellImageButton) bindings[1], (ShellTextView) bindings[6], (ConstraintLayout) bindings[0], (TextView) bindings[3], (ShellTextView) bindings[5]);
        // All bits set first, then invalidateAll below resets the flag to 1, so the first pass
        // still counts as pending.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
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
