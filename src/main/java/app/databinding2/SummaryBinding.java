/*
 * Abstract binding base with no view fields, passing its arguments straight to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SummaryBinding extends ViewDataBinding {
    public SummaryBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
