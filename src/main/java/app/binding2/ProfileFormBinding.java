/*
 * Data binding for a form screen whose layout includes a toolbar layout and an empty-view layout.
 * The constructor maps fifty view slots, hands the root containers and both included bindings to
 * RecipientFormBinding, and passes an ordered array of 29 form views to setFormViews. Three
 * variables, checkedFlag, labelText and visibleFlag, are forwarded to the toolbar binding.
 * setVariable stores one of them, sets its dirty bit and requests a rebind. executeBindings takes
 * and clears the bits under the lock, calls the matching toolbar setters, then runs the toolbar
 * and empty-view bindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ProfileFormBinding extends RecipientFormBinding {
    /**
     * Fifty binding slots: 0 to 2 are tagged views, 3 and 4 hold the included bindings, and 5 to
     * 49 come from VIEW_IDS.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDED_VIEWS = new ViewDataBinding.IncludedLayouts(50);
    public static final SparseIntArray VIEW_IDS;
    /**
     * Pending bits: 1 is an empty-view field change, 2 a toolbar field change, 4 checkedFlag, 8
     * labelText, 16 visibleFlag and 32 full invalidation. The constructor's invalidateAll replaces
     * the initial -1 with 32.
     */
    public long dirtyFlags = -1L;

    static {
        // The toolbar layout included in the view in slot 1 is bound into slot 3.
        INCLUDED_VIEWS.setIncludes(1, new String[]{"sign_sdk_toolbar_layout"}, new int[]{3}, new int[]{2131558886});
        // The empty-view layout included in the view in slot 2 is bound into slot 4.
        INCLUDED_VIEWS.setIncludes(2, new String[]{"layout_sign_sdk_country_code_empty_view"}, new int[]{4}, new int[]{2131558734});
        // Each entry places a view found by ID into its slot. Changing a slot number here moves
        // that view to a different position in the bindings array the constructor reads.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131361944, 5);
        VIEW_IDS.put(2131362113, 6);
        VIEW_IDS.put(2131362681, 7);
        VIEW_IDS.put(2131362676, 8);
        VIEW_IDS.put(2131363168, 9);
        VIEW_IDS.put(2131363165, 10);
        VIEW_IDS.put(2131363940, 11);
        VIEW_IDS.put(2131363939, 12);
        VIEW_IDS.put(2131362988, 13);
        VIEW_IDS.put(2131362987, 14);
        VIEW_IDS.put(2131363583, 15);
        VIEW_IDS.put(2131363582, 16);
        VIEW_IDS.put(2131362091, 17);
        VIEW_IDS.put(2131362090, 18);
        VIEW_IDS.put(2131362089, 19);
        VIEW_IDS.put(2131362093, 20);
        VIEW_IDS.put(2131362092, 21);
        VIEW_IDS.put(2131361896, 22);
        VIEW_IDS.put(2131361883, 23);
        VIEW_IDS.put(2131362893, 24);
        VIEW_IDS.put(2131362888, 25);
        VIEW_IDS.put(2131362887, 26);
        VIEW_IDS.put(2131362886, 27);
        VIEW_IDS.put(2131362892, 28);
        VIEW_IDS.put(2131362890, 29);
        VIEW_IDS.put(2131362094, 30);
        VIEW_IDS.put(2131362082, 31);
        VIEW_IDS.put(2131362679, 32);
        VIEW_IDS.put(2131363957, 33);
        VIEW_IDS.put(2131362087, 34);
        VIEW_IDS.put(2131362088, 35);
        VIEW_IDS.put(2131362086, 36);
        VIEW_IDS.put(2131362084, 37);
        VIEW_IDS.put(2131362083, 38);
        VIEW_IDS.put(2131362339, 39);
        VIEW_IDS.put(2131362085, 40);
        VIEW_IDS.put(2131362466, 41);
        VIEW_IDS.put(2131362460, 42);
        VIEW_IDS.put(2131362463, 43);
        VIEW_IDS.put(2131362464, 44);
        VIEW_IDS.put(2131363429, 45);
        VIEW_IDS.put(2131363428, 46);
        VIEW_IDS.put(2131362889, 47);
        VIEW_IDS.put(2131363647, 48);
        VIEW_IDS.put(2131362354, 49);
    }

    public ProfileFormBinding(final DataBindingComponent dataBindingComponent, final View view) {
        // mapBindings walks the tree once; a slot with no matching view stays null, and the casts
        // below pass that null through.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 50, INCLUDED_VIEWS, VIEW_IDS));
    }

    private ProfileFormBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        // The superclass receives slots 0, 1 and 2 plus the two included bindings from slots 3 and
        // 4. In the array passed next to setFormViews, position rather than slot number decides
        // which view a reader gets, so inserting or reordering an entry shifts every later one;
        // slot 39 is first and slot 24 is last.
        super(dataBindingComponent, view, (ConstraintLayout) bindings[1], (ViewFlipper) bindings[0], (BaseDataBinding) bindings[4], (ConstraintLayout) bindings[2], (BaseButtonBinding) bindings[3]);
        // The form's views AddRecipientFragment reads, by slot.
        setFormViews(new View[]{(View) bindings[39],
                (View) bindings[7], (View) bindings[8], (View) bindings[13], (View) bindings[14], (View) bindings[26], (View) bindings[27],
                (View) bindings[9], (View) bindings[10], (View) bindings[37], (View) bindings[38], (View) bindings[11], (View) bindings[12],
                (View) bindings[31], (View) bindings[48], (View) bindings[45], (View) bindings[46], (View) bindings[15], (View) bindings[16],
                (View) bindings[18], (View) bindings[19], (View) bindings[20], (View) bindings[21], (View) bindings[28], (View) bindings[29],
                (View) bindings[42], (View) bindings[41], (View) bindings[22], (View) bindings[24]});
        final RecyclerView recyclerView = (RecyclerView) bindings[23];
        final TextView textView = (TextView) bindings[22];
        final ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
        final NestedScrollView nestedScrollView = (NestedScrollView) bindings[5];
        final ViewFlipper viewFlipper = (ViewFlipper) bindings[0];
        final ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[31];
        final TextInputEditText textInputEditText = (TextInputEditText) bindings[38];
        final TextInputLayout textInputLayout = (TextInputLayout) bindings[37];
        final TextView textView2 = (TextView) bindings[40];
        final LinearLayout linearLayout = (LinearLayout) bindings[36];
        final ConstraintLayout constraintLayout3 = (ConstraintLayout) bindings[34];
        final MaterialRadioButton materialRadioButton = (MaterialRadioButton) bindings[35];
        final TextInputEditText textInputEditText2 = (TextInputEditText) bindings[19];
        final TextInputLayout textInputLayout2 = (TextInputLayout) bindings[18];
        final ConstraintLayout constraintLayout4 = (ConstraintLayout) bindings[17];
        final TextInputEditText textInputEditText3 = (TextInputEditText) bindings[21];
        final TextInputLayout textInputLayout3 = (TextInputLayout) bindings[20];
        final SwitchMaterial switchMaterial = (SwitchMaterial) bindings[30];
        final LinearLayout linearLayout2 = (LinearLayout) bindings[6];
        final ImageView imageView = (ImageView) bindings[39];
        final BaseDataBinding baseDataBinding = (BaseDataBinding) bindings[4];
        final RecyclerView recyclerView2 = (RecyclerView) bindings[49];
        final ConstraintLayout constraintLayout5 = (ConstraintLayout) bindings[2];
        final LinearLayout linearLayout3 = (LinearLayout) bindings[42];
        final MaterialRadioButton materialRadioButton2 = (MaterialRadioButton) bindings[43];
        final MaterialRadioButton materialRadioButton3 = (MaterialRadioButton) bindings[44];
        final TextView textView3 = (TextView) bindings[41];
        final AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) bindings[8];
        final MaterialRadioButton materialRadioButton4 = (MaterialRadioButton) bindings[32];
        final TextInputLayout textInputLayout4 = (TextInputLayout) bindings[7];
        final AutoCompleteTextView autoCompleteTextView2 = (AutoCompleteTextView) bindings[27];
        final TextInputLayout textInputLayout5 = (TextInputLayout) bindings[26];
        final LinearLayout linearLayout4 = (LinearLayout) bindings[25];
        final Group group = (Group) bindings[47];
        final TextInputEditText textInputEditText4 = (TextInputEditText) bindings[29];
        final TextInputLayout textInputLayout6 = (TextInputLayout) bindings[28];
        final TextView textView4 = (TextView) bindings[24];
        final AutoCompleteTextView autoCompleteTextView3 = (AutoCompleteTextView) bindings[14];
        final TextInputLayout textInputLayout7 = (TextInputLayout) bindings[13];
        final TextInputEditText textInputEditText8 = (TextInputEditText) bindings[10];
        final TextInputLayout textInputLayout8 = (TextInputLayout) bindings[9];
        final TextInputEditText textInputEditText5 = (TextInputEditText) bindings[46];
        final TextInputLayout textInputLayout9 = (TextInputLayout) bindings[45];
        final TextInputEditText textInputEditText6 = (TextInputEditText) bindings[16];
        final TextInputLayout textInputLayout10 = (TextInputLayout) bindings[15];
        final AppCompatEditText appCompatEditText = (AppCompatEditText) bindings[48];
        final TextInputEditText textInputEditText7 = (TextInputEditText) bindings[12];
        final TextInputLayout textInputLayout11 = (TextInputLayout) bindings[11];
        final MaterialRadioButton materialRadioButton5 = (MaterialRadioButton) bindings[33];
        // Clears the tags on the three tagged views once mapBindings has placed them.
        this.contentLayout.setTag((Object) null);
        this.viewFlipper.setTag((Object) null);
        // Registering both includes as children routes their rebind requests through this binding.
        this.setContainedBinding(this.emptyViewBinding);
        this.emptyViewContainer.setTag((Object) null);
        this.setContainedBinding(this.toolbarBinding);
        // Stores this binding as the root's tag so it can be looked up from the view.
        this.setRootTag(view);
        // Sets bit 32 so that the first pass pushes all three values and the constant hint.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears under the lock that setVariable also takes, so a value set during
        // the pass keeps its bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = ((long) 0);
        }
        final Boolean checkedFlag = this.checkedFlag;
        final String labelText = this.labelText;
        final Boolean visibleFlag = this.visibleFlag;
        // Each mask pairs one variable bit with bit 32: 36 is 4|32, 40 is 8|32 and 48 is 16|32, so
        // full invalidation runs every branch.
        final long checkedDirty = dirtyFlags & ((long) 36);
        final long labelDirty = dirtyFlags & ((long) 40);
        final long visibleDirty = dirtyFlags & ((long) 48);
        // safeUnbox maps null to false, so a null or false visibleFlag makes loading true and a
        // true visibleFlag makes it false.
        final boolean loading = visibleDirty != 0x0L ? !safeUnbox(visibleFlag) : false;
        // For example, setVariable(176, "x") sets bit 8; labelDirty is 8 & 40 = 8, so only
        // setLabel runs, because 8 & 36, 8 & 48 and 8 & 32 are all 0.
        if (labelDirty != 0x0L) {
            this.toolbarBinding.setLabel(labelText);
        }
        // The hint and show-icon values are constant and are pushed only on full invalidation; the
        // hint string is read from the root's Resources.
        if ((dirtyFlags & ((long) 32)) != 0x0L) {
            this.toolbarBinding.setHint(this.getRoot().getResources().getString(2131953827));
            this.toolbarBinding.setShowIcon(Boolean.TRUE);
        }
        if (visibleDirty != 0x0L) {
            this.toolbarBinding.setLoading(loading);
        }
        if (checkedDirty != 0x0L) {
            this.toolbarBinding.setChecked(checkedFlag);
        }
        // Runs the toolbar binding first, so its new values reach its views, then the empty-view
        // binding, which receives no values from this class.
        executeBindingsOn(this.toolbarBinding);
        executeBindingsOn(this.emptyViewBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any set bit counts as pending, including the field-change bits 1 and 2.
        synchronized (this) {
            if (this.dirtyFlags != ((long) 0)) {
                return true;
            }
        }
        // Either included binding having work pending also counts, because executeBindings runs
        // both.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (this.emptyViewBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment discards any earlier bits in favour of 32, which every mask includes.
            this.dirtyFlags = ((long) 32);
        }
        // Both includes are invalidated too, so they refresh their own views when this pass runs
        // them.
        this.toolbarBinding.invalidateAll();
        this.emptyViewBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId 1 is the toolbar binding and 0 is the empty-view binding. For fieldId 0
        // each sets its own bit and returns true, which makes ViewDataBinding request a rebind.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 1: {
                final BaseButtonBinding baseButtonBinding = (BaseButtonBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= ((long) 2);
                    }
                    return true;
                }
                return false;
            }
            case 0: {
                final BaseDataBinding baseDataBinding = (BaseDataBinding) object;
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
        // Variable IDs 122, 176 and 69 select checkedFlag, labelText and visibleFlag. Each branch
        // stores the value, sets its bit, notifies listeners and requests a rebind.
        if (122 == variableId) {
            // A value of the wrong type throws ClassCastException here, before any state changes;
            // null is stored as is.
            this.checkedFlag = (java.lang.Boolean) variable;
            synchronized (this) {
                this.dirtyFlags |= ((long) 4);
            }
            this.notifyPropertyChanged(122);
            this.requestRebind();
        } else if (176 == variableId) {
            this.labelText = (java.lang.String) variable;
            synchronized (this) {
                this.dirtyFlags |= ((long) 8);
            }
            this.notifyPropertyChanged(176);
            this.requestRebind();
        } else {
            // Any other ID returns false and leaves all state unchanged.
            if (69 != variableId) {
                return false;
            }
            this.visibleFlag = (java.lang.Boolean) variable;
            synchronized (this) {
                this.dirtyFlags |= ((long) 16);
            }
            this.notifyPropertyChanged(69);
            this.requestRebind();
        }
        return handled;
    }

}
