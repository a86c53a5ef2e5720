/*
 * Binds the fuller creator settings layout, which tracks 56 slots: the root, an inner constraint
 * layout holding four includes of one details-item layout, and 50 views found by id. It feeds the
 * same ContentBindingBase constructor as CreatorSettingsBinding. Here the fourth argument is a
 * scroll view, and null goes to the later scroll-view argument. dirtyFlags, guarded by
 * synchronized(this), drives each cycle: invalidateAll sets bit 16 and the change callbacks OR in
 * bits 1, 2, 4 or 8. executeBindings clears the flags, applies the children's starting values on a
 * full refresh, and runs each child's bindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class CreatorSettingsFullBinding extends ContentBindingBase {
    /**
     * Sized for 56 slots, indexes 0 to 55. The highest slot in the id map and the count passed to
     * mapBindings must both stay within this size.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts bindingSpec = new androidx.databinding.ViewDataBinding.IncludedLayouts(56);
    /**
     * View id to slot index, built once in the static block and shared by every instance.
     */
    public static final SparseIntArray viewIdMap;

    /**
     * All bits set until the constructor's invalidateAll overwrites the value with 16. Until then
     * hasPendingBindings returns true.
     */
    public long dirtyFlags = -1L;

    static {
        // The four includes sit inside slot 1 and occupy slots 2 to 5, all pointing at the same
        // layout resource. Names, slots and layout ids are matched by position.
        bindingSpec.setIncludes(1, new String[] { "creator_additional_details_item", "creator_additional_details_item", "creator_additional_details_item", "creator_additional_details_item" }, new int[] { 2, 3, 4, 5 }, new int[] { 2131558552, 2131558552, 2131558552, 2131558552 });
        viewIdMap = new SparseIntArray();
        // Id-mapped views take slots 6 to 55 in order. Compared with CreatorSettingsBinding, there
        // are extra entries at slot 10 and at slots 44 to 46, which shifts every later slot up.
        viewIdMap.put(2131364170, 6);
        viewIdMap.put(2131362390, 7);
        viewIdMap.put(2131362392, 8);
        viewIdMap.put(2131362391, 9);
        // This extra slot shifts every later slot by one relative to the shorter binding.
        viewIdMap.put(2131363370, 10);
        viewIdMap.put(2131362394, 11);
        viewIdMap.put(2131364343, 12);
        viewIdMap.put(2131364324, 13);
        viewIdMap.put(2131364330, 14);
        viewIdMap.put(2131364329, 15);
        viewIdMap.put(2131364332, 16);
        viewIdMap.put(2131364315, 17);
        viewIdMap.put(2131364317, 18);
        viewIdMap.put(2131364319, 19);
        viewIdMap.put(2131364318, 20);
        viewIdMap.put(2131364323, 21);
        viewIdMap.put(2131364360, 22);
        viewIdMap.put(2131364353, 23);
        viewIdMap.put(2131364334, 24);
        viewIdMap.put(2131364335, 25);
        viewIdMap.put(2131363478, 26);
        viewIdMap.put(2131363489, 27);
        viewIdMap.put(2131363490, 28);
        viewIdMap.put(2131363491, 29);
        viewIdMap.put(2131363473, 30);
        viewIdMap.put(2131363474, 31);
        viewIdMap.put(2131363524, 32);
        viewIdMap.put(2131363496, 33);
        viewIdMap.put(2131363522, 34);
        viewIdMap.put(2131363521, 35);
        viewIdMap.put(2131363515, 36);
        viewIdMap.put(2131361942, 37);
        viewIdMap.put(2131363481, 38);
        viewIdMap.put(2131361940, 39);
        viewIdMap.put(2131361941, 40);
        viewIdMap.put(2131363507, 41);
        viewIdMap.put(2131363508, 42);
        viewIdMap.put(2131363506, 43);
        // Three more extra slots. The scroll view handed to the base as its fourth argument is
        // read from the last of them, slot 46.
        viewIdMap.put(2131362520, 44);
        viewIdMap.put(2131361947, 45);
        viewIdMap.put(2131361946, 46);
        viewIdMap.put(2131363509, 47);
        viewIdMap.put(2131362730, 48);
        viewIdMap.put(2131362729, 49);
        viewIdMap.put(2131362476, 50);
        viewIdMap.put(2131362473, 51);
        viewIdMap.put(2131363540, 52);
        viewIdMap.put(2131362101, 53);
        viewIdMap.put(2131363541, 54);
        viewIdMap.put(2131363539, 55);
    }

    public CreatorSettingsFullBinding(androidx.databinding.DataBindingComponent component, View view) {
        // Passes 56 so the returned array has room for every slot named in the spec and the id
        // map.
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 56, bindingSpec, viewIdMap));
    }

    private CreatorSettingsFullBinding(androidx.databinding.DataBindingComponent component, View view, Object[] views) {
        // Casts slots into the base's fixed argument order. A scroll view from slot 46 fills the
        // fourth argument, and null fills the later scroll-view argument that the shorter binding
        // fills from its slot 32.
        super(component, view, (MaterialButton) views[39], (MaterialButton) views[40], (Group) views[37], (NestedScrollView) views[46], (SwitchFieldBinding) views[5], (ShapeableImageView) views[7], (MaterialButton) views[9],
                (MaterialTextView) views[8], (ViewFlipper) views[11], (TextInputEditText) views[51], (TextInputLayout) views[50], (SwitchFieldBinding) views[3], (TextInputEditText) views[49], (TextInputLayout) views[48],
                (SwitchFieldBinding) views[4], (MaterialButton) views[30], (MaterialButton) views[31], (ConstraintLayout) views[27], (TextInputEditText) views[43], (TextInputLayout) views[42], (RecyclerView) views[36], null, (MaterialSwitch) views[35],
                (ConstraintLayout) views[32], (TextInputEditText) views[55], (TextInputLayout) views[54], (MaterialButton) views[17], (ConstraintLayout) views[18], (MaterialTextView) views[20],
                (ConstraintLayout) views[13], (TextInputLayout) views[24], (TextInputEditText) views[25], (FrameLayout) views[12],
                (RecyclerView) views[23], (MaterialTextView) views[22], (SwitchFieldBinding) views[2]);

        // Link the included bindings to this one.
        androidx.databinding.ViewDataBinding detailsBinding = this.itemDetails;
        // Each found include becomes a contained binding, so its rebind requests are routed
        // through this binding.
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
        // The fourth include is linked last. All four must be linked before invalidateAll runs
        // below.
        androidx.databinding.ViewDataBinding switchBinding = this.contactDetails;
        if (switchBinding != null) {
            setContainedBinding(switchBinding);
        }
        // Tags the root view with this binding so it can be looked up from the view.
        setRootTag(view);
        // The first full refresh: sets bit 16, invalidates all four children and schedules a pass.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // A nonzero own flag answers at once. Otherwise each child is checked.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Children are queried in a fixed order, stopping at the first with pending work.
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
            // Overwrites any child-change bits, since a full refresh reruns all four children
            // anyway.
            this.dirtyFlags = 16;
        }
        // Every child is made fully dirty so its next pass recomputes everything, not only what
        // last changed.
        contactDetails.invalidateAll();
        additionalDetails.invalidateAll();
        extraDetails.invalidateAll();
        itemDetails.invalidateAll();
        // Schedules a pass. executeBindings runs later, not within this call.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int domElement, Object obj, int cursorType) {
        // Local field ids 0 to 3 each route to a handler that sets a distinct bit. Unknown ids
        // return false.
        switch (domElement) {
            case 0:
                return contactFragment((SwitchFieldBinding) obj, cursorType);
            case 1:
                return navFragment((SwitchFieldBinding) obj, cursorType);
            case 2:
                return creatorAddressFragment((SwitchFieldBinding) obj, cursorType);
            case 3:
                return creatorAddressFragmentLabel((SwitchFieldBinding) obj, cursorType);
            default:
                return false;
        }
    }

    /**
     * Reacts only to id 0: it sets bit 1 and returns true. Other ids return false and leave the
     * flags unchanged.
     */
    private boolean contactFragment(SwitchFieldBinding baseFragmentVar, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Same rule, marking bit 2 for local field 1.
     */
    private boolean navFragment(SwitchFieldBinding baseFragmentVar, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Same rule, marking bit 4 for local field 2.
     */
    private boolean creatorAddressFragment(SwitchFieldBinding baseFragmentVar, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Same rule, marking bit 8 for local field 3.
     */
    private boolean creatorAddressFragmentLabel(SwitchFieldBinding baseFragmentVar, int i) {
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
        // Ignores the id and value. Every call returns true without storing anything or requesting
        // a pass.
        return true;
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Snapshot and reset happen together under the lock, so bits set by a concurrent change
        // survive into the next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 16 marks the initial binding of the included detail items.
        if ((flags & 16) != 0) {
            // itemDetails starts disabled and required; the other three start enabled and
            // optional.
            itemDetails.setEnabled(Boolean.FALSE);
            itemDetails.setRequired(Boolean.TRUE);
            // Resource strings are looked up on each full refresh through the root view's
            // resources.
            itemDetails.setHintValue(getRoot().getResources().getString(2131953651));
            // The remaining children are configured in the same order the constructor links them.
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
        // Runs on every pass. Child changes flagged by bits 1 to 8 are applied here, and a child
        // with nothing pending does no work.
        executeBindingsOn(contactDetails);
        executeBindingsOn(additionalDetails);
        executeBindingsOn(extraDetails);
        executeBindingsOn(itemDetails);
    }
}
