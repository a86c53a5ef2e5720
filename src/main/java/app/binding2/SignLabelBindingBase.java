/*
 * Holds one label text view as a final reference in an abstract binding base that tracks no
 * observable fields; DEFAULT_FLAGS is a constant zero set in a static block.
 */
package app.binding2;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

public abstract class SignLabelBindingBase extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    @SuppressWarnings("unchecked")
    public SignLabelBindingBase(androidx.databinding.DataBindingComponent _bindingComponent, View _root, MaterialTextView label) {
        super(_bindingComponent, _root, 0);
        this.label = label;
    }

    public final MaterialTextView label;
}
