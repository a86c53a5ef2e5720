/*
 * Wraps the inflated edit-text dialog layout in a data binding that keeps its input field and two
 * buttons. The public constructor has mapBindings walk the view tree once and fill a five-slot
 * array. Slot 0 is the root, and slots 1 to 4 hold the views whose ids sViewsWithIds maps to those
 * indexes. The private constructor then casts each slot into its field. Dirty tracking and the
 * empty rebind come from RootOnlyBinding.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingComponent;

import com.zoho.sign.sdk.R;

/**
 * Binding of sign_sdk_edit_text_alert_dialog_layout: a text input with its two buttons.
 */
public final class SignSdkEditTextAlertDialogLayoutBinding extends RootOnlyBinding {
    public static final SparseIntArray sViewsWithIds;
    public final TextInputLayout inputLayout;
    public final TextInputEditText inputText;
    public final MaterialButton positiveButton;
    public final MaterialButton negativeButton;

    static {
        // Index 0 is kept for the root, so the ids start at 1. The size 5 passed to mapBindings
        // must be one more than the highest index here, or slot 4 would not exist.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inputLayout, 1);
        sViewsWithIds.put(R.id.inputText, 2);
        sViewsWithIds.put(R.id.positiveButton, 3);
        sViewsWithIds.put(R.id.negativeButton, 4);
    }

    public SignSdkEditTextAlertDialogLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SignSdkEditTextAlertDialogLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.inputLayout = (TextInputLayout) bindings[1];
        this.inputText = (TextInputEditText) bindings[2];
        this.positiveButton = (MaterialButton) bindings[3];
        this.negativeButton = (MaterialButton) bindings[4];
        // Set to all bits first; invalidateAll below narrows it to the single dirty bit that
        // RootOnlyBinding uses.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding after its layout tag is cleared, so the binding can be
        // found again from the view.
        setRootTag(root);
        // Requests the first rebind; executeBindings only clears the dirty flag, since no
        // variables are bound.
        invalidateAll();
    }
}
