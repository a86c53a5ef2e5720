/*
 * Abstract binding base for a header row: a text view, a title view and an icon view supplied by a
 * subclass, plus a HeaderItem data field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynovia.view.widgets.ShellTextView;
import com.zoho.contract.adapter.HeaderItem;

public abstract class HeaderBaseBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Public and never assigned in this class, so it starts null.
     */
    public HeaderItem mData;

    public final ShellTextView textView;

    public final TextView titleView;

    public final ImageView iconView;

    public HeaderBaseBinding(androidx.databinding.DataBindingComponent component, View root, ShellTextView textView, TextView titleView, ImageView iconView) {
        // With zero local fields, this base observes nothing.
        super(component, root, 0);
        this.textView = textView; this.titleView = titleView; this.iconView = iconView; }

}
