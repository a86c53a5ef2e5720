/*
 * Abstract binding with no fields of its own, forwarding its three constructor arguments unchanged
 * to the data-binding base.
 */
package app.databinding2;

import android.view.View;

public abstract class UnboundBinding extends androidx.databinding.ViewDataBinding {

    public UnboundBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
