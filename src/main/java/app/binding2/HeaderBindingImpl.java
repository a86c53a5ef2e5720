/*
 * Implements the header row binding: the setters record a value and a dirty bit, and
 * executeBindings later pushes only the changed values into the views. The bits are 0x1 title, 0x2
 * visible, 0x4 icon, 0x8 showBadge, 0x10 subtitle and 0x20 full rebind, so a view is updated when
 * its own bit or the full-rebind bit is set. The mapped array has nine slots: tagged views fill
 * slots 0 to 5, and sViewsWithIds places the id-only views in slots 6 to 8.
 */
package app.binding2;

import androidx.databinding.DataBindingComponent;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class HeaderBindingImpl extends HeaderBindingBase  {

    /**
     * Maps resource id to slot; slot 6 is read as inputLayout and slot 7 as editInput.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Set to -1 by the mapping constructor and then to 32 by invalidateAll.
     */
    public long dirtyFlags;

    static {
        HeaderBindingImpl.sViewsWithIds.put(2131362223, 6);
        HeaderBindingImpl.sViewsWithIds.put(2131362222, 7);
        HeaderBindingImpl.sViewsWithIds.put(2131362338, 8);
    }

    public HeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private HeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the slot numbers, e.g. slot 0 is the root ConstraintLayout
        // and slot 3 is titleView.
        this(bindingComponent, root, (MaterialTextView) bindings[3], (TextInputEditText) bindings[7], (TextInputLayout) bindings[6], (ConstraintLayout) bindings[0], (ShapeableImageView) bindings[1], (MaterialTextView) bindings[2], (Group) bindings[5], (ShapeableImageView) bindings[4]);
        this.dirtyFlags = -1L;
        // Clears the binding markers that mapBindings read, which frees these views' tags.
        this.titleView.setTag(null);
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        this.subtitleView.setTag(null);
        this.badgeGroup.setTag(null);
        this.badgeView.setTag(null);
        // Tags the root with this binding under an id key, so the root can later yield this
        // instance.
        root.setTag(2131362427, this);
        invalidateAll();
    }

    /**
     * Lets callers supply the views directly; unlike the mapping constructor, it clears no tags
     * and does not call invalidateAll, so dirtyFlags stays 0.
     */
    public HeaderBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final MaterialTextView titleView, final TextInputEditText editInput, final TextInputLayout inputLayout, final ConstraintLayout rootLayout, final ShapeableImageView iconView, final MaterialTextView subtitleView, final Group badgeGroup, final ShapeableImageView badgeView) {
        super(bindingComponent, root, titleView, editInput, inputLayout, rootLayout, iconView, subtitleView, badgeGroup, badgeView);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x20, which every mask in executeBindings includes.
            this.dirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (28 == variableId) {
            this.setTitle((String)variable);
        }
        else if (148 == variableId) {
            this.setVisible((Boolean)variable);
        }
        else if (86 == variableId) {
            this.setIcon((Drawable)variable);
        }
        else if (154 == variableId) {
            this.setShowBadge((Boolean)variable);
        }
        else  if (118 == variableId) {
            this.setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldChangeType) {
        return false;
    }

    @Override
    public void setTitle(final String Title) {
        this.title = Title;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(28);
        this.requestRebind();
    }

    @Override
    public void setIcon(final Drawable IconDrawable) {
        this.icon =  IconDrawable;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(86);
        this.requestRebind();
    }

    @Override
    public void setShowBadge(final Boolean showBadge) {
        this.showBadge = showBadge;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(154);
        this.requestRebind();
    }

    @Override
    public void setSubtitle(final String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(118);
        this.requestRebind();
    }

    @Override
    public void setVisible(final Boolean visible) {
        this.visible = visible;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(148);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String title = null;
        Drawable IconDrawable = null;
        String subtitle = null;
        int Visible = 0;
        boolean showBadge = false;
        int ShowBadge = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Fields are read after the snapshot and outside the lock, so a setter racing this pass
        // still leaves its bit set for the next pass.
        title = this.title;
        Boolean visible = this.visible;
        IconDrawable = this.icon;
        Boolean showBadge2 = this.showBadge;
        subtitle = this.subtitle;
        // E.g. after setVisible(false) alone, dirtyFlags is 0x2, the mask matches and Visible
        // becomes 8 (GONE); a null value unboxes to false and gives the same result.
        if ((dirtyFlags & 0x22L) != 0x0L) {
            boolean VisibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(visible);
            if ((dirtyFlags & 0x22L) != 0x0L) {
                dirtyFlags |= (VisibleBoolean ? 128L : 64L);
            }
            Visible = (VisibleBoolean ? 0 : 8);
        }
        // A hidden badge keeps its space (INVISIBLE rather than GONE)
        if ((dirtyFlags & 0x28L) != 0x0L) {
            showBadge = androidx.databinding.ViewDataBinding.safeUnbox(showBadge2);
            if ((dirtyFlags & 0x28L) != 0x0L) {
                dirtyFlags |= (showBadge ? 512L : 256L);
            }
            // True gives 0 (VISIBLE), while false or null gives 4.
            ShowBadge = (showBadge ? 0 : 4);
        }
        // The title is rewritten only when bit 0x1 or 0x20 is set, so unrelated setters leave it
        // alone.
        if ((dirtyFlags & 0x21L) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x24L) != 0x0L) {
            // A null icon clears the image view's drawable.
            this.iconView.setImageDrawable(IconDrawable);
        }
        if ((dirtyFlags & 0x30L) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((dirtyFlags & 0x22L) != 0x0L) {
            // The visible variable controls the whole badgeGroup, while showBadge below controls
            // only badgeView.
            this.badgeGroup.setVisibility(Visible);
        }
        if ((dirtyFlags & 0x28L) != 0x0L) {
            this.badgeView.setVisibility(ShowBadge);
        }
    }

}
