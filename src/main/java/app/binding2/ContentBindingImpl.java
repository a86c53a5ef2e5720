/*
 * Wires the content screen's layout to ContentBindingBase and drives its four included detail
 * rows. The public constructor has ViewDataBinding.mapBindings walk the inflated tree into a
 * 53-slot array, using INCLUDES for the included rows and VIEW_IDS for plain views that have ids.
 * The private constructor then casts those slots into the base fields. State lives in dirtyFlags:
 * bits 0x1 to 0x8 mark a changed included row and 0x10 marks a full rebind. invalidateAll sets the
 * full-rebind bit and schedules a rebind, and executeBindings then configures each row and flushes
 * all four rows' own pending bindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class ContentBindingImpl extends ContentBindingBase  {

    /**
     * All four includes hang under mapped index 1 and land in slots 2 to 5, and each is inflated
     * from the same layout.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps view resource ids to slots 6 to 52 of the mapped array, so views without binding tags
     * are still collected.
     */
    public static final SparseIntArray VIEW_IDS;


    /**
     * Pending-change bits, guarded by synchronized(this); the constructor sets them to -1 (all
     * bits), and its call to invalidateAll replaces that with 16.
     */
    public long dirtyFlags;

    static {
        // The capacity of 53 matches the count passed to mapBindings; slot 0 is the root and slot
        // 1 is the parent of the includes.
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(53);
        // The second array gives the slot for each included binding, e.g. the first include goes
        // to slot 2, which becomes contactDetails, and the last goes to slot 5, which becomes
        // itemDetails.
        INCLUDES.setIncludes(1, new String[]{"creator_additional_details_item", "creator_additional_details_item", "creator_additional_details_item", "creator_additional_details_item"}, new int[]{2, 3, 4, 5}, new int[]{2131558552, 2131558552, 2131558552, 2131558552});
        VIEW_IDS = new SparseIntArray();
        ContentBindingImpl.VIEW_IDS.put(2131364170, 6);
        ContentBindingImpl.VIEW_IDS.put(2131362390, 7);
        ContentBindingImpl.VIEW_IDS.put(2131362392, 8);
        ContentBindingImpl.VIEW_IDS.put(2131362391, 9);
        ContentBindingImpl.VIEW_IDS.put(2131362393, 10);
        ContentBindingImpl.VIEW_IDS.put(2131362394, 11);
        ContentBindingImpl.VIEW_IDS.put(2131364343, 12);
        ContentBindingImpl.VIEW_IDS.put(2131364324, 13);
        ContentBindingImpl.VIEW_IDS.put(2131364330, 14);
        ContentBindingImpl.VIEW_IDS.put(2131364329, 15);
        ContentBindingImpl.VIEW_IDS.put(2131364332, 16);
        ContentBindingImpl.VIEW_IDS.put(2131364315, 17);
        ContentBindingImpl.VIEW_IDS.put(2131364317, 18);
        ContentBindingImpl.VIEW_IDS.put(2131364319, 19);
        ContentBindingImpl.VIEW_IDS.put(2131364318, 20);
        ContentBindingImpl.VIEW_IDS.put(2131364323, 21);
        ContentBindingImpl.VIEW_IDS.put(2131364360, 22);
        ContentBindingImpl.VIEW_IDS.put(2131364353, 23);
        ContentBindingImpl.VIEW_IDS.put(2131364334, 24);
        ContentBindingImpl.VIEW_IDS.put(2131364335, 25);
        ContentBindingImpl.VIEW_IDS.put(2131363478, 26);
        ContentBindingImpl.VIEW_IDS.put(2131363489, 27);
        ContentBindingImpl.VIEW_IDS.put(2131363490, 28);
        ContentBindingImpl.VIEW_IDS.put(2131363491, 29);
        ContentBindingImpl.VIEW_IDS.put(2131363473, 30);
        ContentBindingImpl.VIEW_IDS.put(2131363474, 31);
        ContentBindingImpl.VIEW_IDS.put(2131363524, 32);
        ContentBindingImpl.VIEW_IDS.put(2131363518, 33);
        ContentBindingImpl.VIEW_IDS.put(2131363522, 34);
        ContentBindingImpl.VIEW_IDS.put(2131363521, 35);
        ContentBindingImpl.VIEW_IDS.put(2131363515, 36);
        ContentBindingImpl.VIEW_IDS.put(2131361942, 37);
        ContentBindingImpl.VIEW_IDS.put(2131363481, 38);
        ContentBindingImpl.VIEW_IDS.put(2131361940, 39);
        ContentBindingImpl.VIEW_IDS.put(2131361941, 40);
        ContentBindingImpl.VIEW_IDS.put(2131363507, 41);
        ContentBindingImpl.VIEW_IDS.put(2131363508, 42);
        ContentBindingImpl.VIEW_IDS.put(2131363506, 43);
        ContentBindingImpl.VIEW_IDS.put(2131363509, 44);
        ContentBindingImpl.VIEW_IDS.put(2131362730, 45);
        ContentBindingImpl.VIEW_IDS.put(2131362729, 46);
        ContentBindingImpl.VIEW_IDS.put(2131362476, 47);
        ContentBindingImpl.VIEW_IDS.put(2131362473, 48);
        ContentBindingImpl.VIEW_IDS.put(2131363540, 49);
        ContentBindingImpl.VIEW_IDS.put(2131362101, 50);
        ContentBindingImpl.VIEW_IDS.put(2131363541, 51);
        ContentBindingImpl.VIEW_IDS.put(2131363539, 52);
    }

    /**
     * Public entry point: mapBindings fills the array once, and the private constructor consumes
     * it.
     */
    public ContentBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 53, ContentBindingImpl.INCLUDES, ContentBindingImpl.VIEW_IDS));
    }

    private ContentBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Each cast must match the view type found at that slot, or construction fails with a
        // ClassCastException; e.g. slot 39 must be a MaterialButton for primaryButton.
        super(bindingComponent, root, (MaterialButton)bindings[39], (MaterialButton)bindings[40], (Group)bindings[37], null, (SwitchFieldBinding)bindings[5], (ShapeableImageView)bindings[7], (MaterialButton)bindings[9], (MaterialTextView)bindings[8], (ViewFlipper)bindings[11], (TextInputEditText)bindings[48], (TextInputLayout)bindings[47], (SwitchFieldBinding)bindings[3], (TextInputEditText)bindings[46], (TextInputLayout)bindings[45], (SwitchFieldBinding)bindings[4], (MaterialButton)bindings[30], (MaterialButton)bindings[31], (ConstraintLayout)bindings[27], (TextInputEditText)bindings[43], (TextInputLayout)bindings[42], (RecyclerView)bindings[36], (NestedScrollView)bindings[33], (MaterialSwitch)bindings[35], (ConstraintLayout)bindings[32], (TextInputEditText)bindings[52], (TextInputLayout)bindings[51], (MaterialButton)bindings[17], (ConstraintLayout)bindings[18], (MaterialTextView)bindings[20], (ConstraintLayout)bindings[13], (TextInputLayout)bindings[24], (TextInputEditText)bindings[25], (FrameLayout)bindings[12], (RecyclerView)bindings[23], (MaterialTextView)bindings[22], (SwitchFieldBinding)bindings[2]);
        this.dirtyFlags = -1L;

        // Included bindings report to this binding as their container
        if (super.itemDetails != null) {
            setContainedBinding(super.itemDetails);
        }
        if (super.additionalDetails != null) {
            setContainedBinding(super.additionalDetails);
        }
        if (super.extraDetails != null) {
            setContainedBinding(super.extraDetails);
        }
        // These three are typed only as View, so any widget found at slots 26, 49 and 50 is
        // accepted.
        this.recipientEmpty = (View) bindings[26];
        this.recipientViewContainer = (View) bindings[49];
        this.addRecipientGroup = (View) bindings[50];
        ((ConstraintLayout)bindings[0]).setTag((Object)null);
        ((ConstraintLayout)bindings[1]).setTag((Object)null);
        if (super.contactDetails != null) {
            setContainedBinding(super.contactDetails);
        }

        // Stores this binding as the root's tag, so a later bind on the same root can retrieve
        // this instance.
        this.setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings applies the rows' hint, enabled
        // and required settings.
        this.invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of ORing into them, which drops any per-row bits; the
            // full-rebind bit already covers that work.
            this.dirtyFlags = 16L;
        }
        super.contactDetails.invalidateAll();
        super.additionalDetails.invalidateAll();
        super.extraDetails.invalidateAll();
        super.itemDetails.invalidateAll();
        this.requestRebind();
    }

    /**
     * Reports pending work if this binding has dirty bits or any included row does, so flushing
     * this binding also flushes row-level changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Checked outside this binding's lock, since each row guards its own flags.
        if (super.contactDetails.hasPendingBindings() || super.additionalDetails.hasPendingBindings() || super.extraDetails.hasPendingBindings() || super.itemDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Declares no variables: every id is reported as handled, and nothing is stored or rebound.
     */
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldChangeType) {
        switch (localFieldId) {
            case 3: {
                return this.onChangeContactDetails((SwitchFieldBinding)object, fieldChangeType);
            }
            case 2: {
                return this.onChangeAdditionalDetails((SwitchFieldBinding)object, fieldChangeType);
            }
            case 1: {
                return this.onChangeExtraDetails((SwitchFieldBinding)object, fieldChangeType);
            }
            case 0: {
                return this.onChangeItemDetails((SwitchFieldBinding)object, fieldChangeType);
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Only change type 0 marks the row dirty: it ORs in 0x8 and returns true, so the caller
     * schedules a rebind, while any other type returns false and changes nothing.
     */
    private boolean onChangeContactDetails(final SwitchFieldBinding contactDetails, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule as the other row handlers, using bit 0x4 for additionalDetails.
     */
    private boolean onChangeAdditionalDetails(final SwitchFieldBinding additionalDetails, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule as the other row handlers, using bit 0x2 for extraDetails.
     */
    private boolean onChangeExtraDetails(final SwitchFieldBinding extraDetails, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule as the other row handlers, using bit 0x1 for itemDetails.
     */
    private boolean onChangeItemDetails(final SwitchFieldBinding itemDetails, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshots and clears dirtyFlags under the lock, so a change that arrives during this
        // pass keeps its bit for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 0x10 is set on a full rebind and configures the included items once
        if ((dirtyFlags & 0x10L) != 0x0L) {
            // If this row is an InputFieldBinding, enabled false hides its input layout and
            // required true shows its switch.
            super.itemDetails.setEnabled(false);
            super.itemDetails.setRequired(true);
            // The hint comes from a string resource resolved through the root view's resources, so
            // it follows the current configuration.
            super.itemDetails.setHintValue(this.getRoot().getResources().getString(2131953651));
            // The other three rows end up enabled and not required, which for an InputFieldBinding
            // row means the input layout is visible and the switch is hidden.
            super.additionalDetails.setEnabled(true);
            super.additionalDetails.setRequired(false);
            super.additionalDetails.setHintValue(this.getRoot().getResources().getString(2131954051));
            super.extraDetails.setEnabled(true);
            super.extraDetails.setRequired(false);
            super.extraDetails.setHintValue(this.getRoot().getResources().getString(2131953910));
            super.contactDetails.setEnabled(true);
            super.contactDetails.setRequired(false);
            super.contactDetails.setHintValue(this.getRoot().getResources().getString(2131954103));
        }
        // Runs on every pass, including when only row bits 0x1 to 0x8 were set, so each row
        // applies the values set above or changed since.
        executeBindingsOn(super.contactDetails);
        executeBindingsOn(super.additionalDetails);
        executeBindingsOn(super.extraDetails);
        executeBindingsOn(super.itemDetails);
    }

}
