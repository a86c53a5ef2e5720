/*
 * Holds the root, positive button, negative button and text input of a small input dialog. inflate
 * builds it from a fixed layout resource.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zoho.sign.sdk.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class DialogInputHolder {
    public final ConstraintLayout root;

    public final MaterialButton positiveButton;


    public final MaterialButton negativeButton;


    public final TextInputEditText inputField;


    /**
     * Stores the given views as they are, with no checks.
     */
    public DialogInputHolder(ConstraintLayout constraintLayout, MaterialButton materialButton, MaterialButton materialButton2, TextInputEditText textInputEditText) {
        this.root = constraintLayout;
        this.positiveButton = materialButton;
        this.negativeButton = materialButton2;
        this.inputField = textInputEditText;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates the create-organisation dialog layout and binds its views.
     */
    public static DialogInputHolder inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the parent's layout params still apply. The view is added
        // only when asked, which requires a non-null parent.
        View root = inflater.inflate(R.layout.zssdk_create_org_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root cast assumes the layout's root is a ConstraintLayout. The found views are typed
        // by the constructor's parameters, and a missing id leaves that field null.
        return new DialogInputHolder((ConstraintLayout) root, root.findViewById(R.id.create_org_positive),
                root.findViewById(R.id.create_org_negative), root.findViewById(R.id.create_org_input));
    }
}
