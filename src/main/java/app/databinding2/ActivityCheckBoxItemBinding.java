/*
 * Writes an ActivityName's display name into the check box text. setVariable stores the name and
 * marks bit 1, and invalidateAll sets bit 2 for a full refresh; both request a rebind.
 * executeBindings later takes and clears the flags under the lock and updates the text when either
 * bit is set.
 */
package app.databinding2;

import com.cynovia.view.widgets.ShellConstraintLayout;
import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.zoho.common.model.ActivityName;

public final class ActivityCheckBoxItemBinding extends ActivityCheckBoxBinding {
    /**
     * Dirty bits: 1 is the activityName variable and 2 is a full refresh; read and written only
     * under the binding's lock.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        String str;
        long l;
        synchronized (this) {
            l = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ActivityName convertToActivityName = this.activityName;
        long bindingFlags = l & 3;
        // With bit 1 or 2 set but a null activityName, the text is set to null, which clears it.
        if (bindingFlags == 0 || convertToActivityName == null) {
            str = null;
        } else {
            str = convertToActivityName.getDisplayName();
        }
        if (bindingFlags != 0) {
            TextViewBindingAdapter.setText(this.checkBox, str);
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
            long dirtyFlags = 2;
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
        // Only variable id 77 is accepted; any other id returns false and leaves the flags
        // unchanged.
        if (77 == variableId) {
            this.activityName = (ActivityName) obj;
            synchronized (this) {
                long dirtyFlags = 1;
                this.dirtyFlags |= dirtyFlags;
            }
            notifyPropertyChanged(77);
            requestRebind();
            return true;
        }
        return false;
    }
    public ActivityCheckBoxItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 2-slot array from layout tags: slot 0 is the root layout and slot 1
        // is the check box.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ActivityCheckBoxItemBinding(DataBindingComponent bindingComponent, View root, Object[] mappedViews) {
        this(bindingComponent, root, (CheckBox) mappedViews[1]);
        CheckBox checkBox = (CheckBox) mappedViews[1];
        // -1 marks every bit dirty until invalidateAll replaces it with the full-refresh bit 2.
        this.dirtyFlags = -1L;
        this.checkBox.setTag(null);
        ((ShellConstraintLayout) mappedViews[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    public ActivityCheckBoxItemBinding(DataBindingComponent dataBindingComponent, View view, CheckBox checkBox) {
        super(dataBindingComponent, view, checkBox);
    }
}
