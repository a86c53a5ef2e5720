/*
 * Holds a ConstraintLayout root and two MaterialTextView children. bind builds an instance from an
 * already inflated view by finding both children by ID, in a fixed order.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.zoho.sign.sdk.R;

public final class HeaderTextsBinding {
    public final ConstraintLayout rootLayout;
    public final MaterialTextView primaryText;
    public final MaterialTextView secondaryText;

    public HeaderTextsBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull MaterialTextView title, @androidx.annotation.NonNull MaterialTextView subtitle) {
        this.rootLayout = rootView;
        this.primaryText = title;
        this.secondaryText = subtitle;
    }

    /** Binds the field list's page header row (layout zssdk_item_field_list_header). */
    public static HeaderTextsBinding bind(View rootView) {
        // id tracks the lookup in progress, so the exception names the first child not found; if
        // both are absent, that is the title.
        int id = R.id.field_header_title;
        MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            id = R.id.field_header_subtitle;
            MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle != null) {
                // The root itself must be a ConstraintLayout; any other view type makes this cast
                // throw ClassCastException.
                return new HeaderTextsBinding((ConstraintLayout) rootView, title, subtitle);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
