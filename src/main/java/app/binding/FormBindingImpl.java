/*
 * Binds a form layout whose only dynamic value is the view model's loading status. The public
 * two-argument constructor resolves 27 view slots through mapBindings and hands them, in fixed
 * order, to the base class. It then clears the tags on the root and progress bar and calls
 * invalidateAll(). Setting the view model through setVariable, or a change in its loading-status
 * LiveData, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes the bits
 * under the lock, re-registers the observer and passes the current value to the progress-bar
 * adapter.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.cynovia.view.widgets.ShellConstraintLayout;
import com.cynovia.view.widgets.ShellImageButton;
import com.cynovia.view.widgets.ShellTextView;
import com.zoho.common.presentation.customcomponent.genericstringspinner.GenericStringSpinnerComponent;

import app.contract.binding.ViewBindingAdapters;
import errorhandling.ErrorViewModel;
import app.counterparty.CounterPartyViewModel;

/**
 * Concrete form binding; only the loading indicator is driven by the view model.
 */
public final class FormBindingImpl extends FormBinding {

    // view ids mapped to their binding indices
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 2 to 26 are found by view id. Slots 0 and 1, the root layout and the progress bar,
        // are found by binding tag, which is why only those two tags are cleared in the
        // constructor.
        sViewsWithIds.put(2131362913, 2);
        sViewsWithIds.put(2131363360, 3);
        sViewsWithIds.put(2131361934, 4);
        sViewsWithIds.put(2131363369, 5);
        sViewsWithIds.put(2131361930, 6);
        sViewsWithIds.put(2131363016, 7);
        sViewsWithIds.put(2131362609, 8);
        sViewsWithIds.put(2131363022, 9);
        sViewsWithIds.put(2131363011, 10);
        sViewsWithIds.put(2131363005, 11);
        sViewsWithIds.put(2131362600, 12);
        sViewsWithIds.put(2131363021, 13);
        sViewsWithIds.put(2131362613, 14);
        sViewsWithIds.put(2131363006, 15);
        sViewsWithIds.put(2131362601, 16);
        sViewsWithIds.put(2131363024, 17);
        sViewsWithIds.put(2131362616, 18);
        sViewsWithIds.put(2131363020, 19);
        sViewsWithIds.put(2131363019, 20);
        sViewsWithIds.put(2131362612, 21);
        sViewsWithIds.put(2131363023, 22);
        sViewsWithIds.put(2131362615, 23);
        sViewsWithIds.put(2131362256, 24);
        sViewsWithIds.put(2131362254, 25);
        sViewsWithIds.put(2131361927, 26);
    }

    /**
     * Bit 0 is a loading-status change, bit 1 a new view model, and bit 2 a full invalidation; all
     * access is under synchronized (this). It reads 0 until the constructor sets it.
     */
    public long mDirtyFlags;
    public FormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 27 slots and no included layouts, so null is passed for the include table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }

    private FormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts go by slot, not by parameter position: slot 26 becomes chip, slot 1 progressBar
        // and slot 0 parentLayout. Each index and cast must match the layout, or inflation fails
        // with a ClassCastException or same-typed views trade places.
        this(bindingComponent, root, (Chip) bindings[26], (ShellTextView) bindings[4], (ChipGroup) bindings[25], (MaterialAutoCompleteTextView) bindings[12], (MaterialAutoCompleteTextView) bindings[16], (MaterialAutoCompleteTextView) bindings[8], (MaterialAutoCompleteTextView) bindings[21], (MaterialAutoCompleteTextView) bindings[14], (MaterialAutoCompleteTextView) bindings[23], (MaterialAutoCompleteTextView) bindings[18], (ShellImageButton) bindings[2], (TextInputLayout) bindings[11], (GenericStringSpinnerComponent) bindings[10], (TextInputLayout) bindings[7], (TextInputLayout) bindings[20], (GenericStringSpinnerComponent) bindings[19], (GenericStringSpinnerComponent) bindings[9], (TextInputLayout) bindings[22], (TextView) bindings[3], (ShellConstraintLayout) bindings[0], (ScrollView) bindings[5], (ProgressBar) bindings[1], (ShellTextView) bindings[24]);
        Chip chip = (Chip) bindings[26];
        ShellConstraintLayout formLayout = (ShellConstraintLayout) bindings[6];
        ShellTextView titleText = (ShellTextView) bindings[4];
        ChipGroup chipGroup = (ChipGroup) bindings[25];
        ShellTextView labelText = (ShellTextView) bindings[24];
        MaterialAutoCompleteTextView secondAutoCompleteView = (MaterialAutoCompleteTextView) bindings[12];
        MaterialAutoCompleteTextView fourthAutoCompleteView = (MaterialAutoCompleteTextView) bindings[16];
        MaterialAutoCompleteTextView firstAutoCompleteView = (MaterialAutoCompleteTextView) bindings[8];
        MaterialAutoCompleteTextView sixthAutoCompleteView = (MaterialAutoCompleteTextView) bindings[21];
        MaterialAutoCompleteTextView thirdAutoCompleteView = (MaterialAutoCompleteTextView) bindings[14];
        MaterialAutoCompleteTextView seventhAutoCompleteView = (MaterialAutoCompleteTextView) bindings[23];
        MaterialAutoCompleteTextView fifthAutoCompleteView = (MaterialAutoCompleteTextView) bindings[18];
        ShellImageButton imageButton = (ShellImageButton) bindings[2];
        TextInputLayout secondInputLayout = (TextInputLayout) bindings[11];
        TextInputLayout fourthInputLayout = (TextInputLayout) bindings[15];
        GenericStringSpinnerComponent secondSpinner = (GenericStringSpinnerComponent) bindings[10];
        TextInputLayout firstInputLayout = (TextInputLayout) bindings[7];
        TextInputLayout sixthInputLayout = (TextInputLayout) bindings[20];
        GenericStringSpinnerComponent thirdSpinner = (GenericStringSpinnerComponent) bindings[19];
        TextInputLayout thirdInputLayout = (TextInputLayout) bindings[13];
        GenericStringSpinnerComponent firstSpinner = (GenericStringSpinnerComponent) bindings[9];
        TextInputLayout seventhInputLayout = (TextInputLayout) bindings[22];
        TextInputLayout fifthInputLayout = (TextInputLayout) bindings[17];
        TextView headerText = (TextView) bindings[3];
        ShellConstraintLayout rootLayout = (ShellConstraintLayout) bindings[0];
        ScrollView scrollView = (ScrollView) bindings[5];
        ProgressBar progressBar = (ProgressBar) bindings[1];
        // Replaced by 0x4 when invalidateAll() runs below.
        this.mDirtyFlags = -1L;
        this.parentLayout.setTag(null);
        this.progressBar.setTag(null);
        // Stores this binding on the root view under a keyed tag, instead of calling setRootTag.
        root.setTag(2131362427, this);
        // Bit 2 lies in the 0x7 mask, so the first pass registers the observer and sets the
        // progress bar.
        invalidateAll();
    }


    public FormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Chip chip,
            ShellTextView footerText, ChipGroup chipGroup,
            MaterialAutoCompleteTextView categoryDropdown, MaterialAutoCompleteTextView typeDropdown,
            MaterialAutoCompleteTextView accountDropdown,
            MaterialAutoCompleteTextView currencyDropdown,
            MaterialAutoCompleteTextView statusDropdown,
            MaterialAutoCompleteTextView paymentDropdown,
            MaterialAutoCompleteTextView methodDropdown, ShellImageButton clearButton,
            TextInputLayout layoutCpBuilding, GenericStringSpinnerComponent regionSpinner,
            TextInputLayout layoutCpName, TextInputLayout layoutCpState,
            GenericStringSpinnerComponent layoutCpStateSpinner,
            GenericStringSpinnerComponent layoutCpType,
            TextInputLayout emailLayout, TextView text,
            ShellConstraintLayout parentLayout, ScrollView scrollView,
            ProgressBar progressBar, ShellTextView noteLayout) {
        super(bindingComponent, root, chip, footerText, chipGroup,
                categoryDropdown, typeDropdown, accountDropdown, currencyDropdown,
                statusDropdown, paymentDropdown, methodDropdown, clearButton,
                layoutCpBuilding, regionSpinner, layoutCpName, layoutCpState,
                layoutCpStateSpinner, layoutCpType, emailLayout, text,
                parentLayout, scrollView, progressBar, noteLayout);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the flags in one locked step, so a change during the pass sets new bits
        // and leads to another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is declared as CounterPartyViewModel and read here through its ErrorViewModel
        // supertype, which supplies getLoadingStatus.
        ErrorViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<String> viewModelLoadingStatus = null;
        String viewModelLoadingStatusGetValue = null;

        // 0x7 covers all three bits, so any of them leads to the same single update. Example:
        // setVariable alone gives 0x2, and 0x2 & 0x7 = 0x2, so the LiveData is read from the new
        // model and re-registered.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.loadingStatus
                viewModelLoadingStatus = viewModel.getLoadingStatus();
            }
            // Moves local field 0's observer to the current LiveData. With a null view model it
            // passes null, dropping the old observer, and the progress bar then gets a null
            // status.
            updateLiveDataRegistration(0, viewModelLoadingStatus);

            if (viewModelLoadingStatus != null) {
                // read viewModel.loadingStatus.getValue()
                viewModelLoadingStatusGetValue = viewModelLoadingStatus.getValue();
            }
        }
        // Uses the same mask as the read above, so the adapter runs exactly when a fresh value was
        // read.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapters.setProgressVisibleUnlessLoaded(this.progressBar, viewModelLoadingStatusGetValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means pending work; there is no included binding to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR; this drops nothing, because bit 2 alone satisfies the 0x7
            // mask.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the loading-status LiveData, is the only registered id; anything else
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((androidx.lifecycle.LiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(androidx.lifecycle.LiveData<String> viewModelLoadingStatus, int fieldId) {
        // LiveData reports with fieldId 0; any other fieldId requests no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 47 is the id this binding accepts for its view model; other ids return false. The cast
        // throws ClassCastException for a non-null object that is not a CounterPartyViewModel.
        if (47 == variableId) {
            this.viewModel = (CounterPartyViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            // Listeners are told about variable 47 before the rebind is requested.
            notifyPropertyChanged(47);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
