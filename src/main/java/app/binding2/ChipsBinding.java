/*
 * Data binding for a layout with an included toolbar layout. It forwards three variables,
 * visibleFlag, statusText and enabledFlag, into that include's BaseButtonBinding. setVariable
 * stores a value, sets that variable's dirty bit and requests a rebind. executeBindings then takes
 * and clears the bits under the lock, calls only the inner setters whose bit or the
 * full-invalidate bit 16 is set, and runs the inner binding. The constructor maps nine view slots,
 * checks the view in slot 2 for two required children, and ends with invalidateAll so that the
 * first pass pushes every value.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.zoho.sign.sdk.views.ZSSDKChipsView;

import androidx.viewbinding.ViewBindings;

public final class ChipsBinding extends BaseToggleBinding {

    /**
     * Nine binding slots. The included toolbar layout inside the view in slot 0 is bound into slot
     * 3.
     */
    public static final ViewDataBinding.IncludedLayouts VIEW_IDS = new ViewDataBinding.IncludedLayouts(9);
    /**
     * Maps view IDs to slots 2 and 4 through 8, so that mapBindings can place views found only by
     * their ID.
     */
    public static final SparseIntArray VIEW_IDS_EXTRA;
    /**
     * Pending-change bits: 1 is an inner field change, 2 is visibleFlag, 4 is statusText, 8 is
     * enabledFlag and 16 is full invalidation. The constructor's invalidateAll replaces the
     * initial -1 with 16.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.setIncludes(0, new String[]{"sign_sdk_toolbar_layout"}, new int[]{3}, new int[]{R.layout.sign_sdk_toolbar_layout});
        VIEW_IDS_EXTRA = new SparseIntArray();
        VIEW_IDS_EXTRA.put(R.id.selected, 2);
        VIEW_IDS_EXTRA.put(R.id.search, 4);
        VIEW_IDS_EXTRA.put(R.id.chip_group, 5);
        VIEW_IDS_EXTRA.put(R.id.tv_status, 6);
        VIEW_IDS_EXTRA.put(R.id.tv_helptext, 7);
        VIEW_IDS_EXTRA.put(R.id.nsv, 8);
    }

    public ChipsBinding(final DataBindingComponent dataBindingComponent, final View view) {
        // mapBindings walks the view tree once and returns the nine-slot array that the private
        // constructor unpacks. A slot with no matching view stays null.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, ChipsBinding.VIEW_IDS, ChipsBinding.VIEW_IDS_EXTRA));
    }

    private ChipsBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        // The included layout's binding in slot 3 becomes innerBinding through the base
        // constructor.
        super(dataBindingComponent, view, (BaseButtonBinding) bindings[3]);
        final LottieAnimationView lottieAnimationView = (LottieAnimationView) bindings[6];
        final ZSSDKChipsView zsSdkChipsView = (ZSSDKChipsView) bindings[5];
        final TextInputLayout textInputLayout = (TextInputLayout) bindings[4];
        final Object selectedView = bindings[2];
        // The included layout must contain its image and text views
        missingId: {
            // The child check runs only when a view was found for slot 2; a null slot skips it
            // entirely.
            if (selectedView != null) {
                final View view2 = (View) selectedView;
                final ConstraintLayout constraintLayout = (ConstraintLayout) view2;
                // id always holds the ID currently being checked, so the exception below names the
                // first required child that is absent. If the image child exists but the text
                // child does not, id has already moved to the second ID.
                int id = 2131363241;
                if ((ShapeableImageView) ViewBindings.findChildViewById(view2, 2131363241) != null) {
                    id = 2131363242;
                    if ((MaterialTextView) ViewBindings.findChildViewById(view2, 2131363242) != null) {
                        break missingId;
                    }
                }
                final String resourceName = view2.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        final RecyclerView recyclerView = (RecyclerView) bindings[8];
        final NestedScrollView nestedScrollView = (NestedScrollView) bindings[7];
        final LinearLayout linearLayout = (LinearLayout) bindings[0];
        final LinearLayout linearLayout2 = (LinearLayout) bindings[1];
        // Clears the tags on the two layouts in slots 0 and 1 once mapBindings has placed them.
        linearLayout.setTag((Object) null);
        linearLayout2.setTag((Object) null);
        // Registers innerBinding as a child of this binding, so its rebind requests are routed
        // through this binding.
        this.setContainedBinding(this.innerBinding);
        // Stores this binding as the root view's tag so it can be looked up from the view later.
        this.setRootTag(view);
        // Sets the full-invalidation bit, so the first executeBindings pushes all values and the
        // constant hint.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the bits under the same lock that setVariable uses. A variable set
        // during this pass therefore leaves its bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = ((long) 0);
        }
        // The fields are read after the snapshot, so a value set in between may be pushed now and
        // pushed again on the next pass.
        final Boolean visible = this.visibleFlag;
        final String statusText = this.statusText;
        final Boolean enabled = this.enabledFlag;
        // Each mask pairs a variable bit with bit 16, so after invalidateAll every branch below
        // runs: 18 is 2|16, 20 is 4|16 and 24 is 8|16.
        final long visibleDirty = dirtyFlags & ((long) 18);
        // safeUnbox turns null into false, so a null or false visibleFlag gives loading true. For
        // example, setVariable(69, Boolean.FALSE) sets bit 2; visibleDirty is 2 & 18 = 2, so
        // setLoading(true) is called, while the label, hint and checked branches are skipped.
        final boolean loading = visibleDirty != 0x0L ? !safeUnbox(visible) : false;
        final long enabledDirty = dirtyFlags & ((long) 24);
        if ((dirtyFlags & ((long) 20)) != 0x0L) {
            this.innerBinding.setLabel(statusText);
        }
        // The hint and show-icon values are constant, so they are pushed only on full
        // invalidation. The hint string is read from the root's Resources at that moment.
        if ((dirtyFlags & ((long) 16)) != 0x0L) {
            this.innerBinding.setHint(this.getRoot().getResources().getString(2131953655));
            this.innerBinding.setShowIcon(Boolean.TRUE);
        }
        if (visibleDirty != 0x0L) {
            this.innerBinding.setLoading(loading);
        }
        if (enabledDirty != 0x0L) {
            this.innerBinding.setChecked(enabled);
        }
        // Runs the inner binding's pending work now, so the values set above reach its views in
        // this same pass.
        executeBindingsOn(this.innerBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including bit 1 from onFieldChange; executeBindings
            // clears that bit along with the rest.
            if (this.dirtyFlags != ((long) 0)) {
                return true;
            }
        }
        // Pending work in the inner binding also counts, because executeBindings runs it.
        if (this.innerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are replaced by 16, which selects every
            // branch in executeBindings.
            this.dirtyFlags = ((long) 16);
        }
        // Invalidates the inner binding as well, so its own views are refreshed when
        // executeBindingsOn runs it.
        this.innerBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId 0 is the inner binding. Returning true tells ViewDataBinding that the
        // change matters and a rebind should be requested.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                final BaseButtonBinding baseButtonBinding = (BaseButtonBinding) object;
                // Only fieldId 0 sets bit 1. Any other field ID from the inner binding returns
                // false and triggers no rebind.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= ((long) 1);
                    }
                    return true;
                }
                return false;
            }
        }
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        final boolean handled = true;
        // Variable IDs 69, 22 and 144 select visibleFlag, statusText and enabledFlag. Each branch
        // stores the value, sets its bit under the lock, notifies property listeners and requests
        // a rebind.
        if (69 == variableId) {
            // The cast accepts null but throws ClassCastException for a value that is not a
            // Boolean.
            this.visibleFlag = (java.lang.Boolean) variable;
            synchronized (this) {
                this.dirtyFlags |= ((long) 2);
            }
            this.notifyPropertyChanged(69);
            this.requestRebind();
        } else if (22 == variableId) {
            this.statusText = (java.lang.String) variable;
            synchronized (this) {
                this.dirtyFlags |= ((long) 4);
            }
            this.notifyPropertyChanged(22);
            this.requestRebind();
        } else {
            // Any other ID returns false without touching state, telling the caller that this
            // layout does not use that variable.
            if (144 != variableId) {
                return false;
            }
            this.enabledFlag = (java.lang.Boolean) variable;
            synchronized (this) {
                this.dirtyFlags |= ((long) 8);
            }
            this.notifyPropertyChanged(144);
            this.requestRebind();
        }
        return handled;
    }

}
