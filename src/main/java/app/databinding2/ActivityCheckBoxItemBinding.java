package app.databinding2;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.zoho.common.model.ActivityName;

/**
 * Dirty bits: 1 means activityName was set, 2 is a full invalidation.
 */
public final class ActivityCheckBoxItemBinding extends ActivityCheckBoxBinding {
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
        // 3 is both bits, so either one rewrites the text.
        long bindingFlags = l & 3;
        // A null activityName sets the text to null instead of throwing.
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
            // This replaces the flags so only the invalidate bit is set. Mask 3 still covers it.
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
        // 77 is the only id accepted. Any other id returns false and leaves the state untouched.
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

    public ActivityCheckBoxItemBinding(DataBindingComponent dataBindingComponent, View view, CheckBox checkBox) {
        super(dataBindingComponent, view, checkBox);
    }
}
