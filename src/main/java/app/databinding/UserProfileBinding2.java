package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.contract.binding.ItemIdBindings;
import app.image.ImageIdCallback;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.cynovia.view.widgets.ShellImageView;
import com.cynovia.view.widgets.ShellTextView;
import com.zoho.contract.model.UserDetails;

public final class UserProfileBinding2 extends UserProfileBinding {

    public static final SparseIntArray VIEW_ID_MAP;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        sparseIntArray.put(R.id.tvUsername, 3);
        VIEW_ID_MAP.put(R.id.tvRole, 4);
        VIEW_ID_MAP.put(R.id.imgLogo, 5);
        VIEW_ID_MAP.put(R.id.imgertTenantIcon, 6);
        VIEW_ID_MAP.put(R.id.imgOptions, 7);
        VIEW_ID_MAP.put(R.id.tvVersion, 8);
    }

    public UserProfileBinding2(DataBindingComponent c, View v, ConstraintLayout clRoot, ShellTextView tvRole, ShellTextView tvUsername, ShellImageView imgLogo, ShellImageView imgOptions, ShellImageView imgertTenantIcon, ShellTextView tvVersion) {
        super(c, v, clRoot, tvRole, tvUsername, imgLogo, imgOptions, imgertTenantIcon, tvVersion);
    }

    public UserProfileBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sparseIntArray));
    }

    private UserProfileBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (ConstraintLayout) bindings[0], (ShellTextView) bindings[6], (ShellTextView) bindings[5], (ShellImageView) bindings[2], (ShellImageView) bindings[7], (ShellImageView) bindings[4], (ShellTextView) bindings[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ShellTextView) bindings[1]).setTag(null);
        ((ShellImageView) bindings[2]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Ids must match those the setters pass to notifyPropertyChanged: 33 presenter, 183 user, 184
     * userName. Any other id returns false and changes nothing.
     */
    @Override
    public final boolean setVariable(int i, Object o) {
        boolean b = true;
        if (33 == i) {
            setPresenter((ImageIdCallback) o);
        } else if (183 == i) {
            setUser((UserDetails) o);
        } else if (184 != i) {
            b = false;
        } else {
            setUserName((String) o);
        }
        return b;
    }

    @Override
    public final boolean onFieldChange(int i, Object o, int i1) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock. A setter that runs after this sets its bit again,
            // so its change waits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ImageIdCallback presenter = this.presenter;
        UserDetails user = this.user;
        String userName = this.userName;
        // Mask 11 is 1|2|8, so the logo is rebound on a presenter change, a user change or a full
        // refresh. zuid stays null when user is null.
        Long zuid = (dirtyFlags & 11) != 0 && user != null ? user.getZuid() : null;
        // Mask 12 is 4|8, so the username view is rebound on a userName change or a full refresh.
        long dirty = dirtyFlags & 12;
        if ((dirtyFlags & 11) != 0) {
            ItemIdBindings.invokeWithLongId(this.imgLogo, zuid, presenter);
        }
        if (dirty != 0) {
            TextViewBindingAdapter.setText(this.tvUsername, userName);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Bit 8 is in both masks, so the next e() rebinds every view.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        requestRebind();
    }

    /**
     * The field is written before its bit is set under the lock. e() takes the same lock before
     * reading the fields, so it sees the new value whenever it sees the bit.
     */
    @Override
    public final void setPresenter(ImageIdCallback value) {
        this.presenter = value;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public final void setUser(UserDetails value) {
        this.user = value;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }

    @Override
    public final void setUserName(String value) {
        this.userName = value;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(184);
        super.requestRebind();
    }
}
