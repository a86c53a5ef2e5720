/*
 * Binds a list item layout to five variables: title and subtitle strings, an icon drawable, and
 * enabled and selected Boolean flags. Each setter stores its value, ORs its own bit into
 * mDirtyFlags under the lock, notifies its property id and requests a rebind; executeBindings then
 * copies and clears the bits and updates only the views whose bits are set. The selected flag
 * controls the title's visibility and the enabled flag controls actionImage's visibility, while
 * invalidateAll sets bit 0x20, which every update check includes.
 */
package app.binding2;

import androidx.databinding.DataBindingComponent;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

@SuppressWarnings("unchecked")
public final class SignItemBinding extends ItemStateBinding  {
    public SignItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private SignItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts the mapped slots to the expected view types; a view of another type throws
        // ClassCastException here.
        this(bindingComponent, root, (MaterialTextView) bindings[3], (ConstraintLayout) bindings[0], (ShapeableImageView) bindings[1], (MaterialTextView) bindings[2], (ShapeableImageView) bindings[4]);
        // -1 marks everything dirty during setup; invalidateAll at the end then replaces it with
        // 0x20.
        this.mDirtyFlags = -1L;
        // Clearing the tags removes the binding markers mapBindings read, leaving the views' tags
        // free.
        this.subtitleText.setTag(null);
        this.rootLayout.setTag(null);
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        this.actionImage.setTag(null);
        // Stores this binding on the root under a fixed tag key, so code holding only the root
        // view can find the binding.
        root.setTag(2131362427, this);
        invalidateAll();
    }


    public SignItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, MaterialTextView titleText, ConstraintLayout layout,
            ShapeableImageView iconImage, MaterialTextView subtitleText, ShapeableImageView stateIcon) {
        super(bindingComponent, root, titleText, layout, iconImage, subtitleText, stateIcon);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so pending bits are dropped; 0x20 is in every mask in
                // executeBindings (0x21, 0x22, 0x24, 0x28, 0x30), so all five view updates run.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell this layout lacks the variable; a value
        // of the wrong type throws ClassCastException from the cast.
        if (28 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (86 == variableId) {
            setIcon((Drawable) variable);
        }
        else if (154 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        }
        else if (118 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (147 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            // OR keeps bits already pending from other setters, so several changes made before one
            // rebind are all applied.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }
    @Override
    public final void setIcon(Drawable Icon) {
        this.icon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(86);
        requestRebind();
    }
    @Override
    public final void setEnabled(Boolean Enabled) {
        this.enabledFlag = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(154);
        requestRebind();
    }
    @Override
    public final void setSubtitle(String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(118);
        requestRebind();
    }
    @Override
    public final void setSelected(Boolean Selected) {
        this.selectedFlag = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(147);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copying and zeroing under the lock means a setter that runs during this pass sets a
        // fresh bit and gets its own later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        Drawable icon = this.icon;
        java.lang.Boolean enabled = enabledFlag;
        java.lang.String subtitle = this.subtitle;
        java.lang.Boolean selected = selectedFlag;
        int enabledVisibility;
        int selectedVisibility = 0;

        // Example: after setEnabled(false) only 0x4 is set; 0x4 & 0x24 is nonzero, safeUnbox gives
        // false and actionImage becomes GONE. A null Boolean also unboxes to false.
        if ((dirtyFlags & 0x24L) != 0) {
            boolean enabledValue = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 0x24L) != 0) {
                if (enabledValue) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            enabledVisibility = enabledValue ? View.VISIBLE : View.GONE;
        }
        else {
            // Never applied: the same 0x24 mask guards the setVisibility call below.
            enabledVisibility = 0;
        }
        if ((dirtyFlags & 0x30L) != 0) {
            boolean selectedValue = androidx.databinding.ViewDataBinding.safeUnbox(selected);
            if ((dirtyFlags & 0x30L) != 0) {
                if (selectedValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            selectedVisibility = selectedValue ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Visibility follows selected, not title: with selected null or false the title is
            // GONE even when it has text.
            this.titleText.setVisibility(selectedVisibility);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.iconImage.setImageDrawable(icon);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.actionImage.setVisibility(enabledVisibility);
        }
    }
    /**
     * Every read and write in this class holds the lock on this, though the field itself is
     * public.
     */
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): icon
        flag 2 (0x4L): enabled
        flag 3 (0x8L): subtitle
        flag 4 (0x10L): selected
        flag 5 (0x20L): null
    flag mapping end*/
}
