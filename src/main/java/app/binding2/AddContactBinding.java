/*
 * Wraps the inflated assign-request layout and exposes its name, e-mail and reason fields with
 * their input layouts, plus the assign button. inflate creates the view tree and delegates to
 * bind. bind resolves every required id and fails fast if any is absent, so a returned binding
 * always has all seven views.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.sign.sdk.R;

/**
 * Binding of the forward (assign) sheet, layout zssdk_assign_request (AssignFragment): the new
 * signer's name and e-mail with contact suggestions, the reason and the assign button.
 */
public final class AddContactBinding {
    /**
     * Private and read through getRoot; it is the view passed to bind, not one looked up by id.
     */
    private final View root;
    public final TextInputLayout assignRecipientNameContainer;
    public final MaterialAutoCompleteTextView assignRecipientName;
    public final TextInputLayout assignRecipientMailContainer;
    public final MaterialAutoCompleteTextView assignRecipientMail;
    public final TextInputLayout assignReasonContainer;
    public final TextInputEditText assignReason;
    public final MaterialButton assignButton;

    private AddContactBinding(View root, TextInputLayout assignRecipientNameContainer,
                              MaterialAutoCompleteTextView assignRecipientName,
                              TextInputLayout assignRecipientMailContainer,
                              MaterialAutoCompleteTextView assignRecipientMail,
                              TextInputLayout assignReasonContainer, TextInputEditText assignReason,
                              MaterialButton assignButton) {
        this.root = root;
        this.assignRecipientNameContainer = assignRecipientNameContainer;
        this.assignRecipientName = assignRecipientName;
        this.assignRecipientMailContainer = assignRecipientMailContainer;
        this.assignRecipientMail = assignRecipientMail;
        this.assignReasonContainer = assignReasonContainer;
        this.assignReason = assignReason;
        this.assignButton = assignButton;
    }

    public View getRoot() {
        return root;
    }

    public static AddContactBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached, so the parent's layout params apply without the view being
        // added twice; attaching, if asked for, happens just below.
        View root = inflater.inflate(R.layout.zssdk_assign_request, parent, false);
        // With a null parent the attach flag is ignored and the caller gets a detached root.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AddContactBinding bind(View root) {
        // The order of this array is the contract with the constructor call below: views[i] is
        // cast by the same index, so views[3] must be the e-mail text field.
        int[] ids = {
                R.id.assign_recipient_name_container, R.id.assign_recipient_name,
                R.id.assign_recipient_mail_container, R.id.assign_recipient_mail,
                R.id.assign_reason_container, R.id.assign_reason, R.id.assign_button
        };
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                // Stops at the first missing id and reports its resource name; ids after it are
                // not checked.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        return new AddContactBinding(root, (TextInputLayout) views[0], (MaterialAutoCompleteTextView) views[1],
                (TextInputLayout) views[2], (MaterialAutoCompleteTextView) views[3],
                (TextInputLayout) views[4], (TextInputEditText) views[5], (MaterialButton) views[6]);
    }
}
