/*
 * Binds a ContractModel to two text views. executeBindings fills nameView with the first twelve
 * characters of the modified time and modifiedView with the name. setVariable handles id 41
 * inline, with no separate setter, and also accepts ids 93, 190 and 162 without binding them. A
 * null contract writes null to both views.
 */
package app.ui.binding;

import com.cynovia.view.widgets.ShellConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.dashboard.ContractsViewModel;

import com.cynovia.view.widgets.ShellTextView;
import com.zoho.common.model.ContractModel;

public final class ContractItemDetailBinding extends ContractItemBinding {
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    public long dirtyFlags;
    public ContractItemDetailBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills four slots: 0 root layout, 1 and 2 the text views, and 3 the chevron,
        // which is found through viewIdIndex.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdIndex));
    }

    private ContractItemDetailBinding(DataBindingComponent bindingComponent, View root, Object[] items23) {
        // Slot 2 becomes nameView and slot 1 becomes modifiedView.
        this(bindingComponent, root, (ShellTextView) items23[2], (ShellTextView) items23[1]);
        ShellTextView text2 = (ShellTextView) items23[2];
        ShellTextView text1 = (ShellTextView) items23[1];
        ShellTextView text3 = (ShellTextView) items23[3];
        this.dirtyFlags = -1L;
        this.nameView.setTag(null);
        this.modifiedView.setTag(null);
        ((ShellConstraintLayout) items23[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    public ContractItemDetailBinding(DataBindingComponent component, View root, ShellTextView nameView, ShellTextView modifiedView) {
        super(component, root, nameView, modifiedView);
    }

    /**
     * Bit 0x08 comes from setVariable(41) and bit 0x10 from invalidateAll(); mask 0x18 reacts to either.
     */
    @Override
    public final void executeBindings() {
        long memoryCheck;
        String contractName;
        String contractModifiedTimeSubstring = null;
        ContractModel contractModel;

        synchronized (this) {
            memoryCheck = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        contractModel = this.contract;
        final boolean compare = (memoryCheck & 0x18L) != 0L;
        if (compare) {
            String contractModifiedTime;
            if (contractModel != null) {
                contractName = contractModel.getName();
                contractModifiedTime = contractModel.getModifiedTime();
            } else {
                contractName = null;
                contractModifiedTime = null;
            }
            // substring(0, 12) needs at least twelve characters, and a shorter non-null time
            // throws StringIndexOutOfBoundsException. A null time leaves the text null.
            if (contractModifiedTime != null) {
                contractModifiedTimeSubstring = contractModifiedTime.substring(0, 12);
            }
        } else {
            contractName = null;
        }

        if (compare) {
            TextViewBindingAdapter.setText(this.nameView, contractModifiedTimeSubstring);
            TextViewBindingAdapter.setText(this.modifiedView, contractName);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor registers no observed fields, so no change is ever reported.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (93 == variableId) {
            Integer ignored = (Integer) variable;
        } else if (190 == variableId) {
            ContractsViewModel ignored = (ContractsViewModel) variable;
        } else if (162 == variableId) {
            Integer ignored = (Integer) variable;
        } else if (41 == variableId) {
            // Does inline what a setter would do: store the value, set bit 0x08, notify and
            // request a rebind.
            this.contract = (ContractModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x08L;
            }
            notifyPropertyChanged(41);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    static {
        // The chevron has an id but no binding tag, so it is mapped to slot 3.
        viewIdIndex.put(gezairt.zoho.contracts.R.id.chevron, 3);
    }

}
