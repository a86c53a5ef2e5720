/*
 * Binds an ImageIdCallback, an item id and a title onto a profile layout. Each setter stores its
 * value in the inherited field, sets its own dirty bit (1, 2 or 4) and requests a rebind.
 * executeBindings then snapshots and clears the flags and updates only what changed. The avatar is
 * refreshed through ItemIdBindings.invokeWithLongId when the callback or the id changes, and the
 * title goes to dateText when it changes; bit 8, set by invalidateAll, refreshes both.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.contract.binding.ItemIdBindings;
import app.image.ImageIdCallback;
import com.cynovia.view.widgets.ShellImageView;
import com.cynovia.view.widgets.ShellTextView;

public final class ProfileDetailBinding extends ProfileBinding {
    public static final SparseIntArray viewIds;
    /**
     * Dirty bits: 1 view model, 2 item id, 4 title, 8 full refresh.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.root, 3);
        viewIds.put(R.id.details_user_name, 4);
        viewIds.put(R.id.details_status, 5);
        viewIds.put(R.id.details_company, 6);
    }

    @Override
    public final void executeBindings() {
        long count;
        synchronized (this) {
            count = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ImageIdCallback imageIdCallback = this.mViewModel;
        Long l = this.mItemId;
        String str = this.mTitle;
        long dirtyFlags = count & 12;
        // 11 = 8|2|1, so a new callback, a new id or a full refresh reruns the avatar binding. For
        // example, setTitle sets only bit 4, so 4&11 is 0 and the avatar is left alone, while 4&12
        // updates the text.
        if ((count & 11) != 0) {
            // The values are read into locals before the checks, so a null id or callback is
            // passed on as is.
            ItemIdBindings.invokeWithLongId(this.avatarView, l, imageIdCallback);
        }
        if (dirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.dateText, str);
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
            long dirtyFlags = 8;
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
        // Ids 33, 91 and 184 go to the matching setters; any other id returns false with no
        // change.
        if (33 == variableId) {
            this.setViewModel((ImageIdCallback) obj);
        } else if (91 == variableId) {
            setItemId((Long) obj);
        } else if (184 == variableId) {
            setTitle((String) obj);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setViewModel(ImageIdCallback imageIdCallback) {
        this.mViewModel = imageIdCallback;
        synchronized (this) {
            long dirtyFlags = 1;
            this.dirtyFlags |= dirtyFlags;
        }
        this.notifyPropertyChanged(33);
        this.requestRebind();
    }

    @Override
    public final void setItemId(Long l) {
        this.mItemId = l;
        synchronized (this) {
            long dirtyFlags = 1;
            // 1 << 1 is bit 2, the item id bit.
            this.dirtyFlags |= dirtyFlags << 1;
        }
        this.notifyPropertyChanged(91);
        this.requestRebind();
    }

    @Override
    public final void setTitle(String str) {
        this.mTitle = str;
        synchronized (this) {
            long dirtyFlags = 1;
            // 1 << 2 is bit 4, the title bit.
            this.dirtyFlags |= dirtyFlags << 2;
        }
        this.notifyPropertyChanged(184);
        this.requestRebind();
    }

    /**
     * Maps the seven views: 0 the root, 1 and 2 the tagged text and image, 3..6 looked up by id.
     */
    public ProfileDetailBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, null, viewIds));
    }

    private ProfileDetailBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        this(dataBindingComponent, view, (ShellImageView) bindings[2], (ShellImageView) bindings[6], (ConstraintLayout) bindings[0],
                (ShellTextView) bindings[5], (ShellTextView) bindings[1], (ShellTextView) bindings[4]);
        // -1 marks every bit dirty until invalidateAll sets bit 8, which still refreshes both the
        // avatar and the title.
        this.dirtyFlags = -1L;
        // Clears the mapping tags on the three bound views so they no longer carry layout tag
        // strings.
        this.avatarView.setTag(null);
        this.frameLayout.setTag(null);
        this.dateText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public ProfileDetailBinding(DataBindingComponent dataBindingComponent, View view, ShellImageView shellImageView, ShellImageView shellImageView2, ConstraintLayout constraintLayout, ShellTextView shellTextView, ShellTextView shellTextView2, ShellTextView shellTextView3) {
        super(dataBindingComponent, view, shellImageView, shellImageView2, constraintLayout, shellTextView, shellTextView2, shellTextView3);
    }
}
