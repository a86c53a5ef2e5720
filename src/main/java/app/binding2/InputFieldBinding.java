/*
 * Binds one detail row, a text input inside a layout plus a switch, with four variables inherited
 * from SwitchFieldBinding: input value, hint, enabled and required. Setters store the value, OR in
 * a dirty bit and request a rebind; executeBindings snapshots the bits and updates only the views
 * whose own bit or the full-rebind bit 0x10 is set. The bits are 0x1 input value, 0x2 enabled, 0x4
 * hint and 0x8 required. ContentBindingImpl sets the hint, enabled and required values on its four
 * SwitchFieldBinding rows during its own full rebind.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class InputFieldBinding extends SwitchFieldBinding  {

    public long dirtyFlags;

    public InputFieldBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // Collects four views by their binding tags, with no includes and no id-only views.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private InputFieldBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot 0 is the root, slot 1 the layout, slot 2 the edit text and slot 3 the switch.
        super(bindingComponent, root, (ConstraintLayout)bindings[0], (TextInputEditText)bindings[2], (TextInputLayout)bindings[1], (MaterialSwitch)bindings[3]);
        this.dirtyFlags = -1L;

        // Clears the markers mapBindings read, which frees these views' tags.
        this.rootLayout.setTag((Object)null);
        this.inputField.setTag((Object)null);
        this.inputLayout.setTag((Object)null);
        this.toggleSwitch.setTag((Object)null);

        // Lets a later bind on the same root find this instance.
        this.setRootTag(root);
        this.invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces every bit with 16, which all masks in executeBindings include, so every
            // view is refreshed.
            this.dirtyFlags = 16L;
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
            this.setInputValue((String)variable);
        }
        else if (99 == variableId) {
            this.setEnabled((Boolean)variable);
        }
        else if (177 == variableId) {
            this.setHintValue((String)variable);
        }
        else if (108 == variableId) {
            this.setRequired((Boolean)variable);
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
    public void setInputValue(final String InputValue) {
        this.mInputValue = InputValue;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(28);
        this.requestRebind();
    }

    @Override
    public void setEnabled(final Boolean InputEnabled) {
        this.mEnabled = InputEnabled;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(99);
        this.requestRebind();
    }

    @Override
    public void setRequired(final Boolean InputRequired) {
        this.mRequired = InputRequired;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(108);
        this.requestRebind();
    }

    @Override
    public void setHintValue(final String hintValue) {
        this.mHintValue = hintValue;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(177);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String inputValue = null;
        String hintValue = null;
        int InputLayout = 0;
        int ToggleSwitch = 0;
        boolean InputRequired = false;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        inputValue = this.mInputValue;
        Boolean enabled = this.mEnabled;
        hintValue = this.mHintValue;
        Boolean required = this.mRequired;
        // The enabled flag shows or hides the input layout
        if ((dirtyFlags & 0x12L) != 0x0L) {
            // E.g. setEnabled(false) alone gives dirtyFlags 0x2, EnabledBoolean false and
            // InputLayout 8, so the layout is GONE; null unboxes to false and gives the same
            // result.
            final boolean EnabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 0x12L) != 0x0L) {
                dirtyFlags |= (EnabledBoolean ? 64L : 32L);
            }
            InputLayout = (EnabledBoolean ? 0 : 8);
        }
        // The required flag shows or hides the switch
        if ((dirtyFlags & 0x18L) != 0x0L) {
            // Required true gives 0 (VISIBLE) for the switch, while false or null gives 8 (GONE).
            InputRequired = androidx.databinding.ViewDataBinding.safeUnbox(required);
            if ((dirtyFlags & 0x18L) != 0x0L) {
                dirtyFlags |= (InputRequired ? 256L : 128L);
            }
            ToggleSwitch = (InputRequired ? 0 : 8);
        }
        // The text is written only when bit 0x1 or the full-rebind bit is set, so a hint or flag
        // change leaves what the user typed alone.
        if ((dirtyFlags & 0x11L) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, inputValue);
        }
        if ((dirtyFlags & 0x14L) != 0x0L) {
            // The one hint value serves as both the layout's floating hint and the switch's label,
            // so a hint change updates both.
            this.inputLayout.setHint(hintValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toggleSwitch, hintValue);
        }
        if ((dirtyFlags & 0x12L) != 0x0L) {
            this.inputLayout.setVisibility(InputLayout);
        }
        if ((dirtyFlags & 0x18L) != 0x0L) {
            this.toggleSwitch.setVisibility(ToggleSwitch);
        }
    }
}
