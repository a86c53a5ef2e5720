/*
 * Binds an ActivityName and a visibility flag to the row's title text and image, recording which
 * inputs changed as bits in mDirtyFlags. setVariable stores a value and ORs in its bit, and
 * invalidateAll sets the bit that forces both views. executeBindings takes and clears the flags
 * under the object lock, then updates only the views whose bits are set. The public constructor
 * maps the layout into five slots, clears their tags and starts with a full rebind.
 */
package app.databinding2;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellImageView;
import com.cynovia.view.widgets.ShellTextView;
import com.zoho.common.model.ActivityName;

public final class ActivityNameBindingImpl extends ActivityNameBinding {
    /**
     * Maps each view id to the slot index it gets in the array that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Besides the bits for the two variables, bit 4 forces both views. The field is read and
     * written only inside synchronized(this).
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.layout, 3);
        sparseIntArray.put(R.id.titleText, 4);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero value means setVariable or invalidateAll has marked work that
            // executeBindings has not yet applied.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any pending bits 1 and 2 are dropped. Bit 4 is
            // covered by both masks 5 and 6, so both views still update.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // 112 sets the activity name, 142 the icon visibility
        if (112 == variableId) {
            this.mActivityname = (ActivityName) value;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(112);
            requestRebind();
        } else {
            // Any id other than 112 and 142 returns false without storing a value or requesting a
            // rebind.
            if (142 != variableId) {
                return false;
            }
            this.mIsVisible = (Boolean) value;
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(142);
            requestRebind();
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * The five-slot array from mapBindings goes to the private constructor, which picks the views
     * out by index.
     */
    public ActivityNameBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] mappedViews) {
        this(root, bindingComponent, (ShellConstraintLayout) mappedViews[0], (ShellImageView) mappedViews[2], (ShellTextView) mappedViews[1]);
        View divider = (View) mappedViews[3];
        Guideline guideline = (Guideline) mappedViews[4];
        ShellImageView tickImage = (ShellImageView) mappedViews[2];
        ShellConstraintLayout layout = (ShellConstraintLayout) mappedViews[0];
        ShellTextView labelText = (ShellTextView) mappedViews[1];
        // The -1 is replaced at once by invalidateAll's 4, so the first pass updates both the
        // title and the image.
        this.mDirtyFlags = -1L;
        layout.setTag(null);
        tickImage.setTag(null);
        labelText.setTag(null);
        // tag the root view with its binding
        root.setTag(2131362427, this);
        invalidateAll();
    }


    public ActivityNameBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent, ShellConstraintLayout layout, ShellImageView imageView, ShellTextView titleText) {
        super(root, bindingComponent, layout, imageView, titleText);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ActivityName activityName = this.mActivityname;
        Boolean isVisibleValue = this.mIsVisible;
        // Bit 1: activity name changed, bit 2: visibility changed
        String displayName = ((dirtyFlags & 5) != 0 && activityName != null) ? activityName.getDisplayName() : null;
        // Mask 6 picks bit 2 or bit 4. For example, setVariable(142, false) leaves flags of 2, so
        // the image is updated while the title, which needs mask 5, is left alone.
        long visibilityFlags = dirtyFlags & 6;
        int visibility = 0;
        if (visibilityFlags != 0) {
            // safeUnbox turns a null mIsVisible into false, so an unset flag hides the image with
            // visibility 8 (View.GONE) instead of failing.
            boolean isVisible = androidx.databinding.ViewDataBinding.safeUnbox(isVisibleValue);
            if (visibilityFlags != 0) {
                dirtyFlags |= isVisible ? 16L : 8L;
            }
            if (!isVisible) {
                visibility = 8;
            }
        }
        // Visibility is applied only when bit 2 or bit 4 was set; otherwise the local 0 is never
        // used.
        if ((dirtyFlags & 6) != 0) {
            this.imageView.setVisibility(visibility);
        }
        if ((dirtyFlags & 5) != 0) {
            // When mask 5 matches but activityName is null, displayName stays null and the title
            // is given null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, displayName);
        }
    }
}
