/*
 * Binds a creator settings layout that tracks 52 view slots: the root, an inner constraint layout,
 * four includes of one details-item layout bound as SwitchFieldBinding children, and 46 views
 * found by id. The public constructor maps the inflated tree into those slots, hands them to
 * ContentBindingBase, links the four children and calls invalidateAll. dirtyFlags is guarded by
 * synchronized(this). Bit 16 asks for a full refresh and bits 1 to 8 record changes the children
 * report. executeBindings consumes the flags, sets each child's enabled, required and hint values
 * on a full refresh, then runs every child's pending bindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class CreatorSettingsBinding extends ContentBindingBase {
    /**
     * Sized for 52 slots, indexes 0 to 51. mapBindings fills an array of this length, so the count
     * must cover the highest slot used in the include spec and the id map.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts bindingSpec = new androidx.databinding.ViewDataBinding.IncludedLayouts(52);
    /**
     * Maps each view id in the layout to the slot the private constructor reads it from. It is
     * filled once, in the static block.
     */
    public static final SparseIntArray viewIdMap;

    /**
     * Starts with every bit set, so hasPendingBindings reports work from the moment the object
     * exists. The constructor's invalidateAll then replaces the value with 16.
     */
    public long dirtyFlags = -1L;

    static {
        // Slot 1 is the layout that holds the four includes of the same layout resource, bound
        // into slots 2 to 5. The three parallel arrays must keep the same length and order.
        bindingSpec.setIncludes(1, new String[] { "creator_additional_details_item", "creator_additional_details_item", "creator_additional_details_item", "creator_additional_details_item" }, new int[] { 2, 3, 4, 5 }, new int[] { 2131558552, 2131558552, 2131558552, 2131558552 });
        viewIdMap = new SparseIntArray();
        // Ids map to slots 6 through 51 in sequence. Each slot number must match an index the
        // private constructor reads, or the view reaches the wrong base-class argument.
        viewIdMap.put(2131364170, 6);
        viewIdMap.put(2131362390, 7);
        viewIdMap.put(2131362392, 8);
        viewIdMap.put(2131362391, 9);
        viewIdMap.put(2131362394, 10);
        viewIdMap.put(2131364343, 11);
        viewIdMap.put(2131364324, 12);
        viewIdMap.put(2131364330, 13);
        viewIdMap.put(2131364329, 14);
        viewIdMap.put(2131364332, 15);
        viewIdMap.put(2131364315, 16);
        viewIdMap.put(2131364317, 17);
        viewIdMap.put(2131364319, 18);
        viewIdMap.put(2131364318, 19);
        viewIdMap.put(2131364323, 20);
        viewIdMap.put(2131364360, 21);
        viewIdMap.put(2131364353, 22);
        viewIdMap.put(2131364334, 23);
        viewIdMap.put(2131364335, 24);
        viewIdMap.put(2131363478, 25);
        viewIdMap.put(2131363489, 26);
        viewIdMap.put(2131363490, 27);
        viewIdMap.put(2131363491, 28);
        viewIdMap.put(2131363473, 29);
        viewIdMap.put(2131363474, 30);
        viewIdMap.put(2131363524, 31);
        viewIdMap.put(2131363518, 32);
        viewIdMap.put(2131363522, 33);
        viewIdMap.put(2131363521, 34);
        viewIdMap.put(2131363515, 35);
        viewIdMap.put(2131361942, 36);
        viewIdMap.put(2131363481, 37);
        viewIdMap.put(2131361940, 38);
        viewIdMap.put(2131361941, 39);
        viewIdMap.put(2131363507, 40);
        viewIdMap.put(2131363508, 41);
        viewIdMap.put(2131363506, 42);
        viewIdMap.put(2131363509, 43);
        viewIdMap.put(2131362730, 44);
        viewIdMap.put(2131362729, 45);
        viewIdMap.put(2131362476, 46);
        viewIdMap.put(2131362473, 47);
        viewIdMap.put(2131363540, 48);
        viewIdMap.put(2131362101, 49);
        viewIdMap.put(2131363541, 50);
        viewIdMap.put(2131363539, 51);
    }

    public CreatorSettingsBinding(androidx.databinding.DataBindingComponent component, View view) {
        // mapBindings walks the inflated view tree once and returns the 52-element slot array that
        // the private constructor unpacks.
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 52, bindingSpec, viewIdMap));
    }

    /**
     * Each slot is cast to the type ContentBindingBase expects, in the base's fixed argument
     * order. The fourth argument is null because this layout supplies no view for it.
     */
    private CreatorSettingsBinding(androidx.databinding.DataBindingComponent component, View view, Object[] views) {
        super(component, view, (MaterialButton) views[38], (MaterialButton) views[39], (Group) views[36], null, (SwitchFieldBinding) views[5], (ShapeableImageView) views[7], (MaterialButton) views[9], (MaterialTextView) views[8],
                (ViewFlipper) views[10], (TextInputEditText) views[47], (TextInputLayout) views[46], (SwitchFieldBinding) views[3], (TextInputEditText) views[45], (TextInputLayout) views[44], (SwitchFieldBinding) views[4],
                (MaterialButton) views[29], (MaterialButton) views[30], (ConstraintLayout) views[26], (TextInputEditText) views[42], (TextInputLayout) views[41], (RecyclerView) views[35], (NestedScrollView) views[32], (MaterialSwitch) views[34],
                (ConstraintLayout) views[31], (TextInputEditText) views[51], (TextInputLayout) views[50], (MaterialButton) views[16], (ConstraintLayout) views[17], (MaterialTextView) views[19],
                (ConstraintLayout) views[12], (TextInputLayout) views[23], (TextInputEditText) views[24], (FrameLayout) views[11],
                (RecyclerView) views[22], (MaterialTextView) views[21], (SwitchFieldBinding) views[2]);

        // Link the included bindings to this one.
        androidx.databinding.ViewDataBinding detailsBinding = this.itemDetails;
        // Each include is registered only when it was found. Registering makes the child a
        // contained binding, so its rebind requests go through this binding.
        if (detailsBinding != null) {
            setContainedBinding(detailsBinding);
        }
        androidx.databinding.ViewDataBinding defaultBinding = additionalDetails;
        if (defaultBinding != null) {
            setContainedBinding(defaultBinding);
        }
        androidx.databinding.ViewDataBinding wrapperBinding = extraDetails;
        if (wrapperBinding != null) {
            setContainedBinding(wrapperBinding);
        }
        ((ConstraintLayout) views[0]).setTag(null);
        ((ConstraintLayout) views[1]).setTag(null);
        // The fourth include is linked like the other three. All four must be linked before
        // invalidateAll below touches them.
        androidx.databinding.ViewDataBinding switchBinding = this.contactDetails;
        if (switchBinding != null) {
            setContainedBinding(switchBinding);
        }
        // Stores this binding on the root view's tag so it can be fetched from the view later.
        setRootTag(view);
        // Sets bit 16 and invalidates every child, so the first scheduled pass applies the
        // starting values.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own flags are read under the same lock writers use. Any nonzero bit counts, including
        // the child-reported bits 1 to 8.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Then each child is asked in turn, and the first one with pending work ends the check.
        if (contactDetails.hasPendingBindings()) {
            return true;
        }
        if (additionalDetails.hasPendingBindings()) {
            return true;
        }
        if (extraDetails.hasPendingBindings()) {
            return true;
        }
        if (itemDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. A full refresh makes bits 1 to 8 redundant, because every
            // child is executed on every pass anyway.
            this.dirtyFlags = 16L;
        }
        // Each child marks itself fully dirty, so its own pass redoes all of its values when
        // executeBindingsOn reaches it.
        contactDetails.invalidateAll();
        additionalDetails.invalidateAll();
        extraDetails.invalidateAll();
        itemDetails.invalidateAll();
        // Schedules the pass that will call executeBindings.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int domElement, Object obj, int cursorType) {
        // domElement picks which observed child reported a change, 0 to 3. Each maps to its own
        // bit: 1, 2, 4 or 8. Any other value returns false and sets nothing.
        switch (domElement) {
            case 0:
                return fragmentTwoState((SwitchFieldBinding) obj, cursorType);
            case 1:
                return fragmentSecondState((SwitchFieldBinding) obj, cursorType);
            case 2:
                return fragmentFirstState((SwitchFieldBinding) obj, cursorType);
            case 3:
                return fragmentThreeState((SwitchFieldBinding) obj, cursorType);
            default:
                return false;
        }
    }

    /**
     * Only a change reported with id 0 sets bit 1 and returns true. Any other id returns false, so
     * no rebind is asked for it.
     */
    private boolean fragmentTwoState(SwitchFieldBinding baseFragmentVar, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Same rule as the handler above, but it sets bit 2 for local field 1.
     */
    private boolean fragmentSecondState(SwitchFieldBinding baseFragmentVar, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Same rule again, setting bit 4 for local field 2.
     */
    private boolean fragmentFirstState(SwitchFieldBinding baseFragmentVar, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Same rule again, setting bit 8 for local field 3.
     */
    private boolean fragmentThreeState(SwitchFieldBinding baseFragmentVar, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Stores nothing and changes no flags, whatever the id or value, and returns true for
        // every call.
        return true;
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Flags are copied and cleared in one locked step. A change that arrives during the pass
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 16 marks the initial binding of the included detail items.
        if ((flags & 16) != 0) {
            // itemDetails alone starts disabled and required; the other three start enabled and
            // optional.
            itemDetails.setEnabled(Boolean.FALSE);
            itemDetails.setRequired(Boolean.TRUE);
            // Hint strings are resolved from the root view's resources at bind time, so they
            // follow the current configuration.
            itemDetails.setHintValue(getRoot().getResources().getString(2131953651));
            // The remaining three children get the same starting pattern: enabled, optional, each
            // with its own hint.
            additionalDetails.setEnabled(Boolean.TRUE);
            additionalDetails.setRequired(Boolean.FALSE);
            additionalDetails.setHintValue(getRoot().getResources().getString(2131954051));
            extraDetails.setEnabled(Boolean.TRUE);
            extraDetails.setRequired(Boolean.FALSE);
            extraDetails.setHintValue(getRoot().getResources().getString(2131953910));
            contactDetails.setEnabled(Boolean.TRUE);
            contactDetails.setRequired(Boolean.FALSE);
            contactDetails.setHintValue(getRoot().getResources().getString(2131954103));
        }
        // Children run on every pass, not only on a full refresh, so a change reported through
        // bits 1 to 8 reaches its child here. executeBindingsOn does work only when that child has
        // pending bindings.
        executeBindingsOn(contactDetails);
        executeBindingsOn(additionalDetails);
        executeBindingsOn(extraDetails);
        executeBindingsOn(itemDetails);
    }
}
