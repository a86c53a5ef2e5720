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

/**
 * Binding with 56 view slots: four included items and 50 mapped views. Bits 1, 2, 4 and 8 track
 * the included items; bit 16 forces the initial setup.
 */
public final class CreatorSettingsFullBinding extends ContentBindingBase {
    /**
     * Must match the count given to m in the constructor and exceed every index used below.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts bindingSpec = new androidx.databinding.ViewDataBinding.IncludedLayouts(56);
    public static final SparseIntArray viewIdMap;

    /**
     * Starts with every bit set; the constructor's call to k replaces it with 16.
     */
    public long dirtyFlags = -1L;

    static {
        // Includes occupy indexes 2 to 5, matching the SwitchFieldBinding casts of views[2] to
        // views[5].
        bindingSpec.setIncludes(1, new String[] { "creator_additional_details_item", "creator_additional_details_item", "creator_additional_details_item", "creator_additional_details_item" }, new int[] { 2, 3, 4, 5 }, new int[] { 2131558552, 2131558552, 2131558552, 2131558552 });
        // Mapped views take indexes 6 to 55. Several ids shared with CreatorSettingsBinding sit at
        // different indexes here, so the constructor casts cannot be copied between the two.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131364170, 6);
        viewIdMap.put(2131362390, 7);
        viewIdMap.put(2131362392, 8);
        viewIdMap.put(2131362391, 9);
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

    /**
     * Each cast relies on the static index layout; a view placed at another index fails here with
     * ClassCastException.
     */
    public CreatorSettingsFullBinding(androidx.databinding.DataBindingComponent component, View view) {
        // The mapped views are resolved before the base constructor runs.
        Object[] views = androidx.databinding.ViewDataBinding.mapBindings(component, view, 56, bindingSpec, viewIdMap);
        MaterialButton firstButton = (MaterialButton) views[39];
        MaterialButton secondButton = (MaterialButton) views[40];
        Group group = (Group) views[37];
        NestedScrollView scrollView = (NestedScrollView) views[46];
        LinearLayout firstRow = (LinearLayout) views[45];
        MaterialTextView firstLabel = (MaterialTextView) views[53];
        SwitchFieldBinding fourthItem = (SwitchFieldBinding) views[5];
        ShapeableImageView firstImage = (ShapeableImageView) views[7];
        MaterialButton thirdButton = (MaterialButton) views[9];
        MaterialTextView secondLabel = (MaterialTextView) views[8];
        ViewFlipper flipper = (ViewFlipper) views[11];
        TextInputEditText firstInput = (TextInputEditText) views[51];
        TextInputLayout firstInputLayout = (TextInputLayout) views[50];
        View firstView = (View) views[44];
        SwitchFieldBinding secondItem = (SwitchFieldBinding) views[3];
        TextInputEditText secondInput = (TextInputEditText) views[49];
        TextInputLayout secondInputLayout = (TextInputLayout) views[48];
        SwitchFieldBinding thirdItem = (SwitchFieldBinding) views[4];
        MaterialCardView card = (MaterialCardView) views[10];
        MaterialButton fourthButton = (MaterialButton) views[30];
        MaterialButton fifthButton = (MaterialButton) views[31];
        View secondView = (View) views[26];
        View thirdView = (View) views[38];
        ConstraintLayout firstContainer = (ConstraintLayout) views[27];
        ShapeableImageView secondImage = (ShapeableImageView) views[28];
        MaterialTextView thirdLabel = (MaterialTextView) views[29];
        LinearLayout secondRow = (LinearLayout) views[33];
        TextInputEditText thirdInput = (TextInputEditText) views[43];
        MaterialTextView fourthLabel = (MaterialTextView) views[41];
        TextInputLayout thirdInputLayout = (TextInputLayout) views[42];
        MaterialTextView fifthLabel = (MaterialTextView) views[47];
        RecyclerView list = (RecyclerView) views[36];
        MaterialSwitch toggle = (MaterialSwitch) views[35];
        MaterialTextView sixthLabel = (MaterialTextView) views[34];
        ConstraintLayout secondContainer = (ConstraintLayout) views[32];
        TextInputEditText fourthInput = (TextInputEditText) views[55];
        MaterialTextView seventhLabel = (MaterialTextView) views[52];
        TextInputLayout fourthInputLayout = (TextInputLayout) views[54];
        Guideline guideline = (Guideline) views[6];
        MaterialButton sixthButton = (MaterialButton) views[17];
        ConstraintLayout thirdContainer = (ConstraintLayout) views[18];
        MaterialTextView eighthLabel = (MaterialTextView) views[20];
        ConstraintLayout fourthContainer = (ConstraintLayout) views[19];
        View fourthView = (View) views[21];
        ConstraintLayout fifthContainer = (ConstraintLayout) views[13];
        MaterialTextView ninthLabel = (MaterialTextView) views[15];
        ShapeableImageView thirdImage = (ShapeableImageView) views[14];
        MaterialTextView tenthLabel = (MaterialTextView) views[16];
        // Unlike CreatorSettingsBinding, the slot after group gets scrollView and the slot after
        // list gets null.
        super(component, view, firstButton, secondButton, group, scrollView, fourthItem, firstImage, thirdButton,
                secondLabel, flipper, firstInput, firstInputLayout, secondItem, secondInput, secondInputLayout,
                thirdItem, fourthButton, fifthButton, firstContainer, thirdInput, thirdInputLayout, list, null, toggle,
                secondContainer, fourthInput, fourthInputLayout, sixthButton, thirdContainer, eighthLabel,
                fifthContainer, (TextInputLayout) views[24], (TextInputEditText) views[25], (FrameLayout) views[12],
                (RecyclerView) views[23], (MaterialTextView) views[22], (SwitchFieldBinding) views[2]);
        // Link the included bindings to this one.
        androidx.databinding.ViewDataBinding detailsBinding = this.contactDetails;
        // Null-checked here, but i, k and e call the four included bindings directly, so all four
        // must exist.
        if (detailsBinding != null) {
            setContainedBinding(detailsBinding);
        }
        androidx.databinding.ViewDataBinding defaultBinding = aDefault;
        if (defaultBinding != null) {
            setContainedBinding(defaultBinding);
        }
        androidx.databinding.ViewDataBinding wrapperBinding = contactDetailsWrapper;
        if (wrapperBinding != null) {
            setContainedBinding(wrapperBinding);
        }
        ((ConstraintLayout) views[0]).setTag(null);
        ((ConstraintLayout) views[1]).setTag(null);
        androidx.databinding.ViewDataBinding switchBinding = this.switchFieldBinding;
        if (switchBinding != null) {
            setContainedBinding(switchBinding);
        }
        // k comes last so the first pass sees bit 16 only after the views and links are set.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (switchFieldBinding.hasPendingBindings()) {
            return true;
        }
        if (aDefault.hasPendingBindings()) {
            return true;
        }
        if (contactDetailsWrapper.hasPendingBindings()) {
            return true;
        }
        if (contactDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        switchFieldBinding.invalidateAll();
        aDefault.invalidateAll();
        contactDetailsWrapper.invalidateAll();
        contactDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int domElement, Object obj, int cursorType) {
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
     * Only property id 0 marks the bit; other ids return false with the flags unchanged.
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

    private boolean navFragment(SwitchFieldBinding baseFragmentVar, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean creatorAddressFragment(SwitchFieldBinding baseFragmentVar, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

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
        return true;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 16 marks the initial binding of the included detail items.
        if ((flags & 16) != 0) {
            // contactDetails starts disabled and required; the other three start enabled and
            // optional.
            contactDetails.setEnabledState(Boolean.FALSE);
            contactDetails.setRequiredState(Boolean.TRUE);
            contactDetails.setHintValue(d.getResources().getString(2131953651));
            aDefault.setEnabledState(Boolean.TRUE);
            aDefault.setRequiredState(Boolean.FALSE);
            aDefault.setHintValue(d.getResources().getString(2131954051));
            contactDetailsWrapper.setEnabledState(Boolean.TRUE);
            contactDetailsWrapper.setRequiredState(Boolean.FALSE);
            contactDetailsWrapper.setHintValue(d.getResources().getString(2131953910));
            switchFieldBinding.setEnabledState(Boolean.TRUE);
            switchFieldBinding.setRequiredState(Boolean.FALSE);
            switchFieldBinding.setHintValue(d.getResources().getString(2131954103));
        }
        // The included items run their own pass every time, whatever bits were set here.
        switchFieldBinding.executePendingBindings();
        aDefault.executePendingBindings();
        contactDetailsWrapper.executePendingBindings();
        contactDetails.executePendingBindings();
    }
}
