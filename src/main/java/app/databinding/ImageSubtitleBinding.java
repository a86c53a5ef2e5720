/*
 * Binds a subtitle string onto a text view. setSubtitle, called directly or through setVariable id
 * 53, stores the string in the base-class field, sets bit 0x1, notifies observers and requests a
 * rebind. executeBindings snapshots and clears the flags and sets the text when that bit or the
 * refresh bit 0x2 is present. The image view is not bound here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynovia.view.widgets.ShellImageView;
import com.cynovia.view.widgets.ShellTextView;

public final class ImageSubtitleBinding extends ImageTextBinding2 {
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the image view's id to slot 2.
        sViewsWithIds.put(R.id.imageView, 2);
    }

    public long mDirtyFlags;

    public ImageSubtitleBinding(
            @NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root,
            ShellImageView imageView,
            ShellTextView textView
    ) {
        super(
                bindingComponent,
                root,
                imageView,
                textView
        );
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String subTitle = this.subtitle;

        // 0x3 covers both bits, so a refresh rewrites the text even if no subtitle was ever set,
        // in which case null is written.
        if ((dirtyFlags & 0x3L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, subTitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        return false;
    }

    @Override
    public final boolean setVariable(
            int variableId,
            @Nullable Object variable
    ) {
        boolean variableSet = true;
        if (53 == variableId) {

            // Cast to String: a non-null value of any other type throws ClassCastException.
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }



    @Override
    public final void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        requestRebind();
    }
}
