/*
 * Binds a title and a subtitle string onto two text views. setTitle and setSubtitle store the
 * string in the base-class field, set that string's dirty bit, notify observers and request a
 * rebind. executeBindings then snapshots and clears the flags and sets only the views whose bit,
 * or the full-refresh bit 0x8, is present.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynovia.view.widgets.ShellTextView;

import app.contract.viewmodel.ContractActivityViewModel;

public final class DetailTitleBinding extends TitleSubtitleBinding {

    public long mDirtyFlags;

    public DetailTitleBinding(
            @NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root,
            ShellTextView subtitleView,
            ShellTextView titleView
    ) {
        super(
                bindingComponent,
                root,
                subtitleView,
                titleView
        );
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String title = this.mTitle;
        String subTitle = this.mSubtitle;

        // 0xc is subtitle (0x4) or full refresh (0x8); 0x9 is title (0x1) or full refresh.
        // Example: setSubtitle alone leaves 0x4, so only subtitleView is written.
        if ((dirtyFlags & 0xcL) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subTitle);
        }
        if ((dirtyFlags & 0x9L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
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
            // Sets only the refresh bit, which both masks include, so both text views are
            // rewritten on the next pass.
            mDirtyFlags = 8L;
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
        // Ids 56 and 119 go through the setters, so setVariable and direct calls set the same bits
        // and notifications.
        if (56 == variableId) {

            setTitle((String) variable);
        } else if (190 == variableId) {
            // accepted, but not used by this layout
            ContractActivityViewModel viewModel = (ContractActivityViewModel) variable;
        } else if (119 == variableId) {

            setSubtitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public final void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable matches for the title.
        notifyPropertyChanged(56);
        requestRebind();
    }

    @Override
    public final void setSubtitle(@Nullable String subTitle) {
        this.mSubtitle = subTitle;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(119);
        requestRebind();
    }
}
