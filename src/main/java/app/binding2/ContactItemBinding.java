/*
 * Holds the views of one contact row. It is usually built through inflate, which looks up the
 * e-mail, the name, the placeholder text and the placeholder container in that order and throws if
 * any is missing. The layout's root is also the contactLayout field, so getRoot returns that
 * field.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zoho.sign.sdk.R;

/** One row of the e-mail chips sheet's contact list (layout zssdk_contact_item, ContactListAdapter). */
public final class ContactItemBinding {
    public final ConstraintLayout contactLayout;
    public final TextView contactEmail;
    public final TextView contactName;
    public final TextView contactPlaceHolderText;
    public final FrameLayout contactPlaceHolderContainer;

    public ContactItemBinding(@androidx.annotation.NonNull ConstraintLayout contactLayout, @androidx.annotation.NonNull TextView contactEmail, @androidx.annotation.NonNull TextView contactName, @androidx.annotation.NonNull TextView contactPlaceHolderText, @androidx.annotation.NonNull FrameLayout contactPlaceHolderContainer) {
        this.contactLayout = contactLayout;
        this.contactEmail = contactEmail;
        this.contactName = contactName;
        this.contactPlaceHolderText = contactPlaceHolderText;
        this.contactPlaceHolderContainer = contactPlaceHolderContainer;
    }

    /** The row's root, which is also the clickable contact layout. */
    public View getRoot() {
        return contactLayout;
    }

    /**
     * When attachToParent is true and the parent is non-null, the row is added to the parent; a
     * null parent leaves it detached.
     */
    public static ContactItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.zssdk_contact_item, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(rootView);
        }
        // id always holds the id just looked up, so when a lookup fails the exception below names
        // that view.
        int id = R.id.contact_email;
        TextView contactEmail = ViewBindings.findChildViewById(rootView, id);
        if (contactEmail != null) {
            id = R.id.contact_name;
            TextView contactName = ViewBindings.findChildViewById(rootView, id);
            if (contactName != null) {
                id = R.id.contact_place_holder_text;
                TextView contactPlaceHolderText = ViewBindings.findChildViewById(rootView, id);
                if (contactPlaceHolderText != null) {
                    id = R.id.contact_place_holder_container;
                    FrameLayout contactPlaceHolderContainer = ViewBindings.findChildViewById(rootView, id);
                    if (contactPlaceHolderContainer != null) {
                        // Requires the layout's root to be a ConstraintLayout, which becomes
                        // contactLayout.
                        return new ContactItemBinding((ConstraintLayout) rootView, contactEmail, contactName, contactPlaceHolderText, contactPlaceHolderContainer);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the first missing id ends the chain, so later
        // views are not checked.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
