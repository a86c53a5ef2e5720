/*
 * Wraps an inflated or given root and resolves fourteen child views by ID into public final
 * fields. inflate always inflates detached, attaches by hand only when asked and a parent exists,
 * then hands the root to bind. bind looks the IDs up in a fixed order, stops at the first missing
 * one, and casts the results by position into the private constructor. The ID array and the cast
 * list must therefore stay in step.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.sign.sdk.R;

/**
 * Binding of the editor's visible-signature form (layout zssdk_credential_update_form, used by
 * CredentialUpdateFragment): the signature and initial cards with their previews, the predefined
 * reason picker, the free-text reason and the submit button.
 */
public final class FormBinding2 {
    /**
     * The layout root returned by getRoot; it is not one of the fourteen looked-up children.
     */
    private final View root;
    public final ImageView actionImage;
    public final MaterialButton submitButton;
    public final LinearLayout signatureContainer;
    public final MaterialCardView signatureCard;
    public final LinearLayout signatureImageContainer;
    public final ImageView signatureImage;
    public final LinearLayout initialContainer;
    public final MaterialCardView initialCard;
    public final LinearLayout initialImageContainer;
    public final ImageView initialImage;
    public final TextInputLayout predefinedReasonTxtInputLayout;
    public final TextInputEditText predefinedReasonEditText;
    public final TextInputLayout reasonTxtInputLayout;
    public final TextInputEditText reasonEditText;

    private FormBinding2(View root, ImageView actionImage, MaterialButton submitButton,
                         LinearLayout signatureContainer, MaterialCardView signatureCard,
                         LinearLayout signatureImageContainer, ImageView signatureImage,
                         LinearLayout initialContainer, MaterialCardView initialCard,
                         LinearLayout initialImageContainer, ImageView initialImage,
                         TextInputLayout predefinedReasonTxtInputLayout, TextInputEditText predefinedReasonEditText,
                         TextInputLayout reasonTxtInputLayout, TextInputEditText reasonEditText) {
        this.root = root;
        this.actionImage = actionImage;
        this.submitButton = submitButton;
        this.signatureContainer = signatureContainer;
        this.signatureCard = signatureCard;
        this.signatureImageContainer = signatureImageContainer;
        this.signatureImage = signatureImage;
        this.initialContainer = initialContainer;
        this.initialCard = initialCard;
        this.initialImageContainer = initialImageContainer;
        this.initialImage = initialImage;
        this.predefinedReasonTxtInputLayout = predefinedReasonTxtInputLayout;
        this.predefinedReasonEditText = predefinedReasonEditText;
        this.reasonTxtInputLayout = reasonTxtInputLayout;
        this.reasonEditText = reasonEditText;
    }

    public View getRoot() {
        return root;
    }

    public static FormBinding2 inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the inflater use the parent for layout params while attachment is
        // left to the explicit addView below.
        View root = inflater.inflate(R.layout.zssdk_credential_update_form, parent, false);
        // With a null parent, a true attachToParent is ignored rather than failing.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FormBinding2 bind(View root) {
        // Index i here becomes views[i], and the constructor call casts views[0] as the action
        // image through views[13] as the reason input, so inserting an ID shifts every later cast.
        int[] ids = {
                R.id.credential_action_image, R.id.credential_submit_button,
                R.id.credential_signature_container, R.id.credential_signature_card,
                R.id.credential_signature_image_container, R.id.credential_signature_image,
                R.id.credential_initial_container, R.id.credential_initial_card,
                R.id.credential_initial_image_container, R.id.credential_initial_image,
                R.id.credential_predefined_reason_layout, R.id.credential_predefined_reason_input,
                R.id.credential_reason_layout, R.id.credential_reason_input
        };
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                // Fails on the first absent ID and names its resource, so a layout lacking any
                // required view fails at bind time instead of later on a null field.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // A view found under the right ID but of another type fails here with a
        // ClassCastException.
        return new FormBinding2(root, (ImageView) views[0], (MaterialButton) views[1],
                (LinearLayout) views[2], (MaterialCardView) views[3], (LinearLayout) views[4], (ImageView) views[5],
                (LinearLayout) views[6], (MaterialCardView) views[7], (LinearLayout) views[8], (ImageView) views[9],
                (TextInputLayout) views[10], (TextInputEditText) views[11],
                (TextInputLayout) views[12], (TextInputEditText) views[13]);
    }
}
