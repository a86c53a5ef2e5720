/*
 * Binds a revision row to the base class's view fields. mapBindings fills a six-slot array, and
 * the constructor hands four id-mapped views to the base. Three setters store the label, the
 * revision and the model on the base fields. Each setter marks the same dirty bit and requests a
 * rebind. executeBindings only zeroes the flags, so no value set here is written into a view by
 * this class.
 */
package contractbinding;

import android.util.SparseIntArray;
import com.zoho.contract.model.revisiondata.Revision;
import app.contract.viewmodel.RevisionViewModel;
import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import app.databinding.RevisionItemBinding;
import com.cynovia.view.widgets.ShellImageView;
import com.cynovia.view.widgets.ShellTextView;
import com.zoho.contract.R;

/**
 * Binding of layout_revision_view_item: a revision row (icon, name, label, date).
 * Its views are found by the ids the layout gives them (the names of the base binding's fields).
 */
public final class LayoutRevisionViewItemBindingImpl extends RevisionItemBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots out of layout order: the icon is at 3, the title at 1, the icon text at
        // 4 and the date at 2.
        sViewsWithIds.put(R.id.contactIcon, 3);
        sViewsWithIds.put(R.id.titleTv, 1);
        sViewsWithIds.put(R.id.siTvIcon, 4);
        sViewsWithIds.put(R.id.tvDate, 2);
    }

    public long mDirtyFlags;

    public LayoutRevisionViewItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has six slots; the constructor reads slot 0 through the root and slots 1 to 4
        // through the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private LayoutRevisionViewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives slots 3, 1, 4, 2 in its own parameter order, matching the table above.
        super(bindingComponent, root, (ShellImageView) bindings[3], (TextView) bindings[1], (ShellTextView) bindings[4], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        root.setTag(null);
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
        // Answers true for every id and stores nothing; values reach the fields only through the
        // typed setters below.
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

    /**
     * All three setters set the same 0x2 bit, so the flags record that some input changed but not
     * which one. Example: after construction the flags are 0x1; setLabel makes them 0x3, and
     * hasPendingBindings stays true until executeBindings sets them to 0.
     */
    @Override
    public void setLabel(String value) {
        this.mLabel = value;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setRevision(Revision value) {
        // Works like setLabel: it stores the value, sets 0x2 under the lock and then requests a
        // rebind.
        this.mRevision = value;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setModel(RevisionViewModel value) {
        this.mModel = value;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }
}
