/*
 * Binds a header title string to nameText. setTitle stores the string and flags bit 0x1, and the
 * next executeBindings pass writes it through the standard TextView binding adapter. No
 * observables are registered, so the text changes only through setTitle or invalidateAll.
 */
package app.ui.binding;

import com.cynovia.view.widgets.ShellImageView;
import com.cynovia.view.widgets.ShellConstraintLayout;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import app.dashboard.DashboardViewModel;

import com.cynovia.view.widgets.ShellTextView;

public final class CalendarTitleBinding extends HeaderNameBaseBinding {

    /**
     * Gives the view with id cal_next slot 2 of the 3-slot array.
     */
    public static final SparseIntArray viewIdToIndex;

    /**
     * Bits: 0x1 title changed, 0x4 full rebind.
     */
    public long dirtyFlags;
    public CalendarTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdToIndex));
    }

    private CalendarTitleBinding(DataBindingComponent bindingComponent, View root, Object[] items33) {
        // Slot 0 is the root container, slot 1 the name text and slot 2 the cal_next image.
        this(bindingComponent, root, (ShellTextView) items33[1]);
        ShellImageView icon2 = (ShellImageView) items33[2];
        this.dirtyFlags = -1L;
        ((ShellConstraintLayout) items33[0]).setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Replaces the -1 with 0x4 and schedules the first pass.
        invalidateAll();
    }


    public CalendarTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ShellTextView nameText) {
        super(bindingComponent, root, nameText);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String modelTitle = this.mTitle;
        // 0x5 covers either a title change or a full rebind. A null title is passed to setText as
        // null.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, modelTitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 on its own satisfies the 0x5 mask in executeBindings.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: nothing is observed, so no change callback can mark a bit.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 128 sets the title and 190 is accepted. Any other id returns false.
        if (128 == variableId) {
            setTitle((String) variable);
        } else if (190 == variableId) {
            DashboardViewModel viewModel = (DashboardViewModel) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged(128) informs observers of this binding, and requestRebind
        // schedules the text update.
        notifyPropertyChanged(128);
        requestRebind();
    }

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.cal_next, 2);
    }
}
